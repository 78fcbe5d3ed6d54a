/*
 * A LinearLayout that fills itself with one clickable image per AdBean. It captures its hosting
 * Activity weakly in onFinishInflate; setAdSourse then replaces all children, sizes each image
 * from its bean's width and height, loads the file with Glide and attaches an AdClickImpl to each
 * item.
 */
package com.mivilia.ad;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.mivilia.R;

import java.lang.ref.WeakReference;
import java.util.List;

import app.util2.ListUtils;

public class AdLayoutContainer extends LinearLayout {
    private WeakReference<Activity> activityWeakReference;

    public AdLayoutContainer(Context context) {
        super(context);
    }

    public AdLayoutContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AdLayoutContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode())return;
        // The context must be an Activity, and this is the only place the reference is set, so
        // setAdSourse works only on a container inflated from a layout; in the layout editor this
        // step is skipped.
        activityWeakReference = new WeakReference<>((Activity) getContext());
    }

    public void setAdSourse(List<AdBean> adSourse) {
        Activity activity = activityWeakReference.get();
        if (activity == null || activity.isDestroyed())return;
        // Children are cleared before the empty check, so a null or empty list leaves the
        // container empty.
        removeAllViews();
        if (!ListUtils.isCollectionNotEmpty(adSourse)){
            return;
        }

        for (int i = 0, size = adSourse.size(); i < size; i++) {
            AdBean bean = adSourse.get(i);
            // Inflating with attachToRoot false keeps the layout params from the item's XML; the
            // item is then added explicitly.
            ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.item_ad_image, this, false);
            ImageView image = (ImageView) root.findViewById(R.id.image_ad_dafault);
            addView(root);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) image.getLayoutParams();
            String width = bean.getAd_width();
            String height = bean.getAd_height();
            Integer parseIntWidth = ListUtils.parseIntOrDefault(width, 0);
            Integer parseIntHeight = ListUtils.parseIntOrDefault(height, 0);
            // Example: width 640 and height 320 give the ratio "640:320"; if either is missing,
            // non-numeric or not above zero, the image instead adjusts its bounds to the loaded
            // picture.
            if (parseIntWidth > 0 && parseIntHeight > 0) {
                layoutParams.dimensionRatio = width + ":" + height;
                image.setLayoutParams(layoutParams);
            } else {
                image.setAdjustViewBounds(true);
            }

            Glide.with(activity)
                    .load(bean.getAd_file())
                    .dontAnimate()
                    .into(image);
            // The listener sits on the item root, so a click anywhere on the item, not just on the
            // image, opens the ad.
            root.setOnClickListener(new AdClickImpl(bean, activity));
        }
    }
}
