package com.mivilia.club;

import com.mivilia.network.NetWorkError;

import java.util.List;

/**
 * Parses the venues of a province and city (select_club): the same data.list of clubs as
 * JsonGetClub_list.
 */
public class JsonGetSelect_club {

	public static List<Club> getData(String str) throws NetWorkError {
		return JsonGetClub_list.getData(str);
	}
}
