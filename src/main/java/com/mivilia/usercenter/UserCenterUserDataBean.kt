/*
 * Holds everything one user's profile page shows as a single record: identity and avatar, follow,
 * certification, level and membership status, and many display sections. Most sections are a pair
 * of fields: an is_show_ string flag and the content it covers, such as is_show_photo with
 * photo_data or is_show_coach with coach_list. The flag and its content are separate fields, so
 * nothing in the class ties them together or checks that content exists when a flag is set. Nested
 * section contents use other bean types, two of them from the user_space model package.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean
import com.module.user_space.model.ActionDataBean
import com.module.user_space.model.HNVipBean

/**
 * As a Kotlin data class it gets equals, hashCode, toString, copy and componentN functions built
 * from every constructor parameter, including the deprecated user_type. Every parameter before
 * is_show_member is a nullable val with no default, so a caller must pass each one, using null
 * where a value is absent. Only the last three are mutable vars with defaults: an empty string for
 * the two strings and an empty list for member_list. They are never null, and they can be left out
 * or set after construction. Referencing user_type gives a deprecation warning at compile time.
 */
data class UserCenterUserDataBean(
    val uid: String?,
    val realname: String?,
    val touxiang: String?,
    val touxiang_big: String?,
    val share_title: String?,
    val user_type_name: String?,//专业职称
    @Deprecated("user_type 不用了，只用user_role")
    val user_type: String?, //专业职称id
    val user_role: String?,//用户角色id
    val is_guanzhu: String?,
    val is_show_erweima: String?,
    val is_show_nianshen_btn: String?,
    val nianshen_status: String?,
    val is_show_renzheng_btn: String?,
    val dengji_action: String?,
    val dengji_action_id: String?, //专业职称级别id
    val renzheng_status: String?,//认证状态
    val club_name: String?,
    val club_logo: String?,
    val is_show_jifenbang: String?,
    val is_click_jifenbang: String?,
    val qingshao_rank_name: String?,
    val jiaolian_nianxian: String?,//年限
    val user_show: String?,//是否显示这个人
    val is_guanzhu_name: String?,//关注按钮文字
    val guanzhu_data: ActionDataBean?,
    val user_group: String?,//会员类型
    val zhijiao_city: String?,
    val erweima: String?,
    val uid_name: String?,
    val wap_url: String?,//分享的地址
    val is_show_photo: String?,//是否显示相册
    val photo_data: List<String>?,//相册图片列表
    val is_show_video: String?,//是否显示形象视频
    val is_show_rongyu: String?,//是否显示获得荣誉
    val rongyu_data: List<String>?,//荣誉图片列表
    val is_show_comment: String?,//是否显示评论
    val comment_total: String?,//评论多少人参与
    val comment_list: List<CommentItemBean>?,//所有评论内容
    val jifenbang_rank: JiFenBangRankBean?,//排行榜排名
    val is_show_activity: String?,
    val is_show_dengji: String?,//是否显示等级
    val dengji_num: String?,
    val is_show_arc: String?,
    val is_show_event_log: String?,
    val event_log_list: EvengLogListBean?,
    val event_log_list_new: List<EventLogListItemNewBean>?,
    val is_show_about_arc: String?,
    val about_arc_list: List<AboutArcListItemBean>?,
    val is_show_jianhu_user: String?,
    val jianhu_user_list: List<JianhuUserListItemBean>?,
    val is_show_coach: String?,
    val coach_list: List<CoachListItemBean>?,//导师列表
    val is_show_school: String?,
    val school_data: SchoolDataBean?,  //学校的介绍
    val is_show_jiankuang: String?,
    val is_show_jiaoxue: String?,  //是否显示教学信息
    val is_show_renzheng: String?,  //是否显示认证信息
    val renzheng_list: List<RenzhengListItemBean>?,  //认证内容
    val is_show_jigou: String?,  //是否显示机构
    val jigou_data: JiGouDataBean?,  //机构内容
    val is_show_biaoxian: String?,  //是否显示表现排名
    val biaoxian_max_num: String?,
    val biaoxian_data: List<BiaoxianDataItemBean>?,  //表现排名内容
    val is_show_tongji: String?,  //是否显示统计
    val is_show_tongji_btn: String?,  // 是否显示统计按钮
    val tongji_data: TongJiDataBean?,  //统计内容
    val is_show_guanzhu: String?,
    val is_show_zhuangbei: String?,  //是否显示装备
    val is_show_chengjika: String?,  //是否显示成绩卡
    val is_show_menu: String?,
    val menu_list: List<MenuListItemBean>?,  //这是个按钮列表
    val is_show_q_shengya: String?,
    val q_shengya_list: List<QShengyaListItemBean>?,
    val is_show_user: String?,
    val user_list: List<UserListItemBean>?,
    val is_show_user_video: String?,
    val user_video_list: List<VideoListItemBean>?,  //视频列表
    val is_show_user_kecheng: String?,
    val user_kecheng_list: List<KeChengItemBean>?,  //课程列表
    val is_show_my_uids: String?,
    val my_uids_list: List<UidsListItemBean>?,
    val is_show_my_coach_uids: String?,
    val my_coach_uids_list: List<CoachUidsListItembean>?,
    val is_show_shanchang: String?,
    val shanchang_list: List<String>?,  //教练擅长
    val gcct_member_status: String?,
    val gcct_member_level: String?,
    val is_gcct_member: String?,
    val not_member_pic: String?,
    val not_member_url: String?,
    val not_member_text: String?,
    val jigou_uid: String?,
    val dengji_data: DengJiDataBean1?,
    val university: String?,
    val is_show_zanzhushang: String?,
    val is_show_my_qianyue_uids: String?,
    val zanzhushang_data: List<String>?,
    val birth: String?,
    val my_qianyue_uids_list: List<CoachUidsListItembean>?,
    val beigaoxie_member_name: String?,
    val beigaoxie_member_logo: String?,
    var is_show_member: String ="",//是否显示会员信息
    var member_title: String ="",//会员标题
    var member_list: List<HNVipBean> = emptyList() //会员列表
) : BaseBean()
