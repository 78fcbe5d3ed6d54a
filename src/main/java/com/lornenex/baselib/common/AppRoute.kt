package com.lornenex.baselib.common

import android.graphics.Bitmap

// Hooks replaced by the host app; the defaults do nothing.
var strToScan:(String)->Bitmap? = {null}
/**
 * Parameters are widget, relation id, flag and extra params; the default ignores all of them.
 */
var appRoute:(widget:String,relationId:String,flag:String,params: Map<String,Any>)->Unit = { _, _, _, _ ->}
/**
 * Routes with an empty flag and no params.
 */
fun navigate(action:String,actionid:String) {
    appRoute(action,actionid,"",emptyMap())
}
