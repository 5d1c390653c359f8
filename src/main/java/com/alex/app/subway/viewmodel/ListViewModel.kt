/*
 * Fetches the page at url through API.Config.apiService and parses it with Jsoup into
 * JsoupItemBean entries. It then publishes them through listData, with showLoadingDialog true
 * while the request runs. Any exception goes to dealCommonErrorData with a loading error.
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

class ListViewModel : BaseViewMode() {
    /**
     * Must be assigned before requestList; reading it unset throws inside the try, so it surfaces
     * as the common loading error.
     */
    lateinit var url: String
    val listData: MutableLiveData<MutableList<JsoupItemBean>> = MutableLiveData()
    val showLoadingDialog = MutableLiveData<Boolean>()

    init {
        listData.value = ArrayList()
    }

    fun requestList() {
        viewModelScope.launch {
            try {
                showLoadingDialog.value = true
                val data = API.Config.apiService.getList(url)
                // Non-null because init assigns an empty list. It is refilled, so repeated calls
                // don't duplicate items.
                val items = data!!.parseHtml()
                listData.value!!.clear()
                listData.value!!.addAll(items)
                // Setting the same list again notifies observers of the in-place change.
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
        // Each element with class tt found under a .dty element becomes one item.
        val list = Jsoup.parse(this).select(".dty").select(".tt")
        val baseUrl = "https://${API.Config.host}"
        for (element in list) {
            val title = element.getElementsByTag("b").text()
            // The attributes hold host-relative paths, so the host is prefixed; a missing
            // attribute leaves just the base URL.
            val imgUrl = "$baseUrl${element.getElementsByTag("img").attr("src")}"
            val layUrl = "$baseUrl${element.getElementsByTag("img").attr("layer-src")}"
            println("${title}---${imgUrl}")
            val bean = JsoupItemBean(title, imgUrl, layUrl)
            dataList.add(bean)
        }
        return dataList
    }

}
