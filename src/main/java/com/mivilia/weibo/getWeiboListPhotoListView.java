/*
 * Binds a topic's pictures into a recycled list-row holder, choosing between a single large image
 * view and a grid of small image slots. With no pictures both are hidden; with exactly one, the
 * middle-size URL goes into the single view; with more, each grid slot gets the matching small URL
 * or is blanked. When detail is true, taps open NewsPhotoActivityNew with the big-size URLs;
 * otherwise every listener is cleared. Each branch resets visibility and listeners, so nothing
 * from a topic shown earlier in the same holder remains.
 */
package com.mivilia.weibo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.mivilia.R;
import com.mivilia.news.NewsPhotoActivityNew;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Topic;

import java.util.ArrayList;

public class getWeiboListPhotoListView {

	public static void getView(final Activity activity, final Topic temp, TopicAdapter.ViewHolder holder,boolean detail) {
		if (temp.pic_list==null||temp.pic_list.size()==0) {
			holder.photo.setVisibility(View.GONE);
			holder.piclist.setVisibility(View.GONE);
		} else {
			if (temp.pic_list.size()==1) {// 只有一张图片
				holder.photo.setVisibility(View.VISIBLE);
				holder.piclist.setVisibility(View.GONE); 
				// Loads the middle-size URL with the loads drawable as placeholder.
				xutilsBitmap.downImg(holder.photo,
						temp.pic_list.get(0).photo_middleUrl,
						R.drawable.loads, 0);
				if (detail) {
					holder.photo.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {								
							ArrayList<String> list = new ArrayList<String>();
							// Only the one big URL is passed and no "current" extra is set.
							list.add(temp.pic_list.get(0).photo_bigUrl);
							activity.startActivity(new Intent(activity, NewsPhotoActivityNew.class)
							.putStringArrayListExtra("list", list));
						}
					});
				}else {
					// Clearing matters because a recycled holder may still carry the click
					// listener bound for an earlier topic.
					holder.photo.setOnClickListener(null);
				}
			}else {
				holder.photo.setVisibility(View.GONE);
				holder.piclist.setVisibility(View.VISIBLE); 
				// Loops over the grid's slots, not the pictures. With 9 slots and 4 pictures,
				// slots 0 to 3 are filled and 4 to 8 are blanked. Pictures beyond the slot count
				// never appear in the grid.
				for (int i = 0; i < holder.photo_list.size(); i++) {
					if (i<temp.pic_list.size()) {
						if (!tool.isStrEmpty(temp.pic_list.get(i).photo_smallUrl)) {
							xutilsBitmap.downImg(holder.photo_list.get(i),temp.pic_list.get(i).photo_smallUrl,
									R.drawable.loads);
							if (detail) {
								holder.photo_list.get(i).setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {								
										ArrayList<String> list = new ArrayList<String>();
										// The list is built at tap time from every picture,
										// including any whose small URL was empty and so had no
										// slot listener.
										for (int j = 0; j < temp.pic_list.size(); j++) {
											list.add(temp.pic_list.get(j).photo_bigUrl);
										}
										activity.startActivity(new Intent(activity, NewsPhotoActivityNew.class)
										.putStringArrayListExtra("list", list).putExtra("current", Integer.parseInt(v.getTag().toString())));
									}
								});
							}else {
								holder.photo_list.get(i).setOnClickListener(null);
							}
						}else {
							// A picture with an empty small URL shows the placeholder and stays
							// untappable.
							holder.photo_list.get(i).setImageResource(R.drawable.loads);
							holder.photo_list.get(i).setOnClickListener(null);
						}
					}else {
						// A slot with no picture is blanked rather than hidden. Visibility is set
						// only on the grid as a whole.
						holder.photo_list.get(i).setImageBitmap(null);
						holder.photo_list.get(i).setOnClickListener(null);
					}
				}
			}

		}
	}
}
