// Stand-in for ShareSDK (not served by Maven Central; share services are not rebuilt): the Sina Weibo target's name.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
