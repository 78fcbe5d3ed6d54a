package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class CourseBuyInfo(
    //apply_num_cancel	已取消课程数	string
    @SerializedName("apply_num_cancel")
    var applyNumCancel: String="0",
    //apply_num_end	已结束课程数	string
    @SerializedName("apply_num_end")
    var applyNumEnd: String="",
    @SerializedName("apply_num_wait")
    var applyNumWait: String="",
    //coach_uid	教练id	string
    @SerializedName("coach_uid")
    var coachUid: String="",
    //course_buy_id	已购id	string
    @SerializedName("course_buy_id")
    var courseBuyId: String="",
    //golf_avg_score	平均杆数	string
    @SerializedName("golf_avg_score")
    var golfAvgScore: String="",
    //jiaolian_year	教练从业年限	string
    @SerializedName("jiaolian_year")
    var jiaolianYear: String="",
    //jigou_realname	机构名称	string
    @SerializedName("jigou_realname")
    var jigouRealname: String="",
    //menu_hour_notused	未用课时	string
    @SerializedName("menu_hour_notused")
    var menuHourNotused: String="",
    //menu_hour_used	已用课时	string
    @SerializedName("menu_hour_used")
    var menuHourUsed: String="",
    //realname	真实姓名	string
    @SerializedName("realname")
    var realname: String="",
    //sale_realname 营销人员姓名
    @SerializedName("sale_realname")
    var saleRealname: String="",
    //营销人员电话
    var sale_mobile: String="",
    //sale_uid	营销人员id	string
    @SerializedName("sale_uid")
    var saleUid: String="",
    //touxiang	头像	string
    @SerializedName("touxiang")
    var touxiang: String="",
    //uid	课程所属人uid	string
    @SerializedName("uid")
    var uid: String="",
    //validity_status_name	到期时间描述	string
    @SerializedName("validity_status_name")
    var validityStatusName: String="",
    //validity_status_value	有效期状态	string
    @SerializedName("validity_status_value")
    var validityStatusValue: String="",
    //validity_time	到期时间	string
    @SerializedName("validity_time")
    var validityTime: String="",
    //客户姓名
    var kehu_realname: String="",
    //客户电话
    var kehu_mobile: String="",
    //教练姓名
    var coach_realname: String="",
    //教练电话
    var coach_mobile: String=""

)
