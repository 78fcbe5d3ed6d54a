package com.mivilia.community;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

/**
 * Invite a friend from the phone's contacts: picks a contact and opens the invitation
 * (CommunityAddfriendAddSendActivity, extras "name" and "tel").
 */
public class CommunityAddfriendAddActivity extends Activity {
	private static final int PICK_CONTACT = 1;
	/** Set by the invitation screen when the user goes on inviting (this screen opens again). */
	public static boolean again;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		again = false;
		startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK_CONTACT && resultCode == RESULT_OK && data != null && data.getData() != null) {
			Cursor cursor = getContentResolver().query(data.getData(), new String[]{
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					startActivity(new Intent(this, CommunityAddfriendAddSendActivity.class)
							.putExtra("name", cursor.getString(0)).putExtra("tel", cursor.getString(1)));
				}
				cursor.close();
			}
		}
		finish();
	}
}
