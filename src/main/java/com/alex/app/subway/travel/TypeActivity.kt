/*
 * Shows a list screen titled with the weather navigation string and backed by a TypeViewModel. The
 * view model's loading flag shows or hides a progress dialog. Its list data feeds a TypeAdapter,
 * which redraws each time that data changes. The views and both ad slots are set up before
 * getBanner starts the load.
 */
package com.alex.app.subway.travel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alex.app.subway.R
import com.alex.app.subway.adapter.TypeAdapter
import com.alex.app.subway.bean.JsoupItemBean
import com.alex.app.subway.databinding.ActivityTypeBinding
import com.alex.app.subway.viewmodel.TypeViewModel
import com.xes.lib.framework.ui.BaseActivity

class TypeActivity : BaseActivity() {
private lateinit var binding: ActivityTypeBinding
    private lateinit var viewModel: TypeViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar(getString(R.string.nav_weather),
            View.OnClickListener {
                finish()
            },true)
        viewModel = ViewModelProvider(this)[TypeViewModel::class.java]
        viewModel.showLoadingDialog.observe(this,object : Observer<Boolean>{
            override fun onChanged(t: Boolean) {
                if (t){
                    showloading()
                }else{
                    hideLoading()
                }
            }

        })
        binding.recycleview.layoutManager = LinearLayoutManager(this@TypeActivity)
        // The view model must expose a non-null list when it is created, or the !! throws before
        // any data arrives.
        binding.recycleview.adapter = TypeAdapter(this@TypeActivity, viewModel.listData.value!!)

        // Only notifyDataSetChanged is called here, so the adapter shows whatever the list it was
        // built with now holds.
        viewModel.listData.observe(this,object : Observer<List<JsoupItemBean>>{
            override fun onChanged(t: List<JsoupItemBean>?) {
                (binding.recycleview.adapter as TypeAdapter).notifyDataSetChanged()
            }

        })
        binding.adfragment.loadAd(3,"ca-app-pub-0000000000000000/0000000002")
        binding.adfragmentbanner.loadAd(0,"")
        // The load is started last, after the observers are attached, so the dialog and list react
        // to its results.
        viewModel.getBanner()
    }
}
