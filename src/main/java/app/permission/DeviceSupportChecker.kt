@file:JvmName("DeviceSupportChecker")

package app.permission

import android.content.Context

/**
 * 检查设备是否支持
 *
 * @param context 上下文
 * @return 始终返回true
 */
fun isSupported(context: Context): Boolean {
    // Returns true for every context; context is not read.
    return true
}
