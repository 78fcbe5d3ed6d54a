/*
 * Holds one tester entry; JsonGetTesterList uses the outer object for to_uid, event_id and
 * tester_list, and child objects for the rows.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Tester extends BaseBean {
	public String to_uid;
	public String uid;
	public String yanzheng_id;
	public String event_id;
	public String realname;
	public String touxiang;
	public List<Tester> tester_list;
}
