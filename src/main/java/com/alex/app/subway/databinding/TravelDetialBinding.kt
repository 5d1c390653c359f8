/*
 * Binds the travel_detial layout: inflate finds its ImageView, TextView and the AdView adfragment
 * by id and passes them with the root to the constructor.
 */
package com.alex.app.subway.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alex.app.subway.R
import com.alex.lib.view.AdView

class TravelDetialBinding(val root: View, val imageview: ImageView, val textview: TextView, val adfragment: AdView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): TravelDetialBinding {
            val root = inflater.inflate(R.layout.travel_detial, parent, attach)
            // The lookups run once, at inflate time; the fields keep the views found.
            return TravelDetialBinding(root, root.findViewById(R.id.imageview), root.findViewById(R.id.textview), root.findViewById(R.id.adfragment))
        }
    }
}
