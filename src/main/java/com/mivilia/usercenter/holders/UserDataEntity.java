/*
 * Builds the ordered list of user-center rows shown for one profile response. The role string from
 * the response bean decides which rows appear, using substring checks, exact matches and a final
 * override for the exact role "4". Per-user flags on the same bean add optional rows near the end.
 * Labels come from string resources through the private getString helper, except for a few literal
 * labels.
 */
package com.mivilia.usercenter.holders;

import android.content.Context;
import android.text.TextUtils;

import com.mivilia.R;
import com.mivilia.bean.UsercenterPersonBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class UserDataEntity {
    /**
     * Resolves a label through the given context's resources, so the caller must pass a non-null
     * context.
     */
    private static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static List<UserData> getUserDatas(UsercenterPersonBean bean,Context context,String userRole) {
		// Replaces the JVM default locale for the whole process on every call, not just for this
		// list.
		Locale.setDefault(Locale.ENGLISH);
		String user_role = "";
		List<UserData> userDatas = new ArrayList<UserData>();
		userDatas.clear();
		// Any null along bean.data.user_info throws a NullPointerException here; catching it and
		// falling back to "" keeps every later contains/equals check from failing on a missing
		// profile.
		try {
			user_role = bean.data.user_info.user_role;
			if (user_role == null) {
				user_role = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			user_role = "";
		}

		// contains matches a character anywhere in the string, so "1,3,10" gets the grade row
		// through its "3", while "1,10" matches none of the three.
		if (user_role.contains("Q") || user_role.contains("6") || user_role.contains("3")) {
			userDatas.add(new UserData(getString(context, R.string.usercenter_person_dengji), R.drawable.dengjiima));//等级
		}
		userDatas.add(new UserData(getString(context, R.string.usercenter_person_pay_info), R.drawable.person_zhifuxinxi));//支付信息
		userDatas.add(new UserData(getString(context, R.string.usercenter_person_news), R.drawable.person_xiaoxi));//消息
		// A role containing "4" anywhere, such as "1,4", keeps the full list but gets a literal
		// label here instead of the resource label.
		if (user_role.contains("4")) {
			userDatas.add(new UserData("机构设置",
					R.drawable.person_gerenshezhi));
		} else {
			userDatas.add(new UserData(getString(context, R.string.person_setting),
					R.drawable.person_gerenshezhi));//个人设置
		}
		userDatas.add(new UserData(getString(context, R.string.cover_articlelist_detail_dialog_shoucang),
				R.drawable.person_shoucang));//收藏
		userDatas.add(new UserData(getString(context, R.string.erweima),
				R.drawable.person_erweima));//二维码
		userDatas.add(new UserData(getString(context, R.string.sliding_menu_left_ticket),
				R.drawable.person_menpiao));//门票
		userDatas.add(new UserData(getString(context, R.string.usercenter_person_interaction),R.drawable.person_wodehudong));//我的互动
		userDatas.add(new UserData(getString(context, R.string.usercenter_person_my_courses),
				R.drawable.ic_wode_wodekecheng));//我的课程

		// Exact string comparison, so order and spacing count: "1,3,10" adds course management but
		// "10,1" or "3, 10" does not.
		if (user_role.equals("1,3,10") || user_role.equals("1,10")
				|| user_role.equals("2,10") || user_role.equals("3,10")
				|| user_role.equals("10")) {
			userDatas.add(new UserData(getString(context, R.string.usercenter_person_course_management),
					R.drawable.person_kechengguanli));//课程管理
		}

		userDatas.add(new UserData(getString(context, R.string.usercenter_person_participate),
					R.drawable.person_canyuhuodong));//我参与的活动

		userDatas.add(new UserData(getString(context, R.string.usercenter_person_jidi),
				R.drawable.person_qingxunjidi));//青训基地
		userDatas.add(new UserData(getString(context, R.string.historyactivity_title),
				R.drawable.person_chengjika));//成绩卡
		userDatas.add(new UserData(getString(context, R.string.usercenter_person_tinengceshi), R.drawable.person_tinengceshi));//体能测试
		userDatas.add(new UserData(getString(context, R.string.usercenter_person_wodeguanzhu), R.drawable.person_wodeguanzhu));//我的关注
		userDatas.add(new UserData(getString(context, R.string.coverfragment_diandijilu),
				R.drawable.person_diandijilu));//点滴记录
		userDatas.add(new UserData(getString(context, R.string.cover_personcenter_systemsetting),
				R.drawable.person_xitongshezhi));//系统设置
		// This block uses the normalised user_role above and needs bean.data.user_info for its
		// flags.
		if (bean != null && bean.data != null && bean.data.user_info != null) {
			String tem = user_role;
			String[] roles = tem.split(",");
			// 如果教练、老师这些角色都有 统一显示 学员的名字
			if (!(tem.equals("1,3,10") || tem.equals("1,10")
					|| tem.equals("2,10") || tem.equals("3,10") || tem.equals("10"))) {
				userDatas.add(new UserData(getString(context, R.string.usercenter_person_wodejiaolian_or_xueyuan),
						R.drawable.person_wodejiaolian_or_xueyuan));//我的教练
			} else {
				userDatas.add(new UserData(getString(context, R.string.usercenter_person_xueyuan),
						R.drawable.person_wodejiaolian_or_xueyuan));
			}

			// TextUtils.equals is null-safe, so a missing flag is treated as "not Y" and the row
			// is skipped.
			if(TextUtils.equals(bean.data.user_info.is_show_shuju_baogao,"Y")){
				userDatas.add(new UserData(getString(context, R.string.coverfragment_shujubaogao),
						R.drawable.shujubaogao));//数据报告
			}
			/**
			 * 考 添加
			 */
			if(TextUtils.equals("Y",bean.data.user_info.is_kaoguan)){
				userDatas.add(new UserData(getString(context, R.string.coverfragment_kpy),
						R.drawable.icon_app_kpyns));//考培云
			}
			/**
			 *  添加体育赛 需要后台返回判断
			 */
			if(TextUtils.equals("1",bean.data.user_info.is_tys)){
				userDatas.add(new UserData(getString(context, R.string.coverfragment_tys),
						R.drawable.icon_app_kpyns));//体育赛
			}
			/**
			 *   VIP权益栏目添加
			 */
			if(TextUtils.equals("Q", user_role)){
				userDatas.add(new UserData(getString(context, R.string.usercenter_person_vipquanyi),
						R.drawable.icon_vip));//VIP权益
			}
		}
		// Only the exact role "4" discards everything built so far and rebuilds a fixed list of
		// eight rows, some with literal labels.
		if (TextUtils.equals("4", user_role)) {
			userDatas.clear();
			userDatas.add(new UserData(getString(context, R.string.usercenter_person_pay_info), R.drawable.person_zhifuxinxi));//支付信息
			userDatas.add(new UserData(getString(context, R.string.usercenter_person_news), R.drawable.person_xiaoxi));//消息
			userDatas.add(new UserData("机构设置", R.drawable.person_gerenshezhi));//机构设置
			userDatas.add(new UserData(getString(context, R.string.cover_articlelist_detail_dialog_shoucang), R.drawable.person_shoucang));//收藏
			userDatas.add(new UserData(getString(context, R.string.erweima), R.drawable.person_erweima));//二维码
			userDatas.add(new UserData(getString(context, R.string.usercenter_person_course_management),
					R.drawable.person_kechengguanli));//课程管理
			userDatas.add(new UserData("关注", R.drawable.person_wodeguanzhu));//关注
			userDatas.add(new UserData(getString(context, R.string.cover_personcenter_systemsetting),
					R.drawable.person_xitongshezhi));//系统设置
		}
		// Appended in every case, so this is always the last row, including after the role "4"
		// rebuild.
		userDatas.add(new UserData(getString(context, R.string.yuejianweilai), R.drawable.ic_yuejianweilai));
		return userDatas;
    }
}
