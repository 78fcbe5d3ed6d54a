/*
 * Splits the raw result at each semicolon and keeps the braced values of the resultStatus and memo
 * parts; a null input or a missing part leaves that value as the empty string, and a later
 * duplicate part overwrites an earlier one.
 */
package com.mivilia.alipay;

/**
 * The result string that Alipay's PayTask.pay returns, "resultStatus={9000};memo={...};result={...}",
 * read for its status and memo.
 */
public class PayResult {
	private String resultStatus = "";
	private String memo = "";

	public PayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus")) {
				resultStatus = valueOf(part, "resultStatus");
			} else if (part.startsWith("memo")) {
				memo = valueOf(part, "memo");
			}
		}
	}

	/**
	 * Example: "resultStatus={9000}" has a prefix 14 characters long and its last "}" at index 18,
	 * giving "9000"; a part without the "key={" prefix, or with no closing brace after it, yields
	 * "".
	 */
	private static String valueOf(String part, String key) {
		String prefix = key + "={";
		int end = part.lastIndexOf("}");
		return part.startsWith(prefix) && end >= prefix.length() ? part.substring(prefix.length(), end) : "";
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}
}
