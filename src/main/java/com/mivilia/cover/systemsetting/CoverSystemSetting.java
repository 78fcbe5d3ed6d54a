/*
 * Runs the settings screen: a push on/off flag stored in SharedPreferences, cache clearing, links
 * to the introduction, statement and feedback screens, a version dialog and account cancellation.
 * onCreate wires the row listeners and starts two DataLoader fetches that fill xieyi and yonghu;
 * the tableRowYinsi and tableRowYonghu rows later pass those strings to FocusLink. The flag lives
 * under key in the dir preferences file. setIt_push writes it and setIt_pushText reads it back
 * through is_push, so writes must come before the label refresh. Cancellation goes through zhuXiao
 * and then, only on server success, through logout, which wipes stored login data and reopens
 * HomeMainActivity.
 */
package com.mivilia.cover.systemsetting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.SharedPreferencesUtils;
import com.mivilia.tool.fileTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.module.home_page.ui.activity.HomeMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;

import app.feedback.nav.FeedbackNavigator;

/**
 * 系统设置默认页面
 */
public class CoverSystemSetting extends AppCompatActivity {

  /**
   * Name of the preferences file holding the push flag; is_push and setIt_push must use the same
   * file name and key to see each other's value.
   */
  static final String dir = "system_setting";
  static final String key = "is_push";

  private static final String TAG = "CoverSystemSetting";

  /**
   * Reads the push flag through any Context. It returns true when the flag was never written, so a
   * fresh install shows push as enabled.
   */
  public static boolean is_push(Context context) {
    SharedPreferences sp = context.getSharedPreferences(dir, MODE_PRIVATE);
    return sp.getBoolean(key, true);
  }

  /**
   * Filled from o.toString() by the two DataLoader callbacks in onCreate. Until those succeed, the
   * rows that open them pass an empty string to FocusLink.
   */
  String xieyi = "";
  String yonghu = "";

  /**
   * Asks for confirmation, then clears the bitmap cache and empties three folders in turn:
   * lornenex under the SD path, the external cache dir and the internal cache dir.
   */
  public void clear_cache(View view) {
    new AlertDialog.Builder(this)
        .setTitle("清理缓存").setNegativeButton("取消", (d, w) -> d.dismiss())
        .setPositiveButton("确定", (d, w) -> {
          d.dismiss();
          mToast.show(this, getResources().getString(R.string.cover_system_setting_beginclearcache));
          xutilsBitmap.getBitmapUtils(this).clearCache();

          File file = new File(tool.getSDPath(), "lornenex");
          // 获取SDCard指定目录下
          try {
            // Each deletion has its own try, so an IOException in one folder is only printed and
            // the next folder is still cleared; the success toast at the end is shown either way.
            fileTool.deleteFolderFile(file.getAbsolutePath(), false);
          } catch (IOException e1) {
            e1.printStackTrace();
          }

          try {
            // getExternalCacheDir can return null when external storage is unavailable, and
            // that folder is then skipped.
            File externalCache = getExternalCacheDir();
            if (externalCache != null) {
              fileTool.deleteFolderFile(externalCache.getAbsolutePath(), false);
            }
          } catch (IOException e) {
            e.printStackTrace();
          }

          try {
            fileTool.deleteFolderFile(getCacheDir().getAbsolutePath(), false);
          } catch (IOException e) {
            e.printStackTrace();
          }
          mToast.show(this, getResources().getString(R.string.cover_system_setting_clearsuccess));

        }).show();
  }

  /**
   * Offers three choices by index: 0 stores true and resumes JPush, 1 stores false and stops it,
   * and 2 only closes the dialog.
   */
  public void edit_is_push(View view) {
    new AlertDialog.Builder(this).setTitle(
        getResources().getString(R.string.cover_system_setting_tishi)).setItems(
        new String[]{getResources().getString(R.string.cover_system_setting_jieshou),
            getResources().getString(R.string.cover_system_setting_jujue),
            getResources().getString(R.string.cancle)}, (d, which) -> {
          switch (which) {
            case 0:
              // The flag is stored before setIt_pushText runs, because that method takes the label
              // from preferences rather than from the choice made here.
              setIt_push(true);
              setIt_pushText();
              d.dismiss();
              // Restarts the push service, which option 1 may have stopped, and then calls init on
              // it again.
              JPushInterface.resumePush(this);
              JPushInterface.init(this);
              break;
            case 1:
              setIt_push(false);
              setIt_pushText();
              d.dismiss();
              JPushInterface.stopPush(this);
              break;
            case 2:
              d.dismiss();
              break;
            default:
              break;
          }
        }).show();
  }

