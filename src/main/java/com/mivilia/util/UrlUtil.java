package com.mivilia.util;

/**
 * 说明：此类用于URL参数的操作类
 * 获得key值：getKeyValue(url, key)
 * 判定key值：hasKey(url, key)
 * 增加key值：makeTrueOneUid(url, key, value)
 * 删除key值：removeKey(url, key)
 */
public class UrlUtil {
	/**
	 * 通过取得key值,来取得当前URL中的值
	 * @param url
	 * @param key
	 * @return 对应的值，不存在时返回null
	 */
	public static String getKeyValue(String url, String key) {
		// A key matches only when preceded by "&" or "?", so "key=" at the very start of the
		// string is not found. Matching is case-sensitive, and the first "&key=" is preferred over
		// "?key=".
		String startstr = "&" + key + "=";
		String startstr2 = "?" + key + "=";
		if (url.contains(startstr)) {
			int start = url.indexOf(startstr);
			// The value runs to the next "&" or to the end of the string. For example, "a?x=1&y=2"
			// with key "y" gives "2".
			int end = url.indexOf("&", start + startstr.length());
			String result = url.substring(start + startstr.length(),
					end > -1 ? end : url.length());
			return result;
		} else if (url.contains(startstr2)) {
			int start = url.indexOf(startstr2);
			int end = url.indexOf("&", start + startstr2.length());
			// The "&" and "?" prefixes have the same length, so this offset equals start +
			// startstr2.length().
			String result = url.substring(start + startstr.length(),
					end > -1 ? end : url.length());
			return result;
		}
		// Returns null when the key is absent. A present key with no value gives an empty string.
		return null;
	}

	/**
	 * 当前URL是否包含关键字
	 * 
	 * @param url
	 *            url
	 * @param key
	 *            key
	 * @return 返回结果
	 */
	public static boolean hasKey(String url, String key) {
		// Uses the same "&key=" or "?key=" matching as getKeyValue, so an empty value still counts
		// as present.
		String startstr = "&" + key + "=";
		String startstr2 = "?" + key + "=";
		if (url.contains(startstr)) {
			return true;
		} else if (url.contains(startstr2)) {
			return true;
		}
		return false;
	}

	/**
	 * 拼接唯一条码
	 * 
	 * @param url
	 *            当前url
	 * @param key
	 *            字串key
	 * @param value
	 *            字串value
	 * @return
	 */
	public static String makeTrueOneUid(String url, String key, String value) {
		String startstr = "&" + key + "=";
		String startstr2 = "?" + key + "=";
		// Only the presence of "?" decides between appending "&key=value" and starting a query
		// with "?".
		if (url.contains("?")) { // 正确
			if (url.contains(startstr) || url.contains(startstr2)) { // 存在 网址中已经包含&key=value1
				if (!url.contains(startstr)) {
					startstr = startstr2;
				}
				int start = url.indexOf(startstr);
				int end = url.indexOf("&", start + startstr.length());
				String result = url.substring(start, end > -1 ? end : url.length());
				// An existing non-empty value is kept and the new value is ignored. Only an empty
				// value is filled in.
				if (result.length()  > startstr.length()) {
					//result包含了&key=value1 而且 长度大于&key=的长度 说明值不是空字串
				} else {
					// replace fills every matched "&key=" or "?key=" in the URL, not just the first.
					url = url.replace(startstr,startstr+value);//参数存在但是值是空字串
				}
			} else { // 不存在
				// A trailing slash is dropped before appending. For example, "a?b=1/" becomes
				// "a?b=1&k=v".
				if (url.endsWith("/")) {
					url = url.substring(0, url.length() - 1);
				}
				url = url + startstr + value;//添加&key=value
			}
		} else { // 不正确
			if (url.endsWith("/")) {
				url = url.substring(0, url.length() - 1);
			}
			// This produces "?&key=value". The check below removes the "&", giving "a?k=v".
			url = url + "?" + startstr + value;//添加?key=value
		}
		// Only the first "?" is examined, and one "&" directly after it is removed.
		if (url.contains("?")) {
			int index = url.indexOf("?");
			if (index < url.length() - 1) {//问号不是最后一个字符
				if('&' == url.charAt(index+1)){//去掉问号后的&
					StringBuilder result = new StringBuilder(url);//xxx?&ddd=dddd
					result.deleteCharAt(index+1);
					url = result.toString();
				}
			}
		}
		return url;
	}

	/**
	 * 通过取得key值,来删除url中对应的键值
	 * @param url
	 * @param key
	 * @return
	 */
	public static String removeKey(String url, String key) {
		String startstr = "&" + key + "=";
		String startstr2 = "?" + key + "=";
		if (url.contains(startstr)) {
			int start = url.indexOf(startstr);
			int end = url.indexOf("&", start + startstr.length());
			String result = url.substring(start, end > -1 ? end : url.length());
			// replace removes every occurrence of the matched "&key=value" text.
			url = url.replace(result, "");
		} else if (url.contains(startstr2)) {
			int start = url.indexOf(startstr2);
			int end = url.indexOf("&", start + startstr2.length());
			String result = url.substring(start, end > -1 ? end : url.length());
			// "?key=value" becomes "?". For example, "a?k=1&b=2" gives "a?&b=2".
			url = url.replace(result, "?");
		}
		return url;
	}

}
