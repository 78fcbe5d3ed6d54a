/*
 * Puts entries whose first pinyin letter is A–Z before all others and orders those entries by
 * their full pinyin; e.g. 'B' against '#' gives -1, and two non-letter entries compare equal.
 */
package com.mivilia.selfview;

import java.util.Comparator;

/**
 * 按拼音排序，首字母为A-Z的排在前面，其余排在后面
 */
public class PinyinComparator implements Comparator<PersonBean> {


	private int sort(PersonBean o1, PersonBean o2) {
		char ch1 = o1.getFirstPinYin().toUpperCase().charAt(0);
		char ch2 = o2.getFirstPinYin().toUpperCase().charAt(0);
		if (ch1 >= 'A' && ch1 <= 'Z') {
			if (ch2 >= 'A' && ch2 <= 'Z'){
				return o1.getPinYin().compareTo(o2.getPinYin());
			}else {
				return -1;
			}
		}
		return (ch2 >= 'A' && ch2 <= 'Z') ? 1 : 0;
	}

	@Override
	public int compare(PersonBean lhs, PersonBean rhs) {
		return sort(lhs,rhs);
	}

}
