package com.welmebex.mpay.p.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Key labels of the payment password keyboard.
 */
public class KeyboradUtils {

	/** The ten digits in a new random order each call, so the key positions can't be learnt. */
	public static List<String> getNewStr() {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			list.add(String.valueOf(i));
		}
		Collections.shuffle(list);
		return list;
	}
}
