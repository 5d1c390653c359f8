/*
 * Shows travel entries as rows with a title and an image. Tapping a row opens DetialActivity with
 * that entry. Both the count and each bind read `list` directly, so after replacing or changing it
 * the RecyclerView must be notified before it shows the new rows.
 */
package com.alex.app.subway.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alex.app.subway.bean.JsoupItemBean
import com.alex.app.subway.databinding.ItemTravelListBinding
import com.alex.app.subway.travel.DetialActivity
import com.xes.lib.framework.net.ImageLoader

class ListAdapter(var context: Context, var list: List<JsoupItemBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemTravelListBinding.inflate(LayoutInflater.from(context), parent, false)
        return BannerViewHolder(binding = binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The cast always succeeds, because onCreateViewHolder returns a BannerViewHolder whatever the
     * viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BannerViewHolder).bind(list[position])
    }

    class BannerViewHolder(val binding: ItemTravelListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: JsoupItemBean) {
            binding.textview.text = bean.title

            ImageLoader.loadImage(binding.imageview, bean.imgurl, 0)
            // The listener is set again on each bind, so a recycled row opens the entry it
            // currently shows.
            binding.root.setOnClickListener {

                // Uses the row's own context at tap time, not the adapter's stored context.
                val intent = Intent(itemView.context, DetialActivity::class.java)
                // The bean travels whole under "bean", as a Serializable.
                intent.putExtra("bean", bean)
                itemView.context.startActivity(intent)
            }
        }
    }

}
