/*
 * An empty subclass of the JPush message receiver that inherits all of its behavior.
 */
package com.lornenex.jpush;

public class JPushMessageReceiver extends cn.jpush.android.service.JPushMessageReceiver {
}
