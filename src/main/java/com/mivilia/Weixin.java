/*
 * Plain data holder of public String fields: access and refresh tokens, expiry, openid, scope,
 * profile details, and error and message text.
 */
package com.mivilia;

public class Weixin {
	public String access_token;
	public String error;
	public String expires_in;
	public String refresh_token;
	public String openid;
	public String scope;

    public String nickname;
    public String unionid;
    public String province;
    public String country;
    public String headimgurl;
    public String sex;
    public String city;

    public  String message ;
}
