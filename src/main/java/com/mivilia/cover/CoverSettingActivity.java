/*
 * Collects a cover's title, text, background and style, then passes them to a preview screen. Two
 * text watchers trim the title and text to a weighted length in which each character accepted by
 * stringTool.isChinese counts as two. The radio group chooses one of two built-in backgrounds,
 * which save writes to a file, or a picked photo whose path is read from the icon's tag. Five
 * separate style buttons are kept exclusive by hand, and the checked button's index becomes style.
 * save opens the preview with request code 4, and a RESULT_OK from the preview is passed back
 * before this screen closes.
 */
package com.mivilia.cover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lornenex.supers.ImageSelectActivity;
import com.mivilia.R;
import com.mivilia.tool.mToast;
import com.mivilia.tool.stringTool;
import com.mivilia.tool.tool;

import java.io.IOException;

public class CoverSettingActivity extends ImageSelectActivity {
	EditText title, content;
	RadioGroup rg;
	TextView num1, num2;
	String bitmapFilePath;
	Bitmap bitmap = null;
	String username;
	int style = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.cover_setting);
		username = getIntent().getStringExtra("username");
		rg = (RadioGroup) this.findViewById(R.id.radioGroup1);
		this.icon = (ImageView) this.findViewById(R.id.upload);
		this.local_id = R.drawable.cover_setting_uploadbtn;

		title = (EditText) this.findViewById(R.id.editText1);
		content = (EditText) this.findViewById(R.id.editText2);
		num1 = (TextView) this.findViewById(R.id.num1);
		num2 = (TextView) this.findViewById(R.id.num2);
		title.addTextChangedListener(new TextWatcher() {

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Builds the longest prefix that fits within 28 weighted units. For example, 14
			// Chinese characters weigh 28, so a 15th raises the total to 30 and the text is cut
			// back to the first 14. setText runs this watcher again on the shorter text, and the
			// cursor is then moved to the end.
			public void afterTextChanged(Editable s) {
				String tem = title.getText().toString();
				char c;
				int num = 0;
				String str = "";
				for (int i = 0; i < tem.length(); i++) {
					c = tem.charAt(i);
					if (stringTool.isChinese(c)) {
						num += 2;
					} else {
						num += 1;
					}
					if (num <= 28) {
						str += c;
					} else {
						title.setText(str);
						break;
					}
					// Runs only for characters that still fit, so the label never shows more than
					// 28.
					num1.setText(num + "/28");
				}
				title.setSelection(title.getText().toString().length());
			}
		});
		content.addTextChangedListener(new TextWatcher() {

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			// Trims the same way as the title, but with a limit of 30 weighted units.
			public void afterTextChanged(Editable s) {
				String tem = content.getText().toString();
				char c;
				int num = 0;
				String str = "";
				for (int i = 0; i < tem.length(); i++) {
					c = tem.charAt(i);
					if (stringTool.isChinese(c)) {
						num += 2;
					} else {
						num += 1;
					}
					if (num <= 30) {
						str += c;
					} else {
						content.setText(str);
						break;
					}
					// The label shows the count against the cut at 30.
					num2.setText(num + "/30");
				}
				content.setSelection(content.getText().toString().length());
			}
		});

		rg = (RadioGroup) this.findViewById(R.id.radioGroup1);
		this.icon = (ImageView) this.findViewById(R.id.upload);
		this.local_id = R.drawable.cover_setting_uploadbtn;

		// All five style buttons share one listener, which unchecks the other four.
		for (int i = 0; i < myRg.length; i++) {
			((RadioButton) findViewById(myRg[i])).setOnCheckedChangeListener(checkedChangeListener);
		}
	}

	public void img1(View view) {
		rg.check(R.id.radio0);
	}

	public void img2(View view) {
		rg.check(R.id.radio1);
	}

	/**
	 * Selects the photo option and also passes the view on to the inherited onClick.
	 */
	public void img3(View view) {
		rg.check(R.id.radio2);
		super.onClick(view);
	}

	/**
	 * The order matters because a button's index here becomes style: radioButton1 gives 0 and
	 * radioButton5 gives 4.
	 */
	int[] myRg = new int[] {
			R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4, R.id.radioButton5
	};

	CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
			// Only a newly checked button acts. Unchecking the others fires this listener again
			// with isChecked false, and that call does nothing.
			if (isChecked) {
				for (int i = 0; i < myRg.length; i++) {
					if (myRg[i] != arg0.getId()) {
						((RadioButton) findViewById(myRg[i])).setChecked(false);
					} else {
						style = i;
					}
				}
			}
		}
	};

	/**
	 * The title and text must both be non-empty. The chosen background is then turned into a file
	 * path before the preview starts.
	 */
	public void save(View view) {
		String title = ((EditText) findViewById(R.id.editText1)).getText().toString();
		if (tool.isStrEmpty(title)) {
			mToast.show(this, getResources().getString(R.string.coversetting_title_no_null));
			return;
		}
		String content = ((EditText) findViewById(R.id.editText2)).getText().toString();
		if (tool.isStrEmpty(content)) {
			mToast.show(this, getResources().getString(R.string.coversetting_content_no_null));
			return;
		}
		Intent i = new Intent(this, CoverSettingPreviewActivity.class);
		int selected = rg.getCheckedRadioButtonId();
		if (selected == R.id.radio0) {
			// Both built-in choices overwrite the same file under the SD path. A failed write is
			// shown as a toast and stops the save.
			bitmapFilePath = tool.getSDPath() + "/lornenex/cover.jpg";
			try {
				tool.saveFile(
						((BitmapDrawable) this.getResources().getDrawable(R.drawable.cover_back)).getBitmap(),
						bitmapFilePath);
			} catch (IOException e) {
				e.printStackTrace();
				mToast.show(this, e.toString());
				return;
			}
		} else if (selected == R.id.radio1) {
			bitmapFilePath = tool.getSDPath() + "/lornenex/cover.jpg";
			try {
				tool.saveFile(
						((BitmapDrawable) this.getResources().getDrawable(R.drawable.cover_setting_bg2_big))
								.getBitmap(), bitmapFilePath);
			} catch (IOException e) {
				e.printStackTrace();
				mToast.show(this, e.toString());
				return;
			}
		} else if (selected == R.id.radio2) {
			// For the photo option, the icon's tag is read as the photo path; a null tag means no
			// photo was picked.
			if (icon.getTag() == null) {
				mToast.show(this, getResources().getString(R.string.please_choose_photo));
				return;
			}
			bitmapFilePath = icon.getTag().toString();
		}
		if (tool.isStrEmpty(bitmapFilePath) && rg.getCheckedRadioButtonId() == R.id.radio2) {
			mToast.show(this, getResources().getString(R.string.uploadphoto_no_null));
			return;
		}
		i.putExtra("bitmapFilePath", bitmapFilePath);
		i.putExtra("style", style);
		i.putExtra("title", title);
		i.putExtra("content", content);
		i.putExtra("user_realname", username);
		// The spinner's selected index is sent, not its text.
		i.putExtra("position", ((Spinner) findViewById(R.id.position)).getSelectedItemPosition());
		// Request code 4 is the one onActivityResult checks for.
		startActivityForResult(i, 4);
	}

	@Override
	public void finish(View view) {
		this.finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A confirmed preview also closes this screen and reports RESULT_OK to the screen that
		// opened it.
		if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}
}
