/*
 * Holds one consultation message record that Gson fills from JSON. Every field is a String that
 * defaults to empty, so a key missing from the response leaves "" rather than null. Being
 * Serializable, the record can be stored or passed through Java serialization.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ZiXunListBean:Serializable {
    /**
     * add_time : 1627016644
     * course_message_id : 424
     * edit_time : 1627020620
     * intro : 这是一个测试
     * message_status : 2
     * message_status_name : 已跟进
     * sale_uid : 1
     * realname: test   real name
     */


    @SerializedName("course_message_id")
    var courseMessageId: String = ""

    @SerializedName("edit_time")
    var editTime: String = ""

    @SerializedName("message_status")
    var messageStatus: String = ""

    @SerializedName("message_status_name")
    var messageStatusName: String = ""

    @SerializedName("mobile")
    var mobile: String = ""

    @SerializedName("realname")
    var realname: String = ""

    var course_message_log_id: String = ""
    //uid
    var sale_uid: String = ""

    //详情
    var intro: String = ""
    var add_time:String = ""
}
