/*
 * Shows the detail screen for one item. The item comes from the launching intent, is put into a
 * DetialViewModel, and then fills the image and title views before an ad is loaded. The intent
 * must carry a JsoupItemBean under the key "bean"; if it does not, the cast in onCreate throws.
 */
package com.alex.app.subway.travel

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alex.app.subway.R
import com.alex.app.subway.bean.JsoupItemBean
import com.alex.app.subway.databinding.TravelDetialBinding
import com.alex.app.subway.viewmodel.DetialViewModel
import com.xes.lib.framework.net.ImageLoader
import com.xes.lib.framework.ui.BaseActivity

class DetialActivity : BaseActivity() {
    private lateinit var bean: JsoupItemBean
    private lateinit var viewModel: DetialViewModel
    private lateinit var binding: TravelDetialBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bean = intent.getSerializableExtra("bean") as JsoupItemBean
        binding = TravelDetialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbar(getString(R.string.travel_detail),
            View.OnClickListener {
                finish()
            },true)

        viewModel = ViewModelProvider(this)[DetialViewModel::class.java]
        // The view model is scoped to this activity, so the item kept here survives configuration
        // changes.
        viewModel.bean.value = bean
        ImageLoader.loadImage(binding.imageview,bean.imgurl,0)
        // The title is set straight from the intent's item, not read back from the view model.
        binding.textview.text = bean.title
        binding.adfragment.loadAd(3,"ca-app-pub-0000000000000000/0000000001")
    }
}
