/*
 * Holds a single JsoupItemBean in MutableLiveData for observers to set and watch.
 */
package com.alex.app.subway.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alex.app.subway.bean.JsoupItemBean
import com.xes.lib.framework.viewmodel.BaseViewMode

class DetialViewModel : BaseViewMode() {
    val bean: MutableLiveData<JsoupItemBean> = MutableLiveData()
}
