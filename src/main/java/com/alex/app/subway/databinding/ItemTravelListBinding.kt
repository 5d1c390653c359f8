/*
 * Binds one item_travel_list row: inflate inflates the layout and finds its ImageView and TextView
 * by id.
 */
package com.alex.app.subway.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alex.app.subway.R

class ItemTravelListBinding(val root: View, val imageview: ImageView, val textview: TextView) {
    companion object {
        /**
         * For a RecyclerView row, pass the list as parent with attach false, so the row gets
         * layout params without being added.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ItemTravelListBinding {
            val root = inflater.inflate(R.layout.item_travel_list, parent, attach)
            return ItemTravelListBinding(root, root.findViewById(R.id.imageview), root.findViewById(R.id.textview))
        }
    }
}
