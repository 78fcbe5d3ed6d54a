/*
 * Holds the Yixin app id and builds transaction strings.
 */
package com.mivilia.yxapi;

public class YXargument {
    // APP_ID替换为你的应用从官方网站申请到的合法appId
    public static final String APP_ID = "YOUR_YIXIN_APP_ID"; 
    
    /**
     * 获取唯一标示
     */
    public static String buildTransaction(final String type) {
		// Appends the current millisecond count to type. A null type gives just those digits.
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}
}
