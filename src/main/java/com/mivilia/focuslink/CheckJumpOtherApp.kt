/*
 * Routes a link to another installed app, or to the app store when that app is missing.
 * isJumpToOtherApp accepts only the three action constants with an actionId of the form "id|url".
 * It picks the target package from the action and asks checkPackInfo whether that package is
 * installed. If it is, it opens the app's launcher screen and then sends a VIEW intent that
 * carries the id, url and text in a custom-scheme URI; otherwise goToMarket opens the store page.
 * The Boolean result tells the caller whether the link was handled here.
 */
package com.mivilia.focuslink

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import toast.ToastUtils2
import java.net.URLEncoder

object CheckJumpOtherApp {


    const val JUMP_TO_LORNENEX_ACTION = "bwvipsport"   //跳转至第一个应用的action
    const val JUMP_TO_UNIVSPORT_ACTION = "univsport"  //跳转至第二个应用的action
    const val JUMP_TO_MEDO_ACTION = "medosport"  //跳转至第三个应用的action
    private const val LORNENEX_PACKAGE_NAME = "com.mivilia"  //第一个应用的包名
    private const val LORNENEX_CLASS_NAME = "com.mivilia.homepage_new.Homepage2015Activity"   //第一个应用跳转对应的页面
    private const val UNIVSPORT_PACKAGE_NAME = "com.lornenex.sporteducation"   //第二个应用的包名
    private const val UNIVSPORT_CLASS_NAME = "com.lornenex.sporteducation.SplashActivity"   //第二个应用跳转对应的页面
    private const val MEDO_PACKAGE_NAME = "com.medosport.medo"   //第三个应用的包名
    private const val MEDO_CLASS_NAME = "com.medosport.medo.ui.SplashActivity"   //第三个应用跳转对应的页面

    /**
     * Returns true only when the package manager knows the package; a NameNotFoundException leaves
     * packageInfo null, which gives false.
     */
    private fun checkPackInfo(context: Context, packageName: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }

        return packageInfo != null
    }


    /**
     * 判断判断对应包名对应app是否安装，然后进行跳转
     * @param context           上下文
     * @param action            即本app拥有的跳转action
     * @param actionId          actionId
     * @param actionTxt         actionTxt
     */
    fun isJumpToOtherApp(context: Context, action: String, actionId: String, actionTxt: String): Boolean {
        // Any other action returns false without starting anything.
        if ((action == JUMP_TO_LORNENEX_ACTION || action == JUMP_TO_UNIVSPORT_ACTION || action == JUMP_TO_MEDO_ACTION)) {
            // Without a separator there is no url part, so the link is not handled and nothing is
            // started.
            if(!actionId.contains("|")){
                return false
            }
            if(actionId.split("|").size >= 2){
                val actionList = actionId.split("|")
                val realActionId = actionList[0]
                var medoUrl = actionList[1]
                var destPackageName = LORNENEX_PACKAGE_NAME
                // The when sends any action that is neither lornenex nor univsport to the medo
                // package.
                when (action) {
                    JUMP_TO_LORNENEX_ACTION -> destPackageName = LORNENEX_PACKAGE_NAME
                    JUMP_TO_UNIVSPORT_ACTION -> destPackageName = UNIVSPORT_PACKAGE_NAME
                    else -> destPackageName = MEDO_PACKAGE_NAME
                }



                //先判断应用是否安装
                if (checkPackInfo(context, destPackageName)) {
                    if (action == JUMP_TO_LORNENEX_ACTION) {
                        val activityClass = LORNENEX_CLASS_NAME
                    } else if (action == JUMP_TO_UNIVSPORT_ACTION) {
                        val activityClass = UNIVSPORT_CLASS_NAME
                    }

                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity; this step is then skipped and only the VIEW intent is sent.
                    context.packageManager.getLaunchIntentForPackage(destPackageName)?.let { context.startActivity(it) }


                    // Only values starting with http are percent-encoded, so their ':', '/', '?'
                    // and '&' cannot break the query string; empty or other values go in raw.
                    if (!TextUtils.isEmpty(medoUrl) && medoUrl.startsWith("http")) {
                        medoUrl = URLEncoder.encode(medoUrl, "UTF-8")
                    }

                    val str = "$action://$destPackageName/$action?action=$realActionId&actionId=$medoUrl&actionTxt=$actionTxt"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(str))
                    // NEW_TASK is needed because context may not be an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // If no app handles the URI, the exception is swallowed and true is still
                    // returned.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                    }
                } else {
                    goToMarket(context, destPackageName)
                }
                // True is returned both after opening the app and after sending the user to the
                // store.
                return true
            }
            return false
        } else {
            return false
        }
    }



    fun goToMarket(context: Context, packageName:String) {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            context.startActivity(goToMarket)
        } catch (e: Exception) {
            ToastUtils2.show(context, "没有找到该app")
        }

    }
}
