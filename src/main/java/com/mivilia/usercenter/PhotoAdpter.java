/*
 * Turns a list of Photo_line items into rows that each hold one rounded image. The row uses the
 * bitmap when it is set and a placeholder otherwise.
 */
package com.mivilia.usercenter;

import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.cover.RoundImageView;
import com.mivilia.tool.bitmapTool;

import java.util.List;

public class PhotoAdpter extends ListBaseAdapter {
    public PhotoAdpter(List<Photo_line> list) {
        super(list);
    }


    /**
     * Caches the row's image view in the view's tag, so recycled rows skip the lookup.
     */
    class ViewHolder {

        RoundImageView icon;

        public ViewHolder(View view) {

            icon = (RoundImageView) view.findViewById(R.id.icon);

        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.usercenter_photo_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Photo_line data = (Photo_line) getItem(position);
        // A null bitmap shows the null_loads placeholder instead.
        if (data.photo_bitmap!=null){
            Log.e("Adapter-------------", "bitmapjjjjj");
            // bitmapTool rounds the corners with radius 10 before the bitmap is wrapped as a
            // drawable and set as the view's background.
            BitmapDrawable drawable = new BitmapDrawable(bitmapTool.toRoundCorner(data.photo_bitmap,10));
            // The bitmap goes to the background while the placeholder goes to the image source, so
            // the image source is cleared here to keep an old placeholder from covering it.
            holder.icon.setImageDrawable(null);
            holder.icon.setBackgroundDrawable(drawable);

        }else holder.icon.setImageResource(R.drawable.null_loads);

        return convertView;
    }


}
