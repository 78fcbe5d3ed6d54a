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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The contest upload's recorder: record, stop, confirm; the upload screen takes the video's path. */
public class SkillMediaTest extends RouteCase {

    @Test
    public void recordedVideoGoesBackToTheUpload() throws Exception {
        User.user = new User_info();
        User.user.uid = 7;
        SkillListActivity contest = open(SkillListActivity.class, "jiqiaosai", "", "");
        upload(contest).performClick();
        SkillUploadActivity upload = next(contest, SkillUploadActivity.class);
        upload.findViewById(com.mivilia.R.id.iv_jiqiao_upload1).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent record = shadowOf(upload).getNextStartedActivity();
        assertEquals(SkillMediaActivity.class.getName(), record.getComponent().getClassName());
        // a device with a back camera and its low-quality recording profile
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW,
                ShadowCamcorderProfile.createProfile(10, CamcorderProfile.QUALITY_LOW, 1, 2, 512, 15, 176, 144, 3, 12000, 8000, 1));
        SkillMediaActivity media = org.robolectric.Robolectric.buildActivity(SkillMediaActivity.class, record).setup().get();
        media.findViewById(com.mivilia.R.id.btn_media).performClick();
        media.findViewById(com.mivilia.R.id.btn_media).performClick();
        media.findViewById(com.mivilia.R.id.btn_media_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(media).getResultCode());
        Intent data = shadowOf(media).getResultIntent();
        String path = data.getStringExtra("_data");
        assertNotNull(path);
        shadowOf(upload).receiveResult(record, Activity.RESULT_OK, data);
        assertEquals(path, Globals.pic_path);
    }

    /** The contest's upload button. */
    static android.view.View upload(SkillListActivity contest) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        contest.getWindow().getDecorView().findViewsWithText(found, "上传", android.view.View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
