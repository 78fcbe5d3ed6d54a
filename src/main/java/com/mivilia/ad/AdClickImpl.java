/*
 * Click listener for one ad view that opens the ad's action through FocusLink, holding its
 * activity only weakly so the listener does not keep a finished screen alive.
 */
package com.mivilia.ad;

import android.app.Activity;
import android.view.View;

import com.mivilia.focuslink.FocusLink;

import java.lang.ref.WeakReference;

import app.util2.ListUtils;

public class AdClickImpl implements View.OnClickListener {
    private WeakReference<Activity> activityWeakReference;
    private AdBean bean;

    public AdClickImpl(AdBean bean, Activity activity) {
        this.bean = bean;
        activityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public void onClick(View v) {
        Activity activity = activityWeakReference.get();
        // Clicks are ignored once the activity has been collected or destroyed, and otherwise
        // handled only when the action passes ListUtils.allNotBlank.
        if (activity == null || activity.isDestroyed())return;
        if (ListUtils.allNotBlank(bean.getAd_action())) {
            FocusLink.focus_link(activity,bean.getAd_action(),bean.getAd_action_id(),bean.getAd_action_text());
        }
    }
}
