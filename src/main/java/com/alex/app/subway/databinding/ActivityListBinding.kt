/*
 * Binds the activity_list layout: inflate inflates it, finds its RecyclerView and banner AdView by
 * id and hands them with the root to the constructor.
 */
package com.alex.app.subway.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alex.app.subway.R
import com.alex.lib.view.AdView

class ActivityListBinding(val root: View, val recycleview: RecyclerView, val adfragmentbanner: AdView) {
    companion object {
        /**
         * With the defaults, parent is null and attach false, so the root comes back unattached.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false): ActivityListBinding {
            val root = inflater.inflate(R.layout.activity_list, parent, attach)
            return ActivityListBinding(root, root.findViewById(R.id.recycleview), root.findViewById(R.id.adfragmentbanner))
        }
    }
}
