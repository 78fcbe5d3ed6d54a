/*
 * Each cell shows a PlayerMuchInfo.DataBean as an avatar and real name, plus a delete view that is
 * visible only when the adapter was built with isDelete. A tap on it runs
 * NetWorkGetter.player_much_delete through DataLoader with the current user's uid, the player's
 * to_uid and userType. On success the server message is shown as a toast, the bean is removed from
 * the list and the grid redraws. The list passed in is changed directly, so the caller's list
 * shrinks as well.
 */
package com.mivilia.addpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.info.PlayerMuchInfo;
import com.mivilia.info.ResultInfo;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

import java.util.List;

/**
 * Grid of the players of a coach or club: avatar and name; in delete mode each cell shows a
 * delete mark that removes the player on the server and from the grid.
 */
public class PhotoGrideAdapter extends BaseAdapter {

	private final Context context;
	private final List<PlayerMuchInfo.DataBean> list;
	private final boolean isDelete;
	/**
	 * Passed unchanged to the delete call.
	 */
	private final String userType;

	public PhotoGrideAdapter(Context context, List<PlayerMuchInfo.DataBean> list, boolean isDelete, String userType) {
		this.context = context;
		this.list = list;
		this.isDelete = isDelete;
		this.userType = userType;
	}

	@Override
	public int getCount() {
		// list must not be null here.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.photo_gride_item, parent, false);
		}
		final PlayerMuchInfo.DataBean bean = list.get(position);
		GlideUtils.glide(context, bean.touxiang, (ImageView) convertView.findViewById(R.id.photo_gride_touxiang));
		((TextView) convertView.findViewById(R.id.photo_gride_name)).setText(bean.realname);
		View delete = convertView.findViewById(R.id.photo_gride_delete);
		delete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
		// A new listener is set at each bind, so a recycled cell always deletes the bean it now
		// shows.
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
					@Override
					public Object net() {
						// suc casts the result of this call to ResultInfo, so the call has to
						// return one.
						return NetWorkGetter.player_much_delete(User.getUidString(), bean.to_uid, userType);
					}

					@Override
					public void suc(Object result) {
						mToast.show(context, ((ResultInfo) result).message);
						// Removes by object, not by position, so the right player goes even if the
						// list changed after this cell was bound.
						list.remove(bean);
						notifyDataSetChanged();
					}
				}).client(context);
			}
		});
		return convertView;
	}
}
