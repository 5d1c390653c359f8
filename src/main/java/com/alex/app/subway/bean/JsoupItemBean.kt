/*
 * Mutable title, image URL and link URL for one list item.
 */
package com.alex.app.subway.bean

import com.xes.lib.framework.bean.BaseBean

class JsoupItemBean(var title:String,var imgurl:String,var linkUrl:String) : BaseBean()
