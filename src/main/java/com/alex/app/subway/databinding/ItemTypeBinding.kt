/*
 * Binds one item_type row, finding its ImageView and TextView by id after inflating; it reads the
 * item_type layout.
 */
package com.alex.app.subway.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alex.app.subway.R

class ItemTypeBinding(val root: View, val imageview: ImageView, val textview: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ItemTypeBinding {
            val root = inflater.inflate(R.layout.item_type, parent, attach)
            // findViewById runs once here, so a holder that keeps this binding avoids a lookup on
            // every bind.
            return ItemTypeBinding(root, root.findViewById(R.id.imageview), root.findViewById(R.id.textview))
        }
    }
}
