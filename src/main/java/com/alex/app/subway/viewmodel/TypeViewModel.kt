/*
 * Fetches the banner page through API.Config.apiService.getBanner, parses it with Jsoup into four
 * JsoupItemBean entries, and republishes them in listData. showLoadingDialog is true while the
 * request runs. Each item takes its title and image from a .z element and its linkUrl from the
 * anchors of the first .dty block. Any exception goes to dealCommonErrorData.
 */
package com.alex.app.subway.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alex.app.subway.API
import com.alex.app.subway.R
import com.alex.app.subway.bean.JsoupItemBean
import com.xes.lib.framework.viewmodel.BaseViewMode

import kotlinx.coroutines.launch

import org.jsoup.Jsoup

class TypeViewModel : BaseViewMode() {
    val listData: MutableLiveData<MutableList<JsoupItemBean>> = MutableLiveData()
    val showLoadingDialog = MutableLiveData<Boolean>()

    init {
        listData.value = ArrayList()
    }

    fun getBanner() {
        viewModelScope.launch {
            try {
                showLoadingDialog.value = true
                val data = API.Config.apiService.getBanner()
                // The retained list is refilled, not added to, when a recreated screen loads again.
                val items = data!!.parseHtml()
                listData.value?.clear()
                listData.value?.addAll(items)
                // Reassigning the same list makes observers see the new items.
                listData.value = listData.value
            } catch (e: Exception) {
                dealCommonErrorData(R.string.error_loading_data)
            } finally {
                showLoadingDialog.value = false
            }
        }
    }


    private fun String.parseHtml(): List<JsoupItemBean> {
        val dataList = arrayListOf<JsoupItemBean>()
        val doc = Jsoup.parse(this)
        // Items come from .z elements under .dty, not the .tt elements used for the list screen.
        val list = doc.select(".dty").select(".z")
        // Kept separately so anchors can be read from the first block when assigning links.
        val blocks = doc.select(".dty")
        val baseUrl = "https://${API.Config.host}"
        for (element in list) {
            val title = element.getElementsByTag("b").text()
            val imgUrl = element.getElementsByTag("img").attr("src")
            println("${title}---${imgUrl}")
            // linkUrl starts empty and is filled in below only for kept items.
            val bean = JsoupItemBean(title, "$baseUrl${imgUrl}", "")
            dataList.add(bean)
        }
        // Only the first four items are kept; each gets the matching link from the first ".dty" block
        val toList: MutableList<JsoupItemBean> = dataList.subList(0, 4)
        for (i in toList.indices) {
            // Items pair with anchors by position: item 2 gets the href of the third a tag in the
            // first block, and too few anchors or no .dty block throws.
            val href = blocks[0].getElementsByTag("a")[i].attr("href")
            toList[i].linkUrl = "$baseUrl${href}"
        }
        return toList
    }

}
