/*
 * Implements the feedback form. The user fills the phone and content fields, and submit runs a
 * DataLoader with this fragment as its callback. net reads both fields, URL-encodes them with
 * tool.urlCode and sends them along with source, the version name and the user id, or "0" when
 * User.user is null. suc shows the returned message and clears both fields only when the error
 * code is "0".
 */
package com.mivilia.cover.systemsetting;

import android.app.LocalActivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.homepage_menu.ActivityFragment;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;

public class CoverSystemSettingAbout_FeedbackFragment extends ActivityFragment
    implements DataLoader.DataCallback {

  private static final String TAG = "CoverSystemSettingAbout";

  private LocalActivityManager mlam;
  private EditText et_phone;
  private EditText et_content;
  private Button submit;

  private String phone;
  private String content;
  private String source = "android";
  private String version;

  @Override public Object net() {

    if (User.user != null) {
      return NetWorkGetter.feedback_action(User.getUidString(),  source, tool.getVersionName(getMyActivity()),tool.urlCode(((EditText) getMyActivity().findViewById(R.id.phone)).getText().toString()),
          tool.urlCode(((EditText) getMyActivity().findViewById(R.id.content)).getText().toString()));
    }
    return NetWorkGetter.feedback_action("0",  source,tool.getVersionName(getMyActivity()),tool.urlCode(((EditText) getMyActivity().findViewById(R.id.phone)).getText().toString()),
        tool.urlCode(((EditText) getMyActivity().findViewById(R.id.content)).getText().toString()));
  }


  @Override public void onActivityCreated(Bundle savedInstanceState) {
    // Uses the host's parent activity when there is one. When there is no parent, it falls back to
    // the host itself.
    mlam = new LocalActivityManager(getMyActivity().getParent(), true);
    if (getMyActivity().getParent() == null) {
      mlam = new LocalActivityManager(getMyActivity(), true);
    }
    mlam.dispatchCreate(savedInstanceState);
    super.onActivityCreated(savedInstanceState);
      AddMenuButton.add(getMyActivity());

    submit = (Button) getMyActivity().findViewById(R.id.submit);
    et_phone = (EditText) getMyActivity().findViewById(R.id.phone);
    et_content = (EditText) getMyActivity().findViewById(R.id.content);
    // Every tap calls client on this same loader, and net then reads the fields as they stand at
    // that moment.
    final DataLoader net = new DataLoader().setDefaultThreadListener(this);
    submit.setOnClickListener(v -> net.client(getMyActivity()));
  }

  @Override public View onCreateView(final LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Log.e(TAG, "onCreateView: " + this.getClass().getName());
    // Inflated with a null parent, so no container applies layout params from the XML root.
    View layout = inflater.inflate(R.layout.cover_systemsetting_about_feedback, null);
    return layout;
  }

  /**
   * The result is treated as a NetWorkError whose message is always shown. Any error other than
   * "0" leaves the input in place so the user can send it again.
   */
  @Override public void suc(Object o) {
    mToast.show(getMyActivity(), ((NetWorkError) o).message);
    if (((NetWorkError) o).error.equals("0")) {
      et_phone.setText("");
      et_content.setText("");
    }
  }
}
