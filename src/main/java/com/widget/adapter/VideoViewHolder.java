/*
 * Holder for the photo-or-video page: looks up the cover image and video player once, when the
 * holder is built.
 */
package com.widget.adapter;

import android.view.View;
import android.widget.ImageView;

import com.mivilia.R;
import com.widget.MyVideoPlayer;

public class VideoViewHolder extends BaseRecViewHolder {
    public MyVideoPlayer player;
    public ImageView cover;
    public VideoViewHolder(View itemView) {
        super(itemView);
        cover = itemView.findViewById(R.id.img_cover);
        player = itemView.findViewById(R.id.vv_video);
    }

}
