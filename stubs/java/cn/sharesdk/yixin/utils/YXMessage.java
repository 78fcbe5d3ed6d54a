// Stand-in for ShareSDK's Yixin plug-in (not served by Maven Central; share services are not rebuilt): a message from Yixin.
package cn.sharesdk.yixin.utils;

public class YXMessage {
}
