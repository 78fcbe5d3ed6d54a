/*
 * Grid of picked media thumbnails, built on the picture selector library's LocalMedia, with a
 * trailing add tile. Items are the medias list plus one extra slot while fewer than maxSelectNum
 * are held. That slot shows an add icon and calls the add listener. Every other slot shows the
 * media's image, a duration label and a delete button. Deleting removes the entry here, tells
 * RecyclerView, then reports the old position to the delete listener. addMedias does not notify,
 * so callers need to refresh the adapter after adding.
 */
package com.widget.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mivilia.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final String TAG = "PictureSelector";
    /**
     * Picks the video add icon instead of the picture one for the add tile.
     */
    private boolean showVideo = false;
    private LayoutInflater mInflater;
    private OnGridItemClickListener itemClickListener;
    private List<LocalMedia> medias = new ArrayList<>();
    /**
     * Cap on entries; once reached the add tile disappears.
     */
    private int maxSelectNum = 9;
    private OnItemDeleteListener deleteListener;
    /**
     * Fixed at construction from the SDK check; decides whether untouched media paths are loaded
     * as a Uri.
     */
    private boolean androidQ;
    private OnAddPicClickListener addListener;

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, OnAddPicClickListener addListener) {
        mInflater = LayoutInflater.from(context);
        this.addListener = addListener;
        androidQ = SdkVersionUtils.checkedAndroid_Q();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_gv_filter_image, parent,
                false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView picture;
        TextView durationText;
        ImageView deleteButton;

        public ViewHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.fiv);
            deleteButton = view.findViewById(R.id.iv_del);
            durationText = view.findViewById(R.id.tv_duration);
        }
    }

    /**
     * 是否为添加按钮所在的位置
     *
     * @param position
     * @return
     */
    private boolean isAddPosition(int position) {
        // The add tile sits right after the last entry, e.g. 3 entries put it at position 3; with
        // 9 of 9 held that position is past the item count, so it never binds.
        int size = medias.size();
        return position == (size == 0 ? 0 : medias.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return GridImageAdapter.TYPE_CAMERA;
        } else {
            return GridImageAdapter.TYPE_PICTURE;
        }
    }

    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //未达到上限时，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            if (showVideo) {
                holder.picture.setImageResource(R.drawable.icon_add_video);
            } else {
                holder.picture.setImageResource(R.drawable.icon_add_pic);
            }
            holder.picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onAddPicClick();
                }
            });
            // INVISIBLE hides the delete button on the add tile while keeping its space in the
            // layout.
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            // Wired before the null check below, so even an entry with no path can be deleted.
            holder.deleteButton.setOnClickListener(view -> onDeleteClick(holder, view));
            LocalMedia media = medias.get(position);
            if (media == null
                    || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            // Compared with the audio type below to choose the label icon and the placeholder.
            int mimeType = media.getChooseModel();
            final String path;
            // Compressed output wins over cut output; with neither, the original path is used.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // 原图
            Log.i(TAG, "原图地址::" + media.getPath());

            if (media.isCut()) {
                Log.i(TAG, "裁剪地址::" + media.getCutPath());
            }
            if (media.isCompressed()) {
                Log.i(TAG, "压缩地址::" + media.getCompressPath());
                // Size shown in whole kilobytes by integer division, e.g. 204800 bytes logs as
                // 200k.
                Log.i(TAG, "压缩后文件大小::" + new File(media.getCompressPath()).length() / 1024 + "k");
            }

            if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + media.getAndroidQToPath());
            }
            long duration = media.getDuration();
            // Set on every bind because recycled holders keep the last entry's visibility; the
            // audio check below overrides it.
            holder.durationText.setVisibility(PictureMimeType.eqVideo(media.getMimeType()) ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationText.setVisibility(View.VISIBLE);
                holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.durationText.setText(DateUtils.formatDurationTime(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.picture.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // On Android Q and later, an entry neither cut nor compressed has its path parsed
                // as a Uri; processed files are loaded by path string.
                Glide.with(holder.itemView.getContext())
                        .load(androidQ && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.app_color_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.picture);
            }
            //itemView 的点击事件
            if (itemClickListener != null) {
                // Attached only when a listener is set at bind time.
                holder.itemView.setOnClickListener(view -> onItemViewClick(holder, view));
            }
        }
    }

    private void onItemViewClick(ViewHolder holder, View view) {
        // Adapter position is read at click time, so it reflects deletions made since binding.
        itemClickListener.onItemClick(holder.getAdapterPosition(), view);
    }

    private void onDeleteClick(ViewHolder holder, View view) {
        int adapterPosition = holder.getAdapterPosition();
        // Skips holders detached from the adapter and positions past the list, such as a stale tap
        // after a removal.
        if (adapterPosition != RecyclerView.NO_POSITION && medias.size() > adapterPosition) {
            try {
                medias.remove(adapterPosition);
                notifyItemRemoved(adapterPosition);
                // Rebinds the entries that shifted down so their later clicks and deletes read the
                // new positions.
                notifyItemRangeChanged(adapterPosition, medias.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (deleteListener != null) {
                // Receives the position the entry had before removal.
                deleteListener.onDeleteClick(adapterPosition);
            }
        }
    }


    @Override
    public int getItemCount() {
        // E.g. cap 9 with 4 entries gives 5 items, the last being the add tile; 9 entries give 9
        // items with no add tile.
        if (medias.size() < maxSelectNum) {
            return medias.size() + 1;
        } else {
            return medias.size();
        }
    }

    public void setShowVideo(boolean showVideo) {
        this.showVideo = showVideo;
    }

    public void addMedias(List<LocalMedia> list) {
        // No cap check here; holding more than maxSelectNum entries just leaves out the add tile.
        medias.addAll(list);
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * 点击事件
     */
    public interface OnGridItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnGridItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnItemDeleteListener {
        void onDeleteClick(int position);
    }
}
