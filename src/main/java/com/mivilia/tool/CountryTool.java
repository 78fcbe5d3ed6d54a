package com.mivilia.tool;

import java.util.Locale;

/**
 * The countries a user can choose, in the same order in each list: ISO codes, English and
 * Chinese names.
 */
public class CountryTool {

	private final String[] ids = Locale.getISOCountries();

	public String[] getCountrysID() {
		return ids.clone();
	}

	public String[] getCountrysEN() {
		return names(Locale.ENGLISH);
	}

	public String[] getCountrysZH() {
		return names(Locale.CHINESE);
	}

	private String[] names(Locale in) {
		String[] names = new String[ids.length];
		for (int i = 0; i < ids.length; i++) {
			names[i] = new Locale("", ids[i]).getDisplayCountry(in);
		}
		return names;
	}
}
