// Stand-in for ShareSDK (not served by Maven Central; share services are not rebuilt): the Twitter target's name.
package cn.sharesdk.twitter;

public class Twitter {
    public static final String NAME = "Twitter";
}
