// Stand-in for the framework library (com.xes.lib.framework), which can't be had.
package com.xes.lib.framework.bean

import java.io.Serializable

open class BaseBean : Serializable
