/*
 * Walks the contest upload's video path under Robolectric. The upload screen opens a chooser whose
 * first row starts SkillMediaActivity, the recorder. The tests register a back camera and a
 * low-quality camcorder profile so the recorder can run, tap the record button twice, then confirm
 * or cancel. The recorder's result carries the file path in _data, and handing that result back to
 * the upload screen must store it in the static Globals.pic_path.
 */
package com.mivilia.skill;

import android.app.Activity;
import android.content.Intent;
import android.media.CamcorderProfile;

import com.mivilia.RouteCase;
import com.mivilia.User;
import com.mivilia.vo.User_info;
import com.mivilia.waika2015.Globals;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The contest upload's recorder: record, stop, confirm; the upload screen takes the video's path. */
public class SkillMediaTest extends RouteCase {

    @Test
    public void recordedVideoGoesBackToTheUpload() throws Exception {
        // User.user is a static; without it, the upload tap starts LoginActivity instead, as
        // SkillRoutesTest shows.
        User.user = new User_info();
        User.user.uid = 7;
        SkillListActivity contest = open(SkillListActivity.class, "jiqiaosai", "", "");
        tap(contest, "上传");
        SkillUploadActivity upload = next(contest, SkillUploadActivity.class);
        tap(upload, com.mivilia.R.id.iv_jiqiao_upload1);
        // Row 0 of the chooser is the recording choice; the started intent must target
        // SkillMediaActivity.
        tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), 0);
        Intent record = shadowOf(upload).getNextStartedActivity();
        assertEquals(SkillMediaActivity.class.getName(), record.getComponent().getClassName());
        // a device with a back camera and its low-quality recording profile
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is registered as back-facing, and the QUALITY_LOW profile below is added
        // under the same id 0.
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(10, CamcorderProfile.QUALITY_LOW, 1, 2, 512, 15, 176, 144, 3, 12000, 8000, 1));
        SkillMediaActivity media = org.robolectric.Robolectric.buildActivity(SkillMediaActivity.class, record).setup().get();
        // The first tap on btn_media starts recording and the second stops it; confirm then must
        // end the recorder with RESULT_OK and a path.
        tap(media, com.mivilia.R.id.btn_media);
        tap(media, com.mivilia.R.id.btn_media);
        tap(media, com.mivilia.R.id.btn_media_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(media).getResultCode());
        Intent data = shadowOf(media).getResultIntent();
        String path = data.getStringExtra("_data");
        assertNotNull(path);
        // receiveResult delivers the recorder's result to the upload screen as a reply to the
        // original record intent.
        shadowOf(upload).receiveResult(record, Activity.RESULT_OK, data);
        assertEquals(path, Globals.pic_path);
    }

    @Test
    public void aSecondTakeAfterCancelRecordsAgain() throws Exception {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(10, CamcorderProfile.QUALITY_LOW, 1, 2, 512, 15, 176, 144, 3, 12000, 8000, 1));
        // Built without an intent, since only the recorder itself is under test here.
        SkillMediaActivity media = org.robolectric.Robolectric.buildActivity(SkillMediaActivity.class).setup().get();
        tap(media, com.mivilia.R.id.btn_media);
        tap(media, com.mivilia.R.id.btn_media);
        tap(media, com.mivilia.R.id.btn_media_cancel);
        tap(media, com.mivilia.R.id.btn_media);
        tap(media, com.mivilia.R.id.btn_media);
        tap(media, com.mivilia.R.id.btn_media_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(media).getResultCode());
        assertNotNull(shadowOf(media).getResultIntent().getStringExtra("_data"));
    }
}
