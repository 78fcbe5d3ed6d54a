/*
 * Holds the parsed reply for the user's personal-info center: a top-level envelope with response,
 * error and message text plus a data block. The data block nests basic user info, a membership
 * summary, a list of UserData actions and a list of membership cards. Every leaf value is kept as
 * a String, including counts and yes/no flags, so callers must parse or compare the text
 * themselves. Most nested types expose public fields, while UserGcctVipBean keeps private fields
 * behind getters and setters and maps each one to a JSON key through Gson's @SerializedName. Most
 * nested types extend BaseBean.
 */
package com.mivilia.bean;

import com.mivilia.usercenter.holders.UserData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope type: response, error and message describe the outcome, and data is the payload, which
 * stays null if the reply carries no data block.
 */
public class UsercenterPersonBean extends BaseBean {
    public String response;
    public String error;
    public String message;
    public JsonData data;

    /**
     * Prints data through JsonData.toString, so the nested output shows only the title and
     * user_info.
     */
    @Override
    public String toString() {
        return "UsercenterPersonBean{" +
                "response='" + response + '\'' +
                ", error='" + error + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    //个人信息内容
    public class JsonData extends BaseBean {
        /**
         * JsonData is a non-static inner class, so Java code that creates one needs an enclosing
         * UsercenterPersonBean instance.
         */
        public String title;//个人信息主题
        public PersonUserInfo user_info;//基本信息
        public UserGcctInfo gcct_info;
        /**
         * user_action and user_member are lists that stay null when absent, so check them before
         * iterating.
         */
        public List<UserData> user_action;
        public List<UserGcctVipBean> user_member;

        /**
         * Leaves gcct_info, user_action and user_member out of the text, so log output does not
         * show them even when they are set.
         */
        @Override
        public String toString() {
            return "JsonData{" +
                    "title='" + title + '\'' +
                    ", user_info=" + user_info +
                    '}';
        }
    }

    /**
     * A uid and realname pair; it is the element type of PersonUserInfo.player_list.
     */
    public static class Item2 {
        public String uid;
        public String realname;
    }

    //基本信息
    public static class PersonUserInfo extends BaseBean {
        public String uid;
        public String realname;
        public String user_role;
        public String user_group;
        public String uid_name;
        public String touxiang;
        public String user_type_name;
        public String tineng_wap_url;
        public String tineng_wap_share_logo;
        /**
         * A count carried as text; convert it before doing arithmetic or numeric comparison.
         */
        public String new_message_num;//新消息数量
        public String player_name;
        public String course_user_type;
        public String is_kaoguan;
        public String is_tys;
        public String shuju_baogao_url;//数据报告链接
        public String shuju_baogao_action;//数据报告action
        public String shuju_baogao_share_title;//数据报告分享主题
        public String shuju_baogao_share_url;//数据报告分享链接
        public String shuju_baogao_share_logo;//数据报告分享图片链接
        public String is_show_gcct_action;
        public String is_show_gcct_action_id;
        /**
         * Flag held as a String, so compare its text rather than treating it as a boolean.
         */
        public String is_show_shuju_baogao;//是否显示数据报告
        public String space_action;//空间跳转方法
        public String space_action_id;//空间跳转链接
        public String space_action_text;
        public List<Item2> player_list;

        /**
         * Prints only a subset of the fields: player_name, course_user_type, is_kaoguan, is_tys,
         * the gcct and space action fields and player_list are all left out.
         */
        @Override
        public String toString() {
            return "PersonUserInfo{" +
                    "uid='" + uid + '\'' +
                    ", realname='" + realname + '\'' +
                    ", user_role='" + user_role + '\'' +
                    ", user_group='" + user_group + '\'' +
                    ", uid_name='" + uid_name + '\'' +
                    ", touxiang='" + touxiang + '\'' +
                    ", user_type_name='" + user_type_name + '\'' +
                    ", tineng_wap_url='" + tineng_wap_url + '\'' +
                    ", tineng_wap_share_logo='" + tineng_wap_share_logo + '\'' +
                    ", new_message_num='" + new_message_num + '\'' +
                    ", is_show_shuju_baogao='" + is_show_shuju_baogao + '\'' +
                    ", shuju_baogao_url='" + shuju_baogao_url + '\'' +
                    ", shuju_baogao_share_title='" + shuju_baogao_share_title + '\'' +
                    ", shuju_baogao_share_url='" + shuju_baogao_share_url + '\'' +
                    ", shuju_baogao_share_logo='" + shuju_baogao_share_logo + '\'' +
                    ", shuju_baogao_action='" + shuju_baogao_action + '\'' +
                    '}';
        }
    }

    public static class UserGcctInfo extends BaseBean {
        /**
         * Membership status as text; the end time and button fields are also plain Strings with no
         * date parsing here.
         */
        public String is_gcct_member;
        public String gcct_member_endtime;//会员到期时间
        public String gcct_action;//跳转方式
        public String gcct_action_id;//跳转链接
        public String gcct_action_text;
        public String gcct_btn_text;//按钮名称
    }

    /**
     * 用户个人信息中心会员信息
     */
    public static class UserGcctVipBean {
        /**
         * The annotation value decides which JSON key fills this field, so a Java field can be
         * renamed freely while the annotation stays the same, but editing the annotation changes
         * which key is read.
         */
        @SerializedName("member_type_name")
        private String memberTypeName;
        @SerializedName("action")
        private String action;
        @SerializedName("action_text")
        private String actionText;
        @SerializedName("action_id")
        private String actionId;
        @SerializedName("member_btn_text_color")
        private String memberBtnTextColor;
        @SerializedName("member_btn_bg_color")
        private String memberBtnBgColor;
        @SerializedName("member_btn_text")
        private String memberBtnText;
        @SerializedName("member_endtime")
        private String memberEndtime;
        @SerializedName("member_type_name_color")
        private String memberTypeNameColor;
        @SerializedName("member_logo")
        private String memberLogo;
        @SerializedName("member_bg")
        private String memberBg;
        @SerializedName("member_endtime_color")
        private String memberEndtimeColor;

        /**
         * Plain setters and getters with no checks; every value may be null when its key is
         * missing from the reply.
         */
        public void setMemberTypeName(String memberTypeName) {
            this.memberTypeName = memberTypeName;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setActionText(String actionText) {
            this.actionText = actionText;
        }

        public void setActionId(String actionId) {
            this.actionId = actionId;
        }

        public void setMemberBtnTextColor(String memberBtnTextColor) {
            this.memberBtnTextColor = memberBtnTextColor;
        }

        public void setMemberBtnBgColor(String memberBtnBgColor) {
            this.memberBtnBgColor = memberBtnBgColor;
        }

        public void setMemberBtnText(String memberBtnText) {
            this.memberBtnText = memberBtnText;
        }

        public void setMemberEndtime(String memberEndtime) {
            this.memberEndtime = memberEndtime;
        }

        public void setMemberTypeNameColor(String memberTypeNameColor) {
            this.memberTypeNameColor = memberTypeNameColor;
        }

        public void setMemberLogo(String memberLogo) {
            this.memberLogo = memberLogo;
        }

        public void setMemberBg(String memberBg) {
            this.memberBg = memberBg;
        }

        public void setMemberEndtimeColor(String memberEndtimeColor) {
            this.memberEndtimeColor = memberEndtimeColor;
        }

        public String getMemberTypeName() {
            return memberTypeName;
        }

        public String getAction() {
            return action;
        }

        public String getActionText() {
            return actionText;
        }

        public String getActionId() {
            return actionId;
        }

        public String getMemberBtnTextColor() {
            return memberBtnTextColor;
        }

        public String getMemberBtnBgColor() {
            return memberBtnBgColor;
        }

        public String getMemberBtnText() {
            return memberBtnText;
        }

        public String getMemberEndtime() {
            return memberEndtime;
        }

        public String getMemberTypeNameColor() {
            return memberTypeNameColor;
        }

        public String getMemberLogo() {
            return memberLogo;
        }

        public String getMemberBg() {
            return memberBg;
        }

        public String getMemberEndtimeColor() {
            return memberEndtimeColor;
        }
    }

}
