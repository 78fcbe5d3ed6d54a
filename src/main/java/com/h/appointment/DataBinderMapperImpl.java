/*
 * Turns an inflated view into the matching binding object for each of 59 layouts, and answers the
 * reverse and name lookups a data-binding mapper provides. getDataBinder converts an R.layout id
 * into a small internal id (1 to 59) through a static SparseIntArray and insists that the root
 * view carries a tag. It then picks one of two switch methods by buckets of 50 ids, and the chosen
 * case checks that the tag equals "layout/<name>_0" before building the binding. getLayoutId runs
 * the other way, from such a tag string to the R.layout id, through a HashMap held in a nested
 * class, while convertBrIdToString maps a few binding-variable ids to their names. The lookup
 * tables are static, are filled once in static initializers and are only read by the methods here;
 * collectDependencies returns two further mapper instances.
 */
package com.h.appointment;

import android.databinding.DataBinderMapper;

import com.h.appointment.databinding.AcAppAlllistBindingImpl;
import com.h.appointment.databinding.AcAppZixunBindingImpl;
import com.h.appointment.databinding.AcAutoPlanBindingImpl;
import com.h.appointment.databinding.AcCoachSeachListlBindingImpl;
import com.h.appointment.databinding.AcCourseBuyBindingImpl;
import com.h.appointment.databinding.AcCourseDetailBindingImpl;
import com.h.appointment.databinding.AcLessEditoraddBindingImpl;
import com.h.appointment.databinding.AcTextinfoBindingImpl;
import com.h.appointment.databinding.AcUserDetailBindingImpl;
import com.h.appointment.databinding.AcUserSpaceNewBindingImpl;
import com.h.appointment.databinding.AcZixunAlllistBindingImpl;
import com.h.appointment.databinding.AcZixunInfoBindingImpl;
import com.h.appointment.databinding.ActivityMainBindingImpl;
import com.h.appointment.databinding.AppintmentActivityStudentMainBindingImpl;
import com.h.appointment.databinding.DialogAddzixunBindingImpl;
import com.h.appointment.databinding.DialogHuanjiaolianBindingImpl;
import com.h.appointment.databinding.DialogZengkeBindingImpl;
import com.h.appointment.databinding.FgEditInfoBindingImpl;
import com.h.appointment.databinding.FgNextplanBindingImpl;
import com.h.appointment.databinding.FgNextplanNextBindingImpl;
import com.h.appointment.databinding.FgScanInfoBindingImpl;
import com.h.appointment.databinding.FgSetAllPlanBindingImpl;
import com.h.appointment.databinding.FgShoudongPlanBindingImpl;
import com.h.appointment.databinding.FgStatisticsItemOneBindingImpl;
import com.h.appointment.databinding.FgStatisticsItemTowBindingImpl;
import com.h.appointment.databinding.FgStudentAppListBindingImpl;
import com.h.appointment.databinding.FgStudentScoureListBindingImpl;
import com.h.appointment.databinding.FgStudentYuyueBindingImpl;
import com.h.appointment.databinding.FgTongjiBindingImpl;
import com.h.appointment.databinding.ItemSpaceVipImg2BindingImpl;
import com.h.appointment.databinding.LayoutEmplayoutBindingImpl;
import com.h.appointment.databinding.LayoutListBindingImpl;
import com.h.appointment.databinding.LayoutSinglistBindingImpl;
import com.h.appointment.databinding.LayoutTitleBindingImpl;
import com.h.appointment.databinding.LayoutUserSpacePhotoBindingImpl;
import com.h.appointment.databinding.LayoutUserSpaceQiuyuanBindingImpl;
import com.h.appointment.databinding.LayoutUserSpaceVideoBindingImpl;
import com.h.appointment.databinding.LyCoachSeachLefBindingImpl;
import com.h.appointment.databinding.LyCoachSeachRigBindingImpl;
import com.h.appointment.databinding.LyLessEditItemBindingImpl;
import com.h.appointment.databinding.LyLessItemBindingImpl;
import com.h.appointment.databinding.LyLessTimeBindingImpl;
import com.h.appointment.databinding.LySaleHuanjiaolBindingImpl;
import com.h.appointment.databinding.LyStatisticsDetailItemBindingImpl;
import com.h.appointment.databinding.LyStatisticsOneItemBindingImpl;
import com.h.appointment.databinding.LyStudentCourseItemAllImportBindingImpl;
import com.h.appointment.databinding.LyStudentCourseItemBindingImpl;
import com.h.appointment.databinding.LyUserinfoTypeCourseListBindingImpl;
import com.h.appointment.databinding.LyUserinfoTypeSaleBindingImpl;
import com.h.appointment.databinding.LyUserinfoTypeStudentBindingImpl;
import com.h.appointment.databinding.LyWeekItemBindingImpl;
import com.h.appointment.databinding.LyWeekTimeList2BindingImpl;
import com.h.appointment.databinding.LyWeekTimeListBindingImpl;
import com.h.appointment.databinding.LyYuyueCheckCoachitemBindingImpl;
import com.h.appointment.databinding.LyYuyueCheckItemBindingImpl;
import com.h.appointment.databinding.LyYuyueLessonItemBindingImpl;
import com.h.appointment.databinding.LyZixunHomeInfoBindingImpl;
import com.h.appointment.databinding.LyZixunHomeItemBindingImpl;
import com.h.appointment.databinding.LyZixunHomeSeachBindingImpl;

