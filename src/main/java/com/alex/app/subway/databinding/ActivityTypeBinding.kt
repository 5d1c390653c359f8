/*
 * Binds the activity_type layout: inflate inflates it and finds the RecyclerView and both AdViews,
 * adfragment and adfragmentbanner, by id for the constructor.
 */
package com.alex.app.subway.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alex.app.subway.R
import com.alex.lib.view.AdView

class ActivityTypeBinding(val root: View, val recycleview: RecyclerView, val adfragment: AdView, val adfragmentbanner: AdView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityTypeBinding {
            val root = inflater.inflate(R.layout.activity_type, parent, attach)
            // The arguments follow the constructor's order, list then adfragment then
            // adfragmentbanner; swapping the two ad ids would still compile but bind the wrong
            // views.
            return ActivityTypeBinding(root, root.findViewById(R.id.recycleview), root.findViewById(R.id.adfragment), root.findViewById(R.id.adfragmentbanner))
        }
    }
}
