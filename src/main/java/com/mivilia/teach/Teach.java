package com.mivilia.teach;

import android.graphics.Bitmap;

import com.mivilia.bean.BaseBean;
import com.mivilia.homepage_new.IndexItem;
import com.mivilia.vo.Ad;

import java.util.List;

public class Teach extends BaseBean {
    public String  is_show_read=""; //课程描述 课程说明 视频描述等是否显示全文按钮

    public List<Teach> teach_select_expert; //选定老师
    public Bitmap teach_video_detail_bitmap; //视频详情的图片
    public String name_text; //名称
    public String jiaoxue_value; //教学
    public String jiaoxue_name; //教学名称
    public String kecheng_id; //课程id
    public String buy_error; //是否显示支付按钮:提示充值或者支付完成百分之几
    public String kecheng_order_number; //购买的课程的订单号
    public String error; //请求结果
    public String answer_price; //回答价格
    public String is_allow_qiandao; //是否显示签到或运动记录:0显示运动,1显示签到
    public String sell_num; //点阅率/购买率
    public String is_allow_comment; //是否允许发表评论:用户是教练该值为1,其他用户不显示发表评论
    public String answer_uid; //回答者id
    public String intro_name_color; //视频栏目名称颜色
    public String user_club;
    public String event_temp; //活动模版
    public String ask_content; //问题文字说明
    public String video_money; //视频花费的钱
    public String erweima; //二维码图片/跳转链接
    public String jiaolian_action_id; //教练详情页的id
    public String time; //时间
    public List<Teach> teach_jigou_list; //对应模块源列表
    public String video_viewnum; //观看人数
    public String video_name; //视频名称
    public String video_intro; //视频说明
    public String level_value; //等级值
    public List<IndexItem> jigou_list; //机构源列表
    public String category_id;
    public String category_name; //精彩活动链接类型
    public String xueyuan_icon; //分馆类型icon
    public String cid; //视频评论id
    public String jigou_action_id; //机构详情的id
    public String jiaolian_action; //教练详情的活动类型
    public String kecheng_detail_wap_url; //课程详情wap页url
    public String xueyuan_name; //分馆类型名称
    public String answer_realname; //回答者名称
    public String kecheng_price; //课程原价
    public String video_icon; //视频栏目图标
    public String kecheng_name_color; //课程名称颜色
    public String user_role; //用户是不是教练字段
    public String title; //视频文章名称
    public String video_pic; //视频图片
    public String video_action; //视频详情的活动类型
    public String user_money; //用户金额
    public String jigou_icon; //机构类型icon
    public String xueyuan_name_color; //分馆类型和课程名称颜色
    public String jigou_jiaolian_num; //机构教练个数
    public String answer_num; //回复数量
    public List<Teach_Line> jiaolian_uids; //源列表
    public String video_name_color; //视频名称颜色
    public String kecheng_icon; //课程类型icon
    public String video_teach_expert; //教练类型
    public String name; //教练名称
    public List<Teach_Line> kecheng_comment_list; //源列表
    public List<Teach_Line> jigou_coach_list; //机构对应的教练列表
    public String is_show_ask_txt; //是否显示文本
    public List<String> tag_list; //请求的是精选文章会返回标签
    public String jiaolian_name_color; //教练名称颜色
    public List<TeachComment_line> comment_list; //视频评论列表
    public String xueyuan_action; //分馆类型的活动类型
    public String jigou_id; //机构id
    public String video_action_id; //视频详情id
    public String video_addtime; //视频添加时间
    public String kecheng_name; //课程名称
    public String event_icon; //活动栏目图标
    public Bitmap video_bitmap1; //问题回答视频
    public Bitmap video_bitmap2; //问题回答视频
    public Bitmap video_bitmap3; //问题回答视频
    public Bitmap ask_detail_video_bitmap; //提问页视频话题的说明
    public List<Type_line> alike_list; //源列表
    public List<Teach> youxiu_jiaolian_list; //对应模块源列表
    public String kecheng_price_big; //课程原价(大字显示)
    public String dateline; //达成的时间
    public List<Ad> kecheng_banner; //课程的广告条
    public String not_read; //未阅读
    public String jigou_name; //源名称
    public String id; //源id
    public String level_name; //等级名称
    public List<Ask_line> money_detail_list; //收支详细列表
    public List<Ask_line> file_pic_list_top; //提问的图片列表
    public String expert_level; //等级类型
    public String ask_addtime; //提问时间
    public List<Ad> xunlianying_banner; //训练营的广告条
    public String event_name; //活动名称
    public String ask_id; //问题id
    public String user_endtime; //结束时间
    public List<Teach_Line> kecheng_list; //源列表
    public List<String> actions;
    public String video_file; //视频文件
    public String intro_list;
    public List<Teach_Line> to_jidi; //基地相关的源信息
    public String jidi_logo; //基地logo
    public String jidi_id; //基地id
    public List<Type_line> teach_video_list; //精选推荐视频类型列表
    public String intro_action_id; //视频详情id
    public String comment_total; //总评论数
    public String intro_name; //视频栏目名称
    public String jigou_action; //机构详情的活动类型
    public String video_id; //视频id
    public String kecheng_pic; //课程图片
    public String xunlianying_icon; //对应栏目的icon
    public String ask_file; //问题说明图片
    public String order_number; //订单号
    public List<Teach_Line> xunlianying_list; //源列表
    public String ask_uid; //提问者id
    public String uid; //用户id
    public String type; //类型
    public List<TypeList> type_list; //类型列表
    public String xueyuan_action_id; //分馆类型的id
    public String jiaolian_name; //源名称
    public String xunlianying_name_color; //训练营名称颜色
    public String touxiang; //头像
    public String video_is_free; //0不免费;1免费
    public String kecheng_content; //课程内容
    public Bitmap event_index_bitmap1; //首页活动滚动条
    public Bitmap event_index_bitmap2; //首页活动滚动条
    public Bitmap event_index_bitmap3; //首页活动滚动条
    public Bitmap event_index_bitmap4; //首页活动滚动条
    public List<Ad> xunlianying_kecheng_banner; //训练营-课程的广告条
    public String intro_icon; //视频栏目图标
    public String author; //文章作者名
    public List<Teach_Line> list_data; //源列表
    public String xunlianying_name; //训练营名称
    public String kecheng_action; //课程详情的活动类型
    public List<IndexItem> video_list; //机构类型中对应的视频列表
    public List<Ask_line> ask_list; //基地问题列表
    public String kecheng_action_id; //课程详情id
    public List<IndexItem> jiaolian_list; //源列表
    public String kecheng_price_small; //课程原价(小字显示)
    public String kecheng_youhui_tag; //课程优惠图标
    public List<Ask_line> answer_list; //回答列表
    public String ask_title; //问题标题
    public String ask_video_pic; //问题视频图片
    public String ask_viewnum; //问题查看数
    public List<IndexItem> event_list; //活动列表
    public String intro_action; //视频详情类型
    public String is_answer;
    public String is_show_ask;
    public String is_show_ask_type; //有图片显示的类型
    public String jiaolian_icon; //教练类型icon
    public String jidi_name; //基地名称
    public List<Ad> jigou_banner_list; //机构的广告条
    public List<Teach_Line> jigou_jiaolian_list; //源列表
    public String jigou_logo; //机构logo
    public List<Teach_Line> jigou_video_list; //机构视频列表
    public String message; //提示
    public List<IndexItem> nav_list; //导航列表
    public String realname;
    public List<Teach_Line> teach_xueyuan_list; //源列表
    public List<Ad> video_banner; //视频的广告条
    public List<Teach_Line> xueyuan_list; //源列表
    public List<Teach_Line> xunlianying_kecheng_list; //训练营课程列表

}
