/*
 * Maps Android layout resource ids and their root-view tag strings to the matching view-binding
 * classes for the layouts listed in this module. A resource id is first turned into a small local
 * id through INTERNAL_LAYOUT_ID_LOOKUP, and getDataBinder then switches on that local id. It
 * checks that the view's tag string matches the expected "layout/<name>_0" form before building
 * the binding object. getLayoutId runs the opposite way, from a tag string back to a resource id,
 * through a separate map in InnerLayoutIdLookup, and convertBrIdToString resolves small
 * binding-variable ids to their names. All tables are static, filled once in static initializers
 * and only read afterwards.
 */
package com.mivilia;

import android.databinding.DataBindingComponent;
import android.databinding.DataBinderMapper;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.mivilia.databinding.AcXiehuiRegListBindingImpl;
import com.mivilia.databinding.ActivitySignupListBindingImpl;
import com.mivilia.databinding.ChooseBaomingPlayer3BindingImpl;
import com.mivilia.databinding.ChooseBaomingPlayer4BindingImpl;
import com.mivilia.databinding.ChooseBaomingPlayer5BindingImpl;
import com.mivilia.databinding.ChooseBaomingPlayerItem2BindingImpl;
import com.mivilia.databinding.ChooseBaomingPlayerItem3BindingImpl;
import com.mivilia.databinding.ChooseBaomingPlayerItem4BindingImpl;
import com.mivilia.databinding.DialogBuyvipBindingImpl;
import com.mivilia.databinding.DialogHnRegAdBindingImpl;
import com.mivilia.databinding.DialogHomeChangepassBindingImpl;
import com.mivilia.databinding.FgGcctlevelBindingImpl;
import com.mivilia.databinding.FlActivityEventEnterBindingImpl;
import com.mivilia.databinding.FragmentSignupListBindingImpl;
import com.mivilia.databinding.HnEditButtonBindingImpl;
import com.mivilia.databinding.HnEditImg0BindingImpl;
import com.mivilia.databinding.HnEditImgBindingImpl;
import com.mivilia.databinding.HnEditInputBindingImpl;
import com.mivilia.databinding.HnEditInputCodeBindingImpl;
import com.mivilia.databinding.HnEditPrice2BindingImpl;
import com.mivilia.databinding.HnEditPriceBindingImpl;
import com.mivilia.databinding.HnEditSelectBindingImpl;
import com.mivilia.databinding.HnEditTitleBindingImpl;
import com.mivilia.databinding.HnEditXieyiBindingImpl;
import com.mivilia.databinding.HnRegActivityBindingImpl;
import com.mivilia.databinding.ItemHomeMainNavBindingImpl;
import com.mivilia.databinding.ItemOrgSpaceProductBindingImpl;
import com.mivilia.databinding.ItemOrgSpaceRealTimeInfoListBindingImpl;
import com.mivilia.databinding.ItemOrgSpaceRealTimeInfoListRootBindingImpl;
import com.mivilia.databinding.ItemOrgSpaceUserInfoBindingImpl;
import com.mivilia.databinding.ItemOrgSpaceVideoBindingImpl;
import com.mivilia.databinding.ItemOrgSpaceVideoListBindingImpl;
import com.mivilia.databinding.ItemSchoolPhotoShowChildBindingImpl;
import com.mivilia.databinding.ItemSchoolSpaceAreaBindingImpl;
import com.mivilia.databinding.ItemSchoolSpaceInfoNewsBindingImpl;
import com.mivilia.databinding.ItemSchoolSpaceInfoNewsListBindingImpl;
import com.mivilia.databinding.ItemSchoolSpacePhotoRvBindingImpl;
import com.mivilia.databinding.ItemSchoolVideoPhotoShowChildBindingImpl;
import com.mivilia.databinding.ItemSpaceHorViewBindingImpl;
import com.mivilia.databinding.LyItemUserGcctJigouListBindingImpl;
import com.mivilia.databinding.LySelectGridBindingImpl;
import com.mivilia.databinding.LySelectGridViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 42 layouts handled here must appear in three places that are kept in step by hand: a
 * LAYOUT_ constant with its INTERNAL_LAYOUT_ID_LOOKUP entry, a case in the single-view
 * getDataBinder, and an entry in InnerLayoutIdLookup. If a layout is added to only some of them,
 * lookups by resource id and lookups by tag will disagree for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 42 in alphabetical order of the layout names. They start at 1
   * because SparseIntArray.get returns 0 for a missing key, so 0 must never be a real local id. A
   * maintainer adding a layout should take the next unused positive number, 43, rather than reuse
   * a number or use 0.
   */
  private static final int LAYOUT_ACXIEHUIREGLIST = 1;

  private static final int LAYOUT_ACTIVITYSIGNUPLIST = 2;

  private static final int LAYOUT_CHOOSEBAOMINGPLAYER3 = 3;

  private static final int LAYOUT_CHOOSEBAOMINGPLAYER4 = 4;

  private static final int LAYOUT_CHOOSEBAOMINGPLAYER5 = 5;

  private static final int LAYOUT_CHOOSEBAOMINGPLAYERITEM2 = 6;

  private static final int LAYOUT_CHOOSEBAOMINGPLAYERITEM3 = 7;

  private static final int LAYOUT_CHOOSEBAOMINGPLAYERITEM4 = 8;

  private static final int LAYOUT_DIALOGBUYVIP = 9;

  private static final int LAYOUT_DIALOGHNREGAD = 10;

  private static final int LAYOUT_DIALOGHOMECHANGEPASS = 11;

  private static final int LAYOUT_FGGCCTLEVEL = 12;

  private static final int LAYOUT_FLACTIVITYEVENTENTER = 13;

  private static final int LAYOUT_FRAGMENTSIGNUPLIST = 14;

  private static final int LAYOUT_HNEDITBUTTON = 15;

  private static final int LAYOUT_HNEDITIMG = 16;

  /**
   * Takes 17, directly after LAYOUT_HNEDITIMG at 16. The names differ only by the trailing 0, but
   * they are separate layouts with separate tags and separate binding classes.
   */
  private static final int LAYOUT_HNEDITIMG0 = 17;

  private static final int LAYOUT_HNEDITINPUT = 18;

  private static final int LAYOUT_HNEDITINPUTCODE = 19;

  private static final int LAYOUT_HNEDITPRICE = 20;

  /**
   * Belongs to the resource hn_edit_price_2, whose tag is "layout/hn_edit_price_2_0". The
   * underscore before the 2 is kept in the resource name and the tag even though it is dropped
   * from this constant.
   */
  private static final int LAYOUT_HNEDITPRICE2 = 21;

  private static final int LAYOUT_HNEDITSELECT = 22;

  private static final int LAYOUT_HNEDITTITLE = 23;

  private static final int LAYOUT_HNEDITXIEYI = 24;

  private static final int LAYOUT_HNREGACTIVITY = 25;

  private static final int LAYOUT_ITEMHOMEMAINNAV = 26;

  private static final int LAYOUT_ITEMORGSPACEPRODUCT = 27;

  private static final int LAYOUT_ITEMORGSPACEREALTIMEINFOLIST = 28;

  private static final int LAYOUT_ITEMORGSPACEREALTIMEINFOLISTROOT = 29;

  private static final int LAYOUT_ITEMORGSPACEUSERINFO = 30;

  private static final int LAYOUT_ITEMORGSPACEVIDEO = 31;

  private static final int LAYOUT_ITEMORGSPACEVIDEOLIST = 32;

  private static final int LAYOUT_ITEMSCHOOLPHOTOSHOWCHILD = 33;

  private static final int LAYOUT_ITEMSCHOOLSPACEAREA = 34;

  private static final int LAYOUT_ITEMSCHOOLSPACEINFONEWS = 35;

  private static final int LAYOUT_ITEMSCHOOLSPACEINFONEWSLIST = 36;

  private static final int LAYOUT_ITEMSCHOOLSPACEPHOTORV = 37;

  private static final int LAYOUT_ITEMSCHOOLVIDEOPHOTOSHOWCHILD = 38;

  private static final int LAYOUT_ITEMSPACEHORVIEW = 39;

  private static final int LAYOUT_LYITEMUSERGCCTJIGOULIST = 40;

  private static final int LAYOUT_LYSELECTGRID = 41;

  /**
   * This is the highest local id, and it equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to the HashMap in InnerLayoutIdLookup. That means neither table
   * has to grow while its static block fills it.
   */
  private static final int LAYOUT_LYSELECTGRIDVIEW = 42;

  /**
   * Converts resource ids, which are large and scattered int values from R.layout, into the
   * compact range 1..42 that the switch in getDataBinder uses. A lookup for any id not put here
   * returns 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // For example, R.layout.ac_xiehui_reg_list maps to 1, so getDataBinder later enters the
    // LAYOUT_ACXIEHUIREGLIST case for that resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_xiehui_reg_list, LAYOUT_ACXIEHUIREGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup_list, LAYOUT_ACTIVITYSIGNUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_baoming_player3, LAYOUT_CHOOSEBAOMINGPLAYER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_baoming_player4, LAYOUT_CHOOSEBAOMINGPLAYER4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_baoming_player5, LAYOUT_CHOOSEBAOMINGPLAYER5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_baoming_player_item2, LAYOUT_CHOOSEBAOMINGPLAYERITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_baoming_player_item3, LAYOUT_CHOOSEBAOMINGPLAYERITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_baoming_player_item4, LAYOUT_CHOOSEBAOMINGPLAYERITEM4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buyvip, LAYOUT_DIALOGBUYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hn_reg_ad, LAYOUT_DIALOGHNREGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_changepass, LAYOUT_DIALOGHOMECHANGEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fg_gcctlevel, LAYOUT_FGGCCTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fl_activity_event_enter, LAYOUT_FLACTIVITYEVENTENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_list, LAYOUT_FRAGMENTSIGNUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hn_edit_button, LAYOUT_HNEDITBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hn_edit_img, LAYOUT_HNEDITIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hn_edit_img0, LAYOUT_HNEDITIMG0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hn_edit_input, LAYOUT_HNEDITINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hn_edit_input_code, LAYOUT_HNEDITINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hn_edit_price, LAYOUT_HNEDITPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hn_edit_price_2, LAYOUT_HNEDITPRICE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hn_edit_select, LAYOUT_HNEDITSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hn_edit_title, LAYOUT_HNEDITTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hn_edit_xieyi, LAYOUT_HNEDITXIEYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hn_reg_activity, LAYOUT_HNREGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_main_nav, LAYOUT_ITEMHOMEMAINNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_org_space_product, LAYOUT_ITEMORGSPACEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_org_space_real_time_info_list, LAYOUT_ITEMORGSPACEREALTIMEINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_org_space_real_time_info_list_root, LAYOUT_ITEMORGSPACEREALTIMEINFOLISTROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_org_space_user_info, LAYOUT_ITEMORGSPACEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_org_space_video, LAYOUT_ITEMORGSPACEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_org_space_video_list, LAYOUT_ITEMORGSPACEVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_photo_show_child, LAYOUT_ITEMSCHOOLPHOTOSHOWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_space_area, LAYOUT_ITEMSCHOOLSPACEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_space_info_news, LAYOUT_ITEMSCHOOLSPACEINFONEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_space_info_news_list, LAYOUT_ITEMSCHOOLSPACEINFONEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_space_photo_rv, LAYOUT_ITEMSCHOOLSPACEPHOTORV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_school_video_photo_show_child, LAYOUT_ITEMSCHOOLVIDEOPHOTOSHOWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space_hor_view, LAYOUT_ITEMSPACEHORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_item_user_gcct_jigou_list, LAYOUT_LYITEMUSERGCCTJIGOULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_select_grid, LAYOUT_LYSELECTGRID);
    // Every R.layout entry here must be distinct. Putting the same resource id twice would let the
    // later put overwrite the earlier local id, and one of the switch cases could then never be
    // reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ly_select_grid_view, LAYOUT_LYSELECTGRIDVIEW);
  }

  /**
   * Returns three other DataBinderMapper instances, one being the library's baseAdapters mapper
   * and two belonging to other packages. They cover layouts and variables that are not listed in
   * this class. A new list and new mapper instances are built on each call, and the list capacity
   * of 3 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lornenex.baselib.DataBinderMapperImpl());
    result.add(new com.h.appointment.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view inflated from layoutId. It returns null only when
   * layoutId is not one of this class's 42 layouts. For a known layout it either returns a new
   * binding instance or throws, and it never returns null in that case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that was never put into the table, the value is 0 and falls through to the
    // final return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check is > 0 rather than != 0, so only the positive ids 1..42 stored above can enter the
    // switch.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. That way views from other
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error rather than as "not
      // mine". The exception is a RuntimeException, not IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with exactly one string literal. A match constructs the binding
      // with the given component and view, and anything else, including a tag of another type,
      // throws IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACXIEHUIREGLIST: {
          // The expected tag is "layout/" plus the resource name plus "_0", the same key that
          // InnerLayoutIdLookup maps back to R.layout.ac_xiehui_reg_list. equals is called on the
          // literal, so a tag that is not a String simply fails the match instead of raising a
          // ClassCastException.
          if ("layout/ac_xiehui_reg_list_0".equals(tag)) {
            return new AcXiehuiRegListBindingImpl(component, view);
          }
          // Reached when the view carries a tag, but not this layout's tag. For example, a root
          // tagged "layout/activity_signup_list_0" and passed with R.layout.ac_xiehui_reg_list
          // ends up here, and its tag appears in the message.
          throw new IllegalArgumentException("The tag for ac_xiehui_reg_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPLIST: {
          if ("layout/activity_signup_list_0".equals(tag)) {
            return new ActivitySignupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEBAOMINGPLAYER3: {
          if ("layout/choose_baoming_player3_0".equals(tag)) {
            return new ChooseBaomingPlayer3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_baoming_player3 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEBAOMINGPLAYER4: {
          if ("layout/choose_baoming_player4_0".equals(tag)) {
            return new ChooseBaomingPlayer4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_baoming_player4 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEBAOMINGPLAYER5: {
          if ("layout/choose_baoming_player5_0".equals(tag)) {
            return new ChooseBaomingPlayer5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_baoming_player5 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEBAOMINGPLAYERITEM2: {
          if ("layout/choose_baoming_player_item2_0".equals(tag)) {
            return new ChooseBaomingPlayerItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_baoming_player_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEBAOMINGPLAYERITEM3: {
          if ("layout/choose_baoming_player_item3_0".equals(tag)) {
            return new ChooseBaomingPlayerItem3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_baoming_player_item3 is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEBAOMINGPLAYERITEM4: {
          if ("layout/choose_baoming_player_item4_0".equals(tag)) {
            return new ChooseBaomingPlayerItem4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_baoming_player_item4 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBUYVIP: {
          if ("layout/dialog_buyvip_0".equals(tag)) {
            return new DialogBuyvipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buyvip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHNREGAD: {
          if ("layout/dialog_hn_reg_ad_0".equals(tag)) {
            return new DialogHnRegAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_hn_reg_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMECHANGEPASS: {
          if ("layout/dialog_home_changepass_0".equals(tag)) {
            return new DialogHomeChangepassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_changepass is invalid. Received: " + tag);
        }
        case  LAYOUT_FGGCCTLEVEL: {
          if ("layout/fg_gcctlevel_0".equals(tag)) {
            return new FgGcctlevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_gcctlevel is invalid. Received: " + tag);
        }
        case  LAYOUT_FLACTIVITYEVENTENTER: {
          if ("layout/fl_activity_event_enter_0".equals(tag)) {
            return new FlActivityEventEnterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fl_activity_event_enter is invalid. Received: " + tag);
        }
        // The fragment_signup_list and activity_signup_list layouts have distinct tags and binding
        // classes, so a root view from one cannot be bound with the other's resource id.
        case  LAYOUT_FRAGMENTSIGNUPLIST: {
          if ("layout/fragment_signup_list_0".equals(tag)) {
            return new FragmentSignupListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HNEDITBUTTON: {
          if ("layout/hn_edit_button_0".equals(tag)) {
            return new HnEditButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hn_edit_button is invalid. Received: " + tag);
        }
        case  LAYOUT_HNEDITIMG: {
          if ("layout/hn_edit_img_0".equals(tag)) {
            return new HnEditImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hn_edit_img is invalid. Received: " + tag);
        }
        // Matching is by full string equality, so "layout/hn_edit_img_0" from case 16 does not
        // satisfy this case. Only "layout/hn_edit_img0_0" does.
        case  LAYOUT_HNEDITIMG0: {
          if ("layout/hn_edit_img0_0".equals(tag)) {
            return new HnEditImg0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hn_edit_img0 is invalid. Received: " + tag);
        }
        case  LAYOUT_HNEDITINPUT: {
          if ("layout/hn_edit_input_0".equals(tag)) {
            return new HnEditInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hn_edit_input is invalid. Received: " + tag);
        }
        case  LAYOUT_HNEDITINPUTCODE: {
          if ("layout/hn_edit_input_code_0".equals(tag)) {
            return new HnEditInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hn_edit_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_HNEDITPRICE: {
          if ("layout/hn_edit_price_0".equals(tag)) {
            return new HnEditPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hn_edit_price is invalid. Received: " + tag);
        }
        // The tag keeps the underscore from the resource name hn_edit_price_2 and then adds "_0",
        // so the expected string is "layout/hn_edit_price_2_0", not "layout/hn_edit_price2_0".
        case  LAYOUT_HNEDITPRICE2: {
          if ("layout/hn_edit_price_2_0".equals(tag)) {
            return new HnEditPrice2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hn_edit_price_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_HNEDITSELECT: {
          if ("layout/hn_edit_select_0".equals(tag)) {
            return new HnEditSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hn_edit_select is invalid. Received: " + tag);
        }
        case  LAYOUT_HNEDITTITLE: {
          if ("layout/hn_edit_title_0".equals(tag)) {
            return new HnEditTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hn_edit_title is invalid. Received: " + tag);
        }
        case  LAYOUT_HNEDITXIEYI: {
          if ("layout/hn_edit_xieyi_0".equals(tag)) {
            return new HnEditXieyiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hn_edit_xieyi is invalid. Received: " + tag);
        }
        case  LAYOUT_HNREGACTIVITY: {
          if ("layout/hn_reg_activity_0".equals(tag)) {
            return new HnRegActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hn_reg_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMAINNAV: {
          if ("layout/item_home_main_nav_0".equals(tag)) {
            return new ItemHomeMainNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_main_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORGSPACEPRODUCT: {
          if ("layout/item_org_space_product_0".equals(tag)) {
            return new ItemOrgSpaceProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_org_space_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORGSPACEREALTIMEINFOLIST: {
          if ("layout/item_org_space_real_time_info_list_0".equals(tag)) {
            return new ItemOrgSpaceRealTimeInfoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_org_space_real_time_info_list is invalid. Received: " + tag);
        }
        // This is a separate layout from LAYOUT_ITEMORGSPACEREALTIMEINFOLIST. One expected tag is
        // a prefix of the other, but equals requires the whole string, so
        // "layout/item_org_space_real_time_info_list_0" does not match here.
        case  LAYOUT_ITEMORGSPACEREALTIMEINFOLISTROOT: {
          if ("layout/item_org_space_real_time_info_list_root_0".equals(tag)) {
            return new ItemOrgSpaceRealTimeInfoListRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_org_space_real_time_info_list_root is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORGSPACEUSERINFO: {
          if ("layout/item_org_space_user_info_0".equals(tag)) {
            return new ItemOrgSpaceUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_org_space_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORGSPACEVIDEO: {
          if ("layout/item_org_space_video_0".equals(tag)) {
            return new ItemOrgSpaceVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_org_space_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORGSPACEVIDEOLIST: {
          if ("layout/item_org_space_video_list_0".equals(tag)) {
            return new ItemOrgSpaceVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_org_space_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOLPHOTOSHOWCHILD: {
          if ("layout/item_school_photo_show_child_0".equals(tag)) {
            return new ItemSchoolPhotoShowChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school_photo_show_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOLSPACEAREA: {
          if ("layout/item_school_space_area_0".equals(tag)) {
            return new ItemSchoolSpaceAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school_space_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOLSPACEINFONEWS: {
          if ("layout/item_school_space_info_news_0".equals(tag)) {
            return new ItemSchoolSpaceInfoNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school_space_info_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOLSPACEINFONEWSLIST: {
          if ("layout/item_school_space_info_news_list_0".equals(tag)) {
            return new ItemSchoolSpaceInfoNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school_space_info_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOLSPACEPHOTORV: {
          if ("layout/item_school_space_photo_rv_0".equals(tag)) {
            return new ItemSchoolSpacePhotoRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school_space_photo_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOLVIDEOPHOTOSHOWCHILD: {
          if ("layout/item_school_video_photo_show_child_0".equals(tag)) {
            return new ItemSchoolVideoPhotoShowChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school_video_photo_show_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPACEHORVIEW: {
          if ("layout/item_space_hor_view_0".equals(tag)) {
            return new ItemSpaceHorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space_hor_view is invalid. Received: " + tag);
        }
        // Like every other case, this one either returns a new binding object or throws, so
        // control never continues to the next case.
        case  LAYOUT_LYITEMUSERGCCTJIGOULIST: {
          if ("layout/ly_item_user_gcct_jigou_list_0".equals(tag)) {
            return new LyItemUserGcctJigouListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_item_user_gcct_jigou_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LYSELECTGRID: {
          if ("layout/ly_select_grid_0".equals(tag)) {
            return new LySelectGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_select_grid is invalid. Received: " + tag);
        }
        // This is the last case, for local id 42. The switch has no default, and since all 42
        // local ids have cases, any id read from the table is handled above.
        case  LAYOUT_LYSELECTGRIDVIEW: {
          if ("layout/ly_select_grid_view_0".equals(tag)) {
            return new LySelectGridViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ly_select_grid_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, that is, when layoutId is not one of this class's
    // layouts. Callers must treat null as "no binding here" rather than as a failure.
    return null;
  }

  /**
   * This variant takes several root views for one layout. Only views[0] is inspected, and no case
   * exists in its switch, so every path that does not throw ends by returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the layout lookup. This also keeps the views[0]
    // read below from throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining elements of views are never read, so a
      // null element beyond index 0 does not matter here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view method, a known layout with an untagged first view throws. That
        // happens even though the empty switch below would have returned null anyway.
        throw new RuntimeException("view must have a tag");
      }
      // No layout in this class has a case here, so control always falls out of the switch to
      // return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Performs the reverse of the tag check in getDataBinder, turning a tag such as
   * "layout/dialog_buyvip_0" back into R.layout.dialog_buyvip. It returns 0 for a null tag or any
   * string not in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // The explicit null check gives 0 directly, without relying on how the map treats a null key.
    if (tag == null) {
      return 0;
    }
    // Accessing InnerLayoutIdLookup here triggers its static initializer on first use, so the map
    // is filled before get runs. get returns null for an unknown tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only on the non-null branch, which avoids a NullPointerException for
    // unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding-variable id to its name using InnerBrLookup. Ids 0 to 3 give "_all",
   * "data", "jianhuren" and "status". Any other id, such as 4 or -1, returns null because
   * SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class whose table is built the first time convertBrIdToString touches sKeys, not when
   * the outer class loads. The capacity of 4 matches the four entries put below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is paired with "_all", and each following id names one variable. The ids must stay
      // unique, because a second put with the same key would replace the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "jianhuren");
      sKeys.put(3, "status");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId. It is built on first access, and each
   * key is the same literal that the matching getDataBinder case compares against. The capacity of
   * 42 matches the number of entries, so the table is filled without resizing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // For example, "layout/ac_xiehui_reg_list_0" maps to R.layout.ac_xiehui_reg_list. If a tag
      // string here differs from the one in the switch, getLayoutId and getDataBinder will
      // disagree about that layout.
      sKeys.put("layout/ac_xiehui_reg_list_0", R.layout.ac_xiehui_reg_list);
      sKeys.put("layout/activity_signup_list_0", R.layout.activity_signup_list);
      sKeys.put("layout/choose_baoming_player3_0", R.layout.choose_baoming_player3);
      sKeys.put("layout/choose_baoming_player4_0", R.layout.choose_baoming_player4);
      sKeys.put("layout/choose_baoming_player5_0", R.layout.choose_baoming_player5);
      sKeys.put("layout/choose_baoming_player_item2_0", R.layout.choose_baoming_player_item2);
      sKeys.put("layout/choose_baoming_player_item3_0", R.layout.choose_baoming_player_item3);
      sKeys.put("layout/choose_baoming_player_item4_0", R.layout.choose_baoming_player_item4);
      sKeys.put("layout/dialog_buyvip_0", R.layout.dialog_buyvip);
      sKeys.put("layout/dialog_hn_reg_ad_0", R.layout.dialog_hn_reg_ad);
      sKeys.put("layout/dialog_home_changepass_0", R.layout.dialog_home_changepass);
      sKeys.put("layout/fg_gcctlevel_0", R.layout.fg_gcctlevel);
      sKeys.put("layout/fl_activity_event_enter_0", R.layout.fl_activity_event_enter);
      sKeys.put("layout/fragment_signup_list_0", R.layout.fragment_signup_list);
      sKeys.put("layout/hn_edit_button_0", R.layout.hn_edit_button);
      sKeys.put("layout/hn_edit_img_0", R.layout.hn_edit_img);
      sKeys.put("layout/hn_edit_img0_0", R.layout.hn_edit_img0);
      sKeys.put("layout/hn_edit_input_0", R.layout.hn_edit_input);
      sKeys.put("layout/hn_edit_input_code_0", R.layout.hn_edit_input_code);
      sKeys.put("layout/hn_edit_price_0", R.layout.hn_edit_price);
      sKeys.put("layout/hn_edit_price_2_0", R.layout.hn_edit_price_2);
      sKeys.put("layout/hn_edit_select_0", R.layout.hn_edit_select);
      sKeys.put("layout/hn_edit_title_0", R.layout.hn_edit_title);
      sKeys.put("layout/hn_edit_xieyi_0", R.layout.hn_edit_xieyi);
      sKeys.put("layout/hn_reg_activity_0", R.layout.hn_reg_activity);
      sKeys.put("layout/item_home_main_nav_0", R.layout.item_home_main_nav);
      sKeys.put("layout/item_org_space_product_0", R.layout.item_org_space_product);
      sKeys.put("layout/item_org_space_real_time_info_list_0", R.layout.item_org_space_real_time_info_list);
      sKeys.put("layout/item_org_space_real_time_info_list_root_0", R.layout.item_org_space_real_time_info_list_root);
      sKeys.put("layout/item_org_space_user_info_0", R.layout.item_org_space_user_info);
      sKeys.put("layout/item_org_space_video_0", R.layout.item_org_space_video);
      sKeys.put("layout/item_org_space_video_list_0", R.layout.item_org_space_video_list);
      sKeys.put("layout/item_school_photo_show_child_0", R.layout.item_school_photo_show_child);
      sKeys.put("layout/item_school_space_area_0", R.layout.item_school_space_area);
      sKeys.put("layout/item_school_space_info_news_0", R.layout.item_school_space_info_news);
      sKeys.put("layout/item_school_space_info_news_list_0", R.layout.item_school_space_info_news_list);
      sKeys.put("layout/item_school_space_photo_rv_0", R.layout.item_school_space_photo_rv);
      sKeys.put("layout/item_school_video_photo_show_child_0", R.layout.item_school_video_photo_show_child);
      sKeys.put("layout/item_space_hor_view_0", R.layout.item_space_hor_view);
      sKeys.put("layout/ly_item_user_gcct_jigou_list_0", R.layout.ly_item_user_gcct_jigou_list);
      sKeys.put("layout/ly_select_grid_0", R.layout.ly_select_grid);
      // This is the last of the 42 entries, one for each LAYOUT_ constant. It has to stay in step
      // with the INTERNAL_LAYOUT_ID_LOOKUP entry and the switch case for ly_select_grid_view.
      sKeys.put("layout/ly_select_grid_view_0", R.layout.ly_select_grid_view);
    }
  }
}
