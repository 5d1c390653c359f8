/*
 * Shows a list of items for the URL and title passed in the intent. The URL is handed to a
 * ListViewModel. Its loading flag shows or hides a progress dialog, and its list data backs a
 * RecyclerView adapter. requestList then starts loading the entries.
 */
package com.alex.app.subway.travel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alex.app.subway.adapter.ListAdapter
import com.alex.app.subway.bean.JsoupItemBean
import com.alex.app.subway.databinding.ActivityListBinding
import com.alex.app.subway.viewmodel.ListViewModel
import com.xes.lib.framework.ui.BaseActivity

class ListActivity : BaseActivity() {
    lateinit var url:String
    lateinit var title:String
    private lateinit var viewModel: ListViewModel
    private lateinit var binding: ActivityListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling toString on a missing extra gives the text "null" rather than throwing, so url
        // and title are never null.
        url = intent.getStringExtra("url").toString()
        title = intent.getStringExtra("title").toString()
        binding = ActivityListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar(title,
            View.OnClickListener {
                finish()
            },true)
        viewModel = ViewModelProvider(this)[ListViewModel::class.java]
        viewModel.url = url
        viewModel.showLoadingDialog.observe(this,object :Observer<Boolean>{
            override fun onChanged(t: Boolean) {
                if (t){
                    showloading()
                }else{
                    hideLoading()
                }
            }

        })
        binding.recycleview.layoutManager = LinearLayoutManager(this@ListActivity)
        // listData must already hold a list at this point, or the !! throws a
        // NullPointerException.
        binding.recycleview.adapter = ListAdapter(this@ListActivity, viewModel.listData.value!!)

        // The observer ignores the list it is handed. It only asks the adapter, which keeps the
        // list it got at creation, to redraw.
        viewModel.listData.observe(this,object : Observer<List<JsoupItemBean>>{
            override fun onChanged(t: List<JsoupItemBean>?) {
                (binding.recycleview.adapter as ListAdapter).notifyDataSetChanged()
            }

        })
        // Both observers are registered before this call, so each loading change and list update
        // reaches the screen.
        viewModel.requestList()

        binding.adfragmentbanner.loadAd(0,"")
    }
}