import java.util.ArrayList;

/**
 * Each layout is known by three keys that must stay in step: its R.layout id, a private internal
 * id used by the switches, and the tag string "layout/<name>_0" that its root view must carry.
 * Adding or removing a layout means touching the constant list, the INTERNAL_LAYOUT_ID_LOOKUP
 * block, the matching case in the right bucket method and the InnerLayoutIdLookup map. Leaving one
 * out makes that layout resolve to null in getDataBinder, or makes its tag map to 0 in
 * getLayoutId.
 */
public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  /**
   * Internal ids run from 1 to 59 with no gaps or repeats. 0 is left unused because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as "not one
   * of these layouts". The values also decide the bucket, so renumbering can move a layout between
   * internalGetViewDataBinding0 and internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACAPPALLLIST = 1;
  private static final int LAYOUT_ACAPPZIXUN = 2;
  private static final int LAYOUT_ACAUTOPLAN = 3;
  private static final int LAYOUT_ACCOACHSEACHLISTL = 4;
  private static final int LAYOUT_ACCOURSEBUY = 5;
  private static final int LAYOUT_ACCOURSEDETAIL = 6;
  private static final int LAYOUT_ACLESSEDITORADD = 7;
  private static final int LAYOUT_ACTEXTINFO = 8;
  private static final int LAYOUT_ACUSERDETAIL = 9;
  private static final int LAYOUT_ACUSERSPACENEW = 10;
  private static final int LAYOUT_ACZIXUNALLLIST = 11;
  private static final int LAYOUT_ACZIXUNINFO = 12;
  private static final int LAYOUT_ACTIVITYMAIN = 13;
  private static final int LAYOUT_APPINTMENTACTIVITYSTUDENTMAIN = 14;
  private static final int LAYOUT_DIALOGADDZIXUN = 15;
  private static final int LAYOUT_DIALOGHUANJIAOLIAN = 16;
  private static final int LAYOUT_DIALOGZENGKE = 17;
  private static final int LAYOUT_FGEDITINFO = 18;
  private static final int LAYOUT_FGNEXTPLAN = 19;
  private static final int LAYOUT_FGNEXTPLANNEXT = 20;
  private static final int LAYOUT_FGSCANINFO = 21;
  private static final int LAYOUT_FGSETALLPLAN = 22;
  private static final int LAYOUT_FGSHOUDONGPLAN = 23;
  private static final int LAYOUT_FGSTATISTICSITEMONE = 24;
  private static final int LAYOUT_FGSTATISTICSITEMTOW = 25;
  private static final int LAYOUT_FGSTUDENTAPPLIST = 26;
  private static final int LAYOUT_FGSTUDENTSCOURELIST = 27;
  private static final int LAYOUT_FGSTUDENTYUYUE = 28;
  private static final int LAYOUT_FGTONGJI = 29;
  private static final int LAYOUT_ITEMSPACEVIPIMG2 = 30;
  private static final int LAYOUT_LAYOUTEMPLAYOUT = 31;
  private static final int LAYOUT_LAYOUTLIST = 32;
  private static final int LAYOUT_LAYOUTSINGLIST = 33;
  private static final int LAYOUT_LAYOUTTITLE = 34;
  private static final int LAYOUT_LAYOUTUSERSPACEPHOTO = 35;
  private static final int LAYOUT_LAYOUTUSERSPACEQIUYUAN = 36;
  private static final int LAYOUT_LAYOUTUSERSPACEVIDEO = 37;
  private static final int LAYOUT_LYCOACHSEACHLEF = 38;
  private static final int LAYOUT_LYCOACHSEACHRIG = 39;
  private static final int LAYOUT_LYLESSEDITITEM = 40;
  private static final int LAYOUT_LYLESSITEM = 41;
  private static final int LAYOUT_LYLESSTIME = 42;
  private static final int LAYOUT_LYSALEHUANJIAOL = 43;
  private static final int LAYOUT_LYSTATISTICSDETAILITEM = 44;
  private static final int LAYOUT_LYSTATISTICSONEITEM = 45;
  private static final int LAYOUT_LYSTUDENTCOURSEITEM = 46;
  private static final int LAYOUT_LYSTUDENTCOURSEITEMALLIMPORT = 47;
  private static final int LAYOUT_LYUSERINFOTYPECOURSELIST = 48;
  private static final int LAYOUT_LYUSERINFOTYPESALE = 49;
  /**
   * 50 is the last id of the first bucket: (50 - 1) / 50 = 0, so ly_userinfo_type_student is
   * handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LYUSERINFOTYPESTUDENT = 50;
  /**
   * 51 is the first id of the second bucket: (51 - 1) / 50 = 1, which routes ly_week_item and
   * every later layout to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LYWEEKITEM = 51;
  private static final int LAYOUT_LYWEEKTIMELIST = 52;
  private static final int LAYOUT_LYWEEKTIMELIST2 = 53;
  private static final int LAYOUT_LYYUYUECHECKCOACHITEM = 54;
  private static final int LAYOUT_LYYUYUECHECKITEM = 55;
  private static final int LAYOUT_LYYUYUELESSONITEM = 56;
  private static final int LAYOUT_LYZIXUNHOMEINFO = 57;
  private static final int LAYOUT_LYZIXUNHOMEITEM = 58;
  /**
   * 59 is the largest internal id, and (59 - 1) / 50 = 1, so only buckets 0 and 1 ever occur and
   * getDataBinder needs just two cases. A layout numbered 101 or higher would land in bucket 2,
   * and getDataBinder has no case for it.
   */
  private static final int LAYOUT_LYZIXUNHOMESEACH = 59;
  /**
   * Maps R.layout ids, which are large resource integers, to the compact internal ids above. It is
   * sized for the 59 entries put into it below.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(59);
  static {
    // Filled once when the class is initialised, before any getDataBinder call can read it. The
    // keys are distinct R.layout ids, so no put overwrites an earlier one, and the internal ids
    // stay fixed whatever resource values the layouts receive.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_app_alllist, LAYOUT_ACAPPALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_app_zixun, LAYOUT_ACAPPZIXUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_auto_plan, LAYOUT_ACAUTOPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_coach_seach_listl, LAYOUT_ACCOACHSEACHLISTL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_course_buy, LAYOUT_ACCOURSEBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_course_detail, LAYOUT_ACCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_less_editoradd, LAYOUT_ACLESSEDITORADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_textinfo, LAYOUT_ACTEXTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_user_detail, LAYOUT_ACUSERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_user_space_new, LAYOUT_ACUSERSPACENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_zixun_alllist, LAYOUT_ACZIXUNALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_zixun_info, LAYOUT_ACZIXUNINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appintment_activity_student_main, LAYOUT_APPINTMENTACTIVITYSTUDENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_addzixun, LAYOUT_DIALOGADDZIXUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_huanjiaolian, LAYOUT_DIALOGHUANJIAOLIAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_zengke, LAYOUT_DIALOGZENGKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_edit_info, LAYOUT_FGEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_nextplan, LAYOUT_FGNEXTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_nextplan_next, LAYOUT_FGNEXTPLANNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_scan_info, LAYOUT_FGSCANINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_set_all_plan, LAYOUT_FGSETALLPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_shoudong_plan, LAYOUT_FGSHOUDONGPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_statistics_item_one, LAYOUT_FGSTATISTICSITEMONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_statistics_item_tow, LAYOUT_FGSTATISTICSITEMTOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_student_app_list, LAYOUT_FGSTUDENTAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_student_scoure_list, LAYOUT_FGSTUDENTSCOURELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_student_yuyue, LAYOUT_FGSTUDENTYUYUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_tongji, LAYOUT_FGTONGJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space_vip_img2, LAYOUT_ITEMSPACEVIPIMG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_emplayout, LAYOUT_LAYOUTEMPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_list, LAYOUT_LAYOUTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_singlist, LAYOUT_LAYOUTSINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_space_photo, LAYOUT_LAYOUTUSERSPACEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_space_qiuyuan, LAYOUT_LAYOUTUSERSPACEQIUYUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_user_space_video, LAYOUT_LAYOUTUSERSPACEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_coach_seach_lef, LAYOUT_LYCOACHSEACHLEF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_coach_seach_rig, LAYOUT_LYCOACHSEACHRIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_less_edit_item, LAYOUT_LYLESSEDITITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_less_item, LAYOUT_LYLESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_less_time, LAYOUT_LYLESSTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_sale_huanjiaol, LAYOUT_LYSALEHUANJIAOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_statistics_detail_item, LAYOUT_LYSTATISTICSDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_statistics_one_item, LAYOUT_LYSTATISTICSONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_student_course_item, LAYOUT_LYSTUDENTCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_student_course_item_all_import, LAYOUT_LYSTUDENTCOURSEITEMALLIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_userinfo_type_course_list, LAYOUT_LYUSERINFOTYPECOURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_userinfo_type_sale, LAYOUT_LYUSERINFOTYPESALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_userinfo_type_student, LAYOUT_LYUSERINFOTYPESTUDENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_week_item, LAYOUT_LYWEEKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_week_time_list, LAYOUT_LYWEEKTIMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_week_time_list2, LAYOUT_LYWEEKTIMELIST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_yuyue_check_coachitem, LAYOUT_LYYUYUECHECKCOACHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_yuyue_check_item, LAYOUT_LYYUYUECHECKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_yuyue_lesson_item, LAYOUT_LYYUYUELESSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_zixun_home_info, LAYOUT_LYZIXUNHOMEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_zixun_home_item, LAYOUT_LYZIXUNHOMEITEM);
    // Last of the 59 entries; it pairs with the final case of internalGetViewDataBinding1 and the
    // final put in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_zixun_home_seach, LAYOUT_LYZIXUNHOMESEACH);
  }

  /**
   * Handles internal ids 1 to 50, the first bucket chosen in getDataBinder. Each case compares the
   * view's tag with the one tag string its layout accepts, then builds that layout's binding class
   * from the given component and view. A wrong tag throws IllegalArgumentException naming the
   * layout and echoing what was received, and an id with no case here falls out of the switch and
   * yields null.
   */
  private final android.databinding.ViewDataBinding internalGetViewDataBinding0(
      android.databinding.DataBindingComponent component, android.view.View view, int internalId,
      Object tag) {
    // For example, internalId 29 selects the LAYOUT_FGTONGJI case, which succeeds only when tag is
    // exactly "layout/fg_tongji_0" and then returns a new FgTongjiBindingImpl.
    switch(internalId) {
      case  LAYOUT_ACAPPALLLIST:
        // The literal is on the left of equals, so a null or non-String tag fails the test and
        // reaches the throw below instead of causing a NullPointerException. String.equals returns
        // false for any object that is not an equal String.
        if ("layout/ac_app_alllist_0".equals(tag)) {
          return new AcAppAlllistBindingImpl(component, view);
        }
        // Every case has this shape: return on an exact tag match, otherwise throw. Because of
        // that, no case can fall through into the next one, even without a break.
        throw new IllegalArgumentException("The tag for ac_app_alllist is invalid. Received: " + tag);
      case  LAYOUT_ACAPPZIXUN:
        if ("layout/ac_app_zixun_0".equals(tag)) {
          return new AcAppZixunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_app_zixun is invalid. Received: " + tag);
      case  LAYOUT_ACAUTOPLAN:
        if ("layout/ac_auto_plan_0".equals(tag)) {
          return new AcAutoPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_auto_plan is invalid. Received: " + tag);
      case  LAYOUT_ACCOACHSEACHLISTL:
        if ("layout/ac_coach_seach_listl_0".equals(tag)) {
          return new AcCoachSeachListlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_coach_seach_listl is invalid. Received: " + tag);
      case  LAYOUT_ACCOURSEBUY:
        if ("layout/ac_course_buy_0".equals(tag)) {
          return new AcCourseBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_course_buy is invalid. Received: " + tag);
      case  LAYOUT_ACCOURSEDETAIL:
        if ("layout/ac_course_detail_0".equals(tag)) {
          return new AcCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_course_detail is invalid. Received: " + tag);
      case  LAYOUT_ACLESSEDITORADD:
        if ("layout/ac_less_editoradd_0".equals(tag)) {
          return new AcLessEditoraddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_less_editoradd is invalid. Received: " + tag);
      case  LAYOUT_ACTEXTINFO:
        if ("layout/ac_textinfo_0".equals(tag)) {
          return new AcTextinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_textinfo is invalid. Received: " + tag);
      case  LAYOUT_ACUSERDETAIL:
        if ("layout/ac_user_detail_0".equals(tag)) {
          return new AcUserDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_user_detail is invalid. Received: " + tag);
      case  LAYOUT_ACUSERSPACENEW:
        if ("layout/ac_user_space_new_0".equals(tag)) {
          return new AcUserSpaceNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_user_space_new is invalid. Received: " + tag);
      case  LAYOUT_ACZIXUNALLLIST:
        if ("layout/ac_zixun_alllist_0".equals(tag)) {
          return new AcZixunAlllistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_zixun_alllist is invalid. Received: " + tag);
      case  LAYOUT_ACZIXUNINFO:
        if ("layout/ac_zixun_info_0".equals(tag)) {
          return new AcZixunInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_zixun_info is invalid. Received: " + tag);
      // The trailing _0 is part of the expected string, so a tag such as "layout/activity_main"
      // without it is rejected here with an exception.
      case  LAYOUT_ACTIVITYMAIN:
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case  LAYOUT_APPINTMENTACTIVITYSTUDENTMAIN:
        if ("layout/appintment_activity_student_main_0".equals(tag)) {
          return new AppintmentActivityStudentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for appintment_activity_student_main is invalid. Received: " + tag);
      case  LAYOUT_DIALOGADDZIXUN:
        if ("layout/dialog_addzixun_0".equals(tag)) {
          return new DialogAddzixunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_addzixun is invalid. Received: " + tag);
      case  LAYOUT_DIALOGHUANJIAOLIAN:
        if ("layout/dialog_huanjiaolian_0".equals(tag)) {
          return new DialogHuanjiaolianBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_huanjiaolian is invalid. Received: " + tag);
      case  LAYOUT_DIALOGZENGKE:
        if ("layout/dialog_zengke_0".equals(tag)) {
          return new DialogZengkeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_zengke is invalid. Received: " + tag);
      case  LAYOUT_FGEDITINFO:
        if ("layout/fg_edit_info_0".equals(tag)) {
          return new FgEditInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_edit_info is invalid. Received: " + tag);
      case  LAYOUT_FGNEXTPLAN:
        if ("layout/fg_nextplan_0".equals(tag)) {
          return new FgNextplanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_nextplan is invalid. Received: " + tag);
      case  LAYOUT_FGNEXTPLANNEXT:
        if ("layout/fg_nextplan_next_0".equals(tag)) {
          return new FgNextplanNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_nextplan_next is invalid. Received: " + tag);
      case  LAYOUT_FGSCANINFO:
        if ("layout/fg_scan_info_0".equals(tag)) {
          return new FgScanInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_scan_info is invalid. Received: " + tag);
      case  LAYOUT_FGSETALLPLAN:
        if ("layout/fg_set_all_plan_0".equals(tag)) {
          return new FgSetAllPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_set_all_plan is invalid. Received: " + tag);
      case  LAYOUT_FGSHOUDONGPLAN:
        if ("layout/fg_shoudong_plan_0".equals(tag)) {
          return new FgShoudongPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_shoudong_plan is invalid. Received: " + tag);
      case  LAYOUT_FGSTATISTICSITEMONE:
        if ("layout/fg_statistics_item_one_0".equals(tag)) {
          return new FgStatisticsItemOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_statistics_item_one is invalid. Received: " + tag);
      case  LAYOUT_FGSTATISTICSITEMTOW:
        if ("layout/fg_statistics_item_tow_0".equals(tag)) {
          return new FgStatisticsItemTowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_statistics_item_tow is invalid. Received: " + tag);
      case  LAYOUT_FGSTUDENTAPPLIST:
        if ("layout/fg_student_app_list_0".equals(tag)) {
          return new FgStudentAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_student_app_list is invalid. Received: " + tag);
      case  LAYOUT_FGSTUDENTSCOURELIST:
        if ("layout/fg_student_scoure_list_0".equals(tag)) {
          return new FgStudentScoureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_student_scoure_list is invalid. Received: " + tag);
      case  LAYOUT_FGSTUDENTYUYUE:
        if ("layout/fg_student_yuyue_0".equals(tag)) {
          return new FgStudentYuyueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_student_yuyue is invalid. Received: " + tag);
      case  LAYOUT_FGTONGJI:
        if ("layout/fg_tongji_0".equals(tag)) {
          return new FgTongjiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fg_tongji is invalid. Received: " + tag);
      // The digit 2 belongs to the layout name item_space_vip_img2, while the trailing _0 is the
      // separate suffix that every tag checked in these switches ends with.
      case  LAYOUT_ITEMSPACEVIPIMG2:
        if ("layout/item_space_vip_img2_0".equals(tag)) {
          return new ItemSpaceVipImg2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_space_vip_img2 is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTEMPLAYOUT:
        if ("layout/layout_emplayout_0".equals(tag)) {
          return new LayoutEmplayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emplayout is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTLIST:
        if ("layout/layout_list_0".equals(tag)) {
          return new LayoutListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_list is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTSINGLIST:
        if ("layout/layout_singlist_0".equals(tag)) {
          return new LayoutSinglistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_singlist is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTTITLE:
        if ("layout/layout_title_0".equals(tag)) {
          return new LayoutTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTUSERSPACEPHOTO:
        if ("layout/layout_user_space_photo_0".equals(tag)) {
          return new LayoutUserSpacePhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_space_photo is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTUSERSPACEQIUYUAN:
        if ("layout/layout_user_space_qiuyuan_0".equals(tag)) {
          return new LayoutUserSpaceQiuyuanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_space_qiuyuan is invalid. Received: " + tag);
      case  LAYOUT_LAYOUTUSERSPACEVIDEO:
        if ("layout/layout_user_space_video_0".equals(tag)) {
          return new LayoutUserSpaceVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_user_space_video is invalid. Received: " + tag);
      case  LAYOUT_LYCOACHSEACHLEF:
        if ("layout/ly_coach_seach_lef_0".equals(tag)) {
          return new LyCoachSeachLefBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_coach_seach_lef is invalid. Received: " + tag);
      case  LAYOUT_LYCOACHSEACHRIG:
        if ("layout/ly_coach_seach_rig_0".equals(tag)) {
          return new LyCoachSeachRigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_coach_seach_rig is invalid. Received: " + tag);
      case  LAYOUT_LYLESSEDITITEM:
        if ("layout/ly_less_edit_item_0".equals(tag)) {
          return new LyLessEditItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_less_edit_item is invalid. Received: " + tag);
      case  LAYOUT_LYLESSITEM:
        if ("layout/ly_less_item_0".equals(tag)) {
          return new LyLessItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_less_item is invalid. Received: " + tag);
      case  LAYOUT_LYLESSTIME:
        if ("layout/ly_less_time_0".equals(tag)) {
          return new LyLessTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_less_time is invalid. Received: " + tag);
      case  LAYOUT_LYSALEHUANJIAOL:
        if ("layout/ly_sale_huanjiaol_0".equals(tag)) {
          return new LySaleHuanjiaolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_sale_huanjiaol is invalid. Received: " + tag);
      case  LAYOUT_LYSTATISTICSDETAILITEM:
        if ("layout/ly_statistics_detail_item_0".equals(tag)) {
          return new LyStatisticsDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_statistics_detail_item is invalid. Received: " + tag);
      case  LAYOUT_LYSTATISTICSONEITEM:
        if ("layout/ly_statistics_one_item_0".equals(tag)) {
          return new LyStatisticsOneItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_statistics_one_item is invalid. Received: " + tag);
      // ly_student_course_item (46) and ly_student_course_item_all_import (47) share a prefix, but
      // equals needs the whole tag to match, so neither case accepts the other layout's tag.
      case  LAYOUT_LYSTUDENTCOURSEITEM:
        if ("layout/ly_student_course_item_0".equals(tag)) {
          return new LyStudentCourseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_student_course_item is invalid. Received: " + tag);
      case  LAYOUT_LYSTUDENTCOURSEITEMALLIMPORT:
        if ("layout/ly_student_course_item_all_import_0".equals(tag)) {
          return new LyStudentCourseItemAllImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_student_course_item_all_import is invalid. Received: " + tag);
      case  LAYOUT_LYUSERINFOTYPECOURSELIST:
        if ("layout/ly_userinfo_type_course_list_0".equals(tag)) {
          return new LyUserinfoTypeCourseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_userinfo_type_course_list is invalid. Received: " + tag);
      case  LAYOUT_LYUSERINFOTYPESALE:
        if ("layout/ly_userinfo_type_sale_0".equals(tag)) {
          return new LyUserinfoTypeSaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_userinfo_type_sale is invalid. Received: " + tag);
      // Last case of this bucket (id 50). An id of 51 or more skips every case here and returns
      // null, which is why getDataBinder sends those ids to internalGetViewDataBinding1.
      case  LAYOUT_LYUSERINFOTYPESTUDENT:
        if ("layout/ly_userinfo_type_student_0".equals(tag)) {
          return new LyUserinfoTypeStudentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_userinfo_type_student is invalid. Received: " + tag);
    }
    // Reached only when internalId has no case in this switch, since every case above either
    // returns or throws.
    return null;
  }

  /**
   * Handles internal ids 51 to 59, the second bucket, with the same per-case rules as
   * internalGetViewDataBinding0. Ids 1 to 50 have no case here and would return null.
   */
  private final android.databinding.ViewDataBinding internalGetViewDataBinding1(
      android.databinding.DataBindingComponent component, android.view.View view, int internalId,
      Object tag) {
    // For instance, internalId 53 picks LAYOUT_LYWEEKTIMELIST2 and requires the tag
    // "layout/ly_week_time_list2_0".
    switch(internalId) {
      case  LAYOUT_LYWEEKITEM:
        if ("layout/ly_week_item_0".equals(tag)) {
          return new LyWeekItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_week_item is invalid. Received: " + tag);
      // ly_week_time_list and ly_week_time_list2 are distinct layouts with distinct tags. A view
      // inflated from one is rejected by the other's case because the full strings differ.
      case  LAYOUT_LYWEEKTIMELIST:
        if ("layout/ly_week_time_list_0".equals(tag)) {
          return new LyWeekTimeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_week_time_list is invalid. Received: " + tag);
      case  LAYOUT_LYWEEKTIMELIST2:
        if ("layout/ly_week_time_list2_0".equals(tag)) {
          return new LyWeekTimeList2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_week_time_list2 is invalid. Received: " + tag);
      case  LAYOUT_LYYUYUECHECKCOACHITEM:
        if ("layout/ly_yuyue_check_coachitem_0".equals(tag)) {
          return new LyYuyueCheckCoachitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_yuyue_check_coachitem is invalid. Received: " + tag);
      case  LAYOUT_LYYUYUECHECKITEM:
        if ("layout/ly_yuyue_check_item_0".equals(tag)) {
          return new LyYuyueCheckItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_yuyue_check_item is invalid. Received: " + tag);
      case  LAYOUT_LYYUYUELESSONITEM:
        if ("layout/ly_yuyue_lesson_item_0".equals(tag)) {
          return new LyYuyueLessonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_yuyue_lesson_item is invalid. Received: " + tag);
      case  LAYOUT_LYZIXUNHOMEINFO:
        if ("layout/ly_zixun_home_info_0".equals(tag)) {
          return new LyZixunHomeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_zixun_home_info is invalid. Received: " + tag);
      case  LAYOUT_LYZIXUNHOMEITEM:
        if ("layout/ly_zixun_home_item_0".equals(tag)) {
          return new LyZixunHomeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_zixun_home_item is invalid. Received: " + tag);
      // Highest internal id (59) and the last layout this mapper knows.
      case  LAYOUT_LYZIXUNHOMESEACH:
        if ("layout/ly_zixun_home_seach_0".equals(tag)) {
          return new LyZixunHomeSeachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ly_zixun_home_seach is invalid. Received: " + tag);
    }
    // As in the first bucket, only an id without a case here gets this far.
    return null;
  }

  /**
   * Resolves a binding for a layout whose root is a single view. An unknown layout gives null, and
   * a known layout whose view has no tag throws RuntimeException. A known layout with the wrong
   * tag throws IllegalArgumentException from the bucket method.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
    // SparseIntArray.get answers 0 for a layout id that was never put, so any layout missing from
    // INTERNAL_LAYOUT_ID_LOOKUP arrives here as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids belong to this mapper. For 0 the method goes straight to the final return
    // null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these, so views of other
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits ids into buckets of 50: ids 1 to 50 give (id - 1) / 50 = 0, and ids 51 to 59 give
      // 1. Subtracting 1 first keeps id 50 in bucket 0, since 50 / 50 would be 1. Worked examples:
      // id 13 (activity_main) gives 12 / 50 = 0, and id 57 gives 56 / 50 = 1.
      int numBuckets = (localizedLayoutId - 1) / 50;
      // Only buckets 0 and 1 have cases. Any other value would fall out of this switch to return
      // null, though the current ids never produce one.
      switch(numBuckets) {
        case (0) : {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case (1) : {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts not held in INTERNAL_LAYOUT_ID_LOOKUP, and for a bucket with no case.
    return null;
  }

  /**
   * Overload for a layout whose content is several root views. A null or empty array returns null
   * at once. Otherwise, for a known layout the first view must carry a tag, and because the switch
   * below has no cases, every call that passes the tag check still returns null.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload: 0 means the layout is not one of this mapper's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, this switch selects nothing for any id, and control continues to the return
      // null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check used in the switches: a tag such as "layout/fg_tongji_0" becomes
   * R.layout.fg_tongji. Null and unknown tags both give 0, so a caller cannot tell them apart from
   * the result alone.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns before InnerLayoutIdLookup is touched, so a null tag never causes that holder class
    // to load, and the answer matches the one for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys initialises that nested class and fills its map;
    // later calls reuse the same map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map holds Integer values, so a missing key yields null. This check avoids unboxing null,
    // which would throw NullPointerException, and returns 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 3 are known, and any
   * other id returns null because SparseArray.get answers null for a missing key. For example,
   * convertBrIdToString(1) returns "data".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on each call, holding one new instance of each dependency mapper; the
   * capacity of 2 matches the two entries. The data-binding library's base adapters mapper is
   * added first, then the mapper of a second library module.
   */
  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lornenex.baselib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable names. Under Java's class-initialisation rules, its map is built
   * the first time sKeys is used, and in the code shown only convertBrIdToString reads it.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its 4 entries, keyed 0 to 3.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(4);

    static {
      // Keys are contiguous from 0, with "_all" at 0 and the variable names data, jianhuren and
      // status at 1 to 3. A new name needs its own key here before convertBrIdToString can report
      // it.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "jianhuren");
      sKeys.put(3, "status");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId; it loads on the first getLayoutId call with a
   * non-null tag. Each key must match, character for character, the string tested in the
   * corresponding switch case, or getLayoutId and getDataBinder will disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 59 entries, one per layout, the same set registered in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(59);

    static {
      // Keys follow the pattern "layout/<layout name>_0" and values are the R.layout ids, the
      // inverse of the tag a view of that layout carries. All 59 keys are distinct, so no put
      // replaces an earlier one.
      sKeys.put("layout/ac_app_alllist_0", com.h.appointment.R.layout.ac_app_alllist);
      sKeys.put("layout/ac_app_zixun_0", com.h.appointment.R.layout.ac_app_zixun);
      sKeys.put("layout/ac_auto_plan_0", com.h.appointment.R.layout.ac_auto_plan);
      sKeys.put("layout/ac_coach_seach_listl_0", com.h.appointment.R.layout.ac_coach_seach_listl);
      sKeys.put("layout/ac_course_buy_0", com.h.appointment.R.layout.ac_course_buy);
      sKeys.put("layout/ac_course_detail_0", com.h.appointment.R.layout.ac_course_detail);
      sKeys.put("layout/ac_less_editoradd_0", com.h.appointment.R.layout.ac_less_editoradd);
      sKeys.put("layout/ac_textinfo_0", com.h.appointment.R.layout.ac_textinfo);
      sKeys.put("layout/ac_user_detail_0", com.h.appointment.R.layout.ac_user_detail);
      sKeys.put("layout/ac_user_space_new_0", com.h.appointment.R.layout.ac_user_space_new);
      sKeys.put("layout/ac_zixun_alllist_0", com.h.appointment.R.layout.ac_zixun_alllist);
      sKeys.put("layout/ac_zixun_info_0", com.h.appointment.R.layout.ac_zixun_info);
      sKeys.put("layout/activity_main_0", com.h.appointment.R.layout.activity_main);
      sKeys.put("layout/appintment_activity_student_main_0", com.h.appointment.R.layout.appintment_activity_student_main);
      sKeys.put("layout/dialog_addzixun_0", com.h.appointment.R.layout.dialog_addzixun);
      sKeys.put("layout/dialog_huanjiaolian_0", com.h.appointment.R.layout.dialog_huanjiaolian);
      sKeys.put("layout/dialog_zengke_0", com.h.appointment.R.layout.dialog_zengke);
      sKeys.put("layout/fg_edit_info_0", com.h.appointment.R.layout.fg_edit_info);
      sKeys.put("layout/fg_nextplan_0", com.h.appointment.R.layout.fg_nextplan);
      sKeys.put("layout/fg_nextplan_next_0", com.h.appointment.R.layout.fg_nextplan_next);
      sKeys.put("layout/fg_scan_info_0", com.h.appointment.R.layout.fg_scan_info);
      sKeys.put("layout/fg_set_all_plan_0", com.h.appointment.R.layout.fg_set_all_plan);
      sKeys.put("layout/fg_shoudong_plan_0", com.h.appointment.R.layout.fg_shoudong_plan);
      sKeys.put("layout/fg_statistics_item_one_0", com.h.appointment.R.layout.fg_statistics_item_one);
      sKeys.put("layout/fg_statistics_item_tow_0", com.h.appointment.R.layout.fg_statistics_item_tow);
      sKeys.put("layout/fg_student_app_list_0", com.h.appointment.R.layout.fg_student_app_list);
      sKeys.put("layout/fg_student_scoure_list_0", com.h.appointment.R.layout.fg_student_scoure_list);
      sKeys.put("layout/fg_student_yuyue_0", com.h.appointment.R.layout.fg_student_yuyue);
      sKeys.put("layout/fg_tongji_0", com.h.appointment.R.layout.fg_tongji);
      sKeys.put("layout/item_space_vip_img2_0", com.h.appointment.R.layout.item_space_vip_img2);
      sKeys.put("layout/layout_emplayout_0", com.h.appointment.R.layout.layout_emplayout);
      sKeys.put("layout/layout_list_0", com.h.appointment.R.layout.layout_list);
      sKeys.put("layout/layout_singlist_0", com.h.appointment.R.layout.layout_singlist);
      sKeys.put("layout/layout_title_0", com.h.appointment.R.layout.layout_title);
      sKeys.put("layout/layout_user_space_photo_0", com.h.appointment.R.layout.layout_user_space_photo);
      sKeys.put("layout/layout_user_space_qiuyuan_0", com.h.appointment.R.layout.layout_user_space_qiuyuan);
      sKeys.put("layout/layout_user_space_video_0", com.h.appointment.R.layout.layout_user_space_video);
      sKeys.put("layout/ly_coach_seach_lef_0", com.h.appointment.R.layout.ly_coach_seach_lef);
      sKeys.put("layout/ly_coach_seach_rig_0", com.h.appointment.R.layout.ly_coach_seach_rig);
      sKeys.put("layout/ly_less_edit_item_0", com.h.appointment.R.layout.ly_less_edit_item);
      sKeys.put("layout/ly_less_item_0", com.h.appointment.R.layout.ly_less_item);
      sKeys.put("layout/ly_less_time_0", com.h.appointment.R.layout.ly_less_time);
      sKeys.put("layout/ly_sale_huanjiaol_0", com.h.appointment.R.layout.ly_sale_huanjiaol);
      sKeys.put("layout/ly_statistics_detail_item_0", com.h.appointment.R.layout.ly_statistics_detail_item);
      sKeys.put("layout/ly_statistics_one_item_0", com.h.appointment.R.layout.ly_statistics_one_item);
      sKeys.put("layout/ly_student_course_item_0", com.h.appointment.R.layout.ly_student_course_item);
      sKeys.put("layout/ly_student_course_item_all_import_0", com.h.appointment.R.layout.ly_student_course_item_all_import);
      sKeys.put("layout/ly_userinfo_type_course_list_0", com.h.appointment.R.layout.ly_userinfo_type_course_list);
      sKeys.put("layout/ly_userinfo_type_sale_0", com.h.appointment.R.layout.ly_userinfo_type_sale);
      sKeys.put("layout/ly_userinfo_type_student_0", com.h.appointment.R.layout.ly_userinfo_type_student);
      sKeys.put("layout/ly_week_item_0", com.h.appointment.R.layout.ly_week_item);
      sKeys.put("layout/ly_week_time_list_0", com.h.appointment.R.layout.ly_week_time_list);
      sKeys.put("layout/ly_week_time_list2_0", com.h.appointment.R.layout.ly_week_time_list2);
      sKeys.put("layout/ly_yuyue_check_coachitem_0", com.h.appointment.R.layout.ly_yuyue_check_coachitem);
      sKeys.put("layout/ly_yuyue_check_item_0", com.h.appointment.R.layout.ly_yuyue_check_item);
      sKeys.put("layout/ly_yuyue_lesson_item_0", com.h.appointment.R.layout.ly_yuyue_lesson_item);
      sKeys.put("layout/ly_zixun_home_info_0", com.h.appointment.R.layout.ly_zixun_home_info);
      sKeys.put("layout/ly_zixun_home_item_0", com.h.appointment.R.layout.ly_zixun_home_item);
      // Final entry, matching the last case of internalGetViewDataBinding1 and the last put in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/ly_zixun_home_seach_0", com.h.appointment.R.layout.ly_zixun_home_seach);
    }
  }
}