  public void feedback(View v) {
    FeedbackNavigator.startFeedback(
        this,
        "");
  }

  public void finish(View view) {
    this.finish();
  }

  public void intro(View view) {
    Intent intent = new Intent(this, CoverSystemSettingAbout_IntroduceActivity.class);
    startActivity(intent);
  }

  /**
   * Reached only from zhuXiao after the server accepts the cancellation. It clears the in-memory
   * user, the name and pwd entries of the user preferences and Login_id, resets two
   * Homepage2015Activity statics, then closes this screen and opens HomeMainActivity.
   */
  public void logout() {
    User.user = null;
    SharedPreferences preferences = getSharedPreferences("user", MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    editor.remove("name");
    editor.remove("pwd");
    editor.apply();
    editor.commit();
    SharedPreferencesUtils.removeParam(this, "Login_id");
    com.mivilia.homepage_new.Homepage2015Activity.isZhuXiao = false;
    com.mivilia.homepage_new.Homepage2015Activity.isFrist = 1;
    finish();

    Intent intent = new Intent(this, HomeMainActivity.class);
    startActivity(intent);

  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Log.e(TAG, "onCreate: "+this.getClass().getName() );
    int id = R.layout.cover_system_setting;
    {
      setContentView(id);
      MobclickAgent.onEvent(this, "system_set");
    }
    // Sets the push label from the stored flag once the layout exists, since findViewById needs
    // setContentView to have run first.
    setIt_pushText();
    findViewById(R.id.tableRowYinsi).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        FocusLink.focus_link(CoverSystemSetting.this, "DZGolfWebView", xieyi, "");
      }
    });
    findViewById(R.id.tvBeianhao).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        FocusLink.focus_link(CoverSystemSetting.this, "wap", "https://beian.miit.gov.cn/", "");
      }
    });
    // 注销账号
    findViewById(R.id.tableRow7).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // In the confirmation dialog the negative button only closes it, and only the positive
        // button calls zhuXiao.
        AlertDialog dialog =
            new AlertDialog.Builder(CoverSystemSetting.this).setTitle("提示").setMessage("注销账号后，将不能登录青禾APP，以免您的权益受损，谨慎此操作！").setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                  @Override public void onClick(DialogInterface dialog, int which) {
                  }
                }).setPositiveButton("注销", new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialog, int which) {
                zhuXiao();
              }
            }).create();
        dialog.show();
      }
    });

    findViewById(R.id.tableRowYonghu).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        FocusLink.focus_link(CoverSystemSetting.this, "DZGolfWebView", yonghu, "");
      }
    });
    // The two loads are independent, and each assigns only its own field, so the order in which
    // they finish does not matter.
    new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

      @Override public Object net() {
        return NetWorkGetter.register_agreement();
      }

      @Override public void suc(Object o) {
        xieyi = o.toString();
      }
    }).client(this);

    new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

      @Override public Object net() {
        return NetWorkGetter.yonghu_agreement();
      }

      @Override public void suc(Object o) {
        yonghu = o.toString();
      }
    }).client(this);
  }

  @Override protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);
  }

  /**
   * commit writes synchronously, so the next is_push call reads the new value.
   */
  void setIt_push(boolean is) {
    SharedPreferences sp = getSharedPreferences(dir, MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    editor.putBoolean(key, is);
    editor.commit();
  }

  void setIt_pushText() {
    if (is_push(this)) {
      ((TextView) findViewById(R.id.is_push)).setText(
          getResources().getString(R.string.cover_system_setting_yes));
    } else {
      ((TextView) findViewById(R.id.is_push)).setText(
          getResources().getString(R.string.cover_system_setting_no));
    }
  }

  public void state(View v) {
    Intent intent = new Intent(this, CoverSystemSettingAbout_StateActivity.class);
    startActivity(intent);
  }

  /**
   * Shows tool.getVersionName in a dialog whose single button has a null listener and so only
   * dismisses it.
   */
  public void version(View view) {
    new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.vision)).setMessage(
        tool.getVersionName(this)).setNegativeButton(getResources().getString(R.string.app_ok),
        null).create().show();
  }

  /**
   * Sends the cancellation request through DataLoader. Only a result delivered to suc reaches
   * logout; any other outcome leaves the local login data untouched here.
   */
  void zhuXiao() {
    new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
      @Override public Object net() {
        return NetWorkGetter.zhuXiao();
      }

      @Override public void suc(Object o) {
        logout();
      }
    }).client(this);
  }
}
