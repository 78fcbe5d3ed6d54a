/*
 * Opens a video URL in another app through an ACTION_VIEW intent typed video/mp4. It shows a toast
 * instead when the URL is empty or when starting the activity throws, such as when no installed
 * app can handle the intent.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import toast.ToastUtils2

/**
 * 视频URL播放工具类
 * 
 * 功能：
 * - 调用系统播放器播放视频URL
 * - 检查URL是否为空
 * - 提供错误处理和用户反馈
 */
object VideoPlayerLauncher {

    /**
     * 打开视频URL进行播放
     * 
     * @param context 上下文
     * @param videoUrl 视频URL
     */
    fun openVideoUrl(context: Context, videoUrl: String) {
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils2.show("链接不存在~")
            return
        }

        val videoIntent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(videoUrl)
        // Data and type are set together, since calling setType after setData would clear the
        // data.
        videoIntent.setDataAndType(uri, "video/mp4")
        
        try {
            // If no app matches the intent, startActivity throws, and the catch below shows a
            // toast.
            context.startActivity(videoIntent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils2.show("未找到可用播放器~")
        }
    }
}
