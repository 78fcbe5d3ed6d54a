package com.mivilia.tool;

import android.content.Context;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.vo.ParseImg;
import com.mivilia.vo.User_info;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * String helpers of the network layer: the request token, JSON arrays as lists, MD5 and small
 * text helpers.
 */
public class stringTool {

	/** The token of the current session, and the login (User.user) it was made for. */
	private static String token;
	private static User_info tokenUser;

	/**
	 * The token part of a request URL, put between "bw_api.php?" and "mod=": "token=...&" while a
	 * user is logged in, "" while nobody is. A token lives as long as the login it was made for
	 * (the User.user of that login): the same across calls, and a new one for each new login.
	 */
	public static String getToken() {
		String t = sessionToken();
		return t == null ? "" : "token=" + t + "&";
	}

	/** Puts the current token into the fields of a form post; logged out, nothing is added. */
	public static void putToken(Map<String, String> map) {
		String t = sessionToken();
		if (t != null) map.put("token", t);
	}

	private static synchronized String sessionToken() {
		if (User.user == null) {
			token = null;
			tokenUser = null;
			return null;
		}
		if (token == null || tokenUser != User.user) {
			byte[] b = new byte[16];
			new SecureRandom().nextBytes(b);
			token = MD5(User.user.uid + ":" + System.currentTimeMillis() + ":" + hex(b));
			tokenUser = User.user;
		}
		return token;
	}

	/** The strings of the JSON array under key; an empty list when there is none. */
	public static List<String> array2list(JSONObject obj, String key) {
		List<String> list = new ArrayList<String>();
		JSONArray array = obj == null ? null : obj.optJSONArray(key);
		if (array == null) return list;
		for (int i = 0; i < array.length(); i++) {
			list.add(array.optString(i));
		}
		return list;
	}

	/** value, or def when value is null or empty. */
	public static String fallback(String value, String def) {
		return value == null || value.length() == 0 ? def : value;
	}

	/** One named image entry whose count and rate are read from obj under numKey and lvKey. */
	public static ParseImg getParseImg(String name, String numKey, String lvKey, JSONObject obj) {
		ParseImg img = new ParseImg();
		img.name = name;
		img.num = obj.optInt(numKey);
		img.lv = obj.optInt(lvKey);
		return img;
	}

	/** Lower-case hex MD5 of the UTF-8 bytes of s. */
	public static String MD5(String s) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			return hex(md.digest(s.getBytes("UTF-8")));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String hex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(Character.forDigit((x >> 4) & 0xf, 16)).append(Character.forDigit(x & 0xf, 16));
		}
		return sb.toString();
	}

	/** s with its characters in reverse order. */
	public static String getFlipString2(String s) {
		return new StringBuilder(s).reverse().toString();
	}

	/** The users whose name or real name contains key. */
	public static List<User_info> search(List<User_info> list, String key) {
		List<User_info> result = new ArrayList<User_info>();
		if (list == null) return result;
		for (User_info u : list) {
			if ((u.username != null && u.username.contains(key)) || (u.realname != null && u.realname.contains(key))) {
				result.add(u);
			}
		}
		return result;
	}

	/** The tee colours in the order of the pickers: black, yellow, blue, white, red. */
	private static final int[] TEES = {R.string.addcontact_black, R.string.addcontact_yellow, R.string.addcontact_blue,
			R.string.addcontact_white, R.string.addcontact_red};

	/** The name of the tee colour at position pos of the pickers; "" outside them. */
	public static String num2Tee(int pos, Context context) {
		return pos >= 0 && pos < TEES.length ? context.getString(TEES[pos]) : "";
	}

	/** The time code of a time text: its digits, in order. */
	public static String getTime(String time) {
		return time.replaceAll("[^0-9]", "");
	}

	/** Whether c is a Chinese character (counted as two in the length limits). */
	public static boolean isChinese(char c) {
		Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
		return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
				|| ub == Character.UnicodeBlock.GENERAL_PUNCTUATION;
	}
}
