/*
 * Shares a ShareBean through ShareSDK's OnekeyShare: share fills in the title, text, links and an
 * image URL, then checkNeedDown loads the image with Glide. The share panel opens only from the
 * load callback, with the default logo URL substituted when the load fails.
 */
package com.mivilia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mivilia.GlideUtils;
import com.mivilia.bean.ShareBean;

import app.util2.ListUtils;

public class ShareUtils {
    public static void checkNeedDown(final Context ctx, final OnekeyShare onekeyShare, String url) {
        if (TextUtils.isEmpty(url)) {
            url = "https://cdn.example/skin/images/logo_300X300.jpg";
        }
        // On success the decoded bitmap is attached as image data before show; on failure the logo
        // URL is set instead. Returning false lets Glide still deliver the result to its target.
        GlideUtils.getGlideFile(ctx, url,
                new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        onekeyShare.setImageUrl("https://cdn.example/skin/images/logo_300X300.jpg");
                        onekeyShare.show(ctx);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        // A null bitmap shows nothing at all.
                        if (resource != null) {
                            onekeyShare.setImageData(resource);
                            onekeyShare.show(ctx);
                        }
                        return false;
                    }
                });
    }

    /**
     * Case-insensitive suffix test on the whole string: "a.JPG" passes, while "a.jpg?w=300" and
     * "a.webp" fail.
     */
    private static boolean isImgEnd(String link) {
        return link.toLowerCase().endsWith("png") || link.toLowerCase().endsWith("jpeg") || link.toLowerCase().endsWith("jpg");
    }

    public static void share(final Context ctx, ShareBean shareBean) {
        // A null context or bean returns silently, with nothing shown.
        if (ctx == null) {
            return;
        }
        if (shareBean == null) {
            return;
        }
        OnekeyShare onekeyShare = new OnekeyShare();
        // 关闭sso授权
        onekeyShare.disableSSOWhenAuthorize();

        // 标题，为空时使用应用名
        String title = shareBean.getTitle();

        if (!ListUtils.allNotBlank(title)) {
            onekeyShare.setTitle(ctx.getApplicationInfo().name);
        } else {
            onekeyShare.setTitle(title);
        }
        // 标题链接
        onekeyShare.setTitleUrl(shareBean.getLink());
        // 分享文本
        onekeyShare.setText(shareBean.getDesc());
        // 图片地址不是图片时使用默认图片
        String imgUrl = shareBean.getImgUrl();
        // This test only chooses the preset image URL. checkNeedDown still receives the raw
        // imgUrl, loads it even when isImgEnd rejected it, and switches to the logo only when it
        // is empty or fails to load.
        if (ListUtils.allNotBlank(imgUrl) && isImgEnd(imgUrl)) {
            onekeyShare.setImageUrl(imgUrl);
        } else {
            onekeyShare.setImageUrl("https://cdn.example/skin/images/logo_300X300.jpg");
        }

        // 分享链接
        onekeyShare.setUrl(shareBean.getLink());

        // 下载分享图片后再弹出分享
        checkNeedDown(ctx, onekeyShare, imgUrl);
    }
}
