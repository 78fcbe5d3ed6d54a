/*
 * One entry of fenzhan_list: its id, lun and display name, all strings.
 */
package com.mivilia.game.bidong;

class FenZhan implements java.io.Serializable {
	// {"fenzhan_id":"2","fenzhan_lun":"2","fenzhan_name":"第1场"}
	public String fenzhan_id;
	public String fenzhan_lun;
	public String fenzhan_name;
}
