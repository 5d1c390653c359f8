/*
 * Shows entry categories as rows with a title and an image. Tapping a row opens ListActivity for
 * that category. The adapter is typed to its own holder, so binding needs no cast. It reads `list`
 * directly and needs a notify call after the list changes.
 */
package com.alex.app.subway.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alex.app.subway.bean.JsoupItemBean
import com.alex.app.subway.databinding.ItemTypeBinding
import com.alex.app.subway.travel.ListActivity
import com.xes.lib.framework.net.ImageLoader

class TypeAdapter(var context: Context, var list: List<JsoupItemBean>) : RecyclerView.Adapter<TypeAdapter.BannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemTypeBinding.inflate(LayoutInflater.from(context), parent, false)
        return BannerViewHolder(binding = binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(list[position])
    }

    class BannerViewHolder(private val binding: ItemTypeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bean: JsoupItemBean) {
            binding.textview.text = bean.title

            ImageLoader.loadImage(binding.imageview, bean.imgurl, 0)
            // Each bind replaces the listener, so a recycled row forwards the link of the entry it
            // now shows.
            binding.root.setOnClickListener {

                val intent = Intent(itemView.context, ListActivity::class.java)
                // ListActivity receives the entry's linkUrl under "url" and its title under
                // "title".
                intent.putExtra("url", bean.linkUrl)
                intent.putExtra("title", bean.title)
                itemView.context.startActivity(intent)
            }
        }
    }

}
