/*
 * Holds one user's profile, login and counter fields, and prints them all through toString.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

/**
 * 用户信息
 */
public class User_info extends BaseBean {

    private static final long serialVersionUID = -8675662223648783390L;
    public String chadian;
    public int msg_num;
    public int uid = 0;
    public String username;
    public int guanzhu_num;
    public int fengsi_num;
    public int dongtai_num;
    public String touxiangUrl;
    public int is_guanzhu;
    public int groupid;
    public String password;
    public String email;
    public String realname;
    public String content;
    public String mobile;
    public int sex;
    public String login_name;
    /**
     * A boxed Boolean that starts false, but unlike the primitive fields it can later be set to
     * null.
     */
    public Boolean is_zimeiti = false;
    public int level = 0;
    public String message;

    /**
     * Builds one line listing every field as name=value; string fields are wrapped in single
     * quotes, so a null username prints as username='null', and the boxed is_zimeiti prints as
     * true, false or null.
     */
    @Override
    public String toString() {
        return "User_info{" +
                "chadian='" + chadian + '\'' +
                ", msg_num=" + msg_num +
                ", uid=" + uid +
                ", username='" + username + '\'' +
                ", guanzhu_num=" + guanzhu_num +
                ", fengsi_num=" + fengsi_num +
                ", dongtai_num=" + dongtai_num +
                ", touxiangUrl='" + touxiangUrl + '\'' +
                ", is_guanzhu=" + is_guanzhu +
                ", groupid=" + groupid +
                ", password='" + password + '\'' +
                ", email='" + email + '\'' +
                ", realname='" + realname + '\'' +
                ", content='" + content + '\'' +
                ", mobile='" + mobile + '\'' +
                ", sex=" + sex +
                ", login_name='" + login_name + '\'' +
                ", is_zimeiti=" + is_zimeiti +
                ", level=" + level +
                ", message='" + message + '\'' +
                '}';
    }
}
