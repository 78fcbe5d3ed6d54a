/*
 * Adapter that binds each PicsVideosData to a page holding either a video player or a cover image,
 * depending on whether the entry has a video URL. Every bind forces the item to full height,
 * overriding the content height the base class sets, and position 0 starts its player.
 */
package com.widget.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.widget.PicsVideosData;

import java.util.List;

public class ListPicVideoAdapter extends BaseRecAdapter<PicsVideosData, VideoViewHolder> {

    public ListPicVideoAdapter(List<PicsVideosData> lists) {
        super(lists);
    }

    @Override
    public VideoViewHolder newViewHolder() {
        return new VideoViewHolder(inflateView(R.layout.banner_item_photo_view));
    }

    @Override
    public void bindItemView(VideoViewHolder item, PicsVideosData data, int i) {
        item.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (!TextUtils.isEmpty(data.getVideoUrl())) {
            item.player.setUp(data.getVideoUrl(), 0);
            GlideUtils.glideVideoPic(context, data.getVideoUrl(), item.player.thumbImageView);
            item.player.setVisibility(View.VISIBLE);
            item.cover.setVisibility(View.GONE);
        } else {
            item.player.setUp(data.getVideoUrl(), 0);
            item.player.setVisibility(View.GONE);
            item.cover.setVisibility(View.VISIBLE);
            GlideUtils.loadImageView(context, data.getPics(), item.cover);
        }
        // 第一项自动开始播放
        if (i == 0) {
            // Runs on every bind of position 0, including a rebind after scrolling back.
            item.player.startVideo();
        }
    }
}
