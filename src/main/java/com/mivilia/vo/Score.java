/*
 * Holds one player's scoring data, and the same type also acts as a container through its nested
 * score_list.
 */
package com.mivilia.vo;

import android.graphics.Bitmap;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Score extends BaseBean {
	public List<String> par;
	public String total_score;//总分
	public int uid;//用户的uid
    public String username;//用户名称
    public int id;//积分id
    public String name;//玩家姓名
    public String today_score;//总分
    /**
     * JsonGetParList fills only this list on the Score it returns, one entry per data element.
     */
    public List<Score>score_list;
    public List<String> dong_name;//洞名称
    public List<String> shibadong;
    public String tianshu;//赛事天数
    public String baofen_id;
    public String order;
    public String score_status;

    public Bitmap bitmap;//头像
}
