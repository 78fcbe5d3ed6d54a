/*
 * Renders each contact entry as a row with an icon, names, an optional phone pair and an optional
 * email pair. Rows are recycled through a ViewHolder stored in the view's tag, so each branch that
 * hides a field also clears what a previous entry left behind. Tapping the phone value asks for a
 * permission through PermissionUtils and, once it is granted, opens the dialer with that number.
 */
package com.mivilia.homepage_new;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.ListBaseAdapter;
import com.mivilia.R;
import com.mivilia.tool.PermissionUtils;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.List;

public class ContactUsAdapter extends  ListBaseAdapter {


	public ContactUsAdapter(List<ContacUs_line> list) {
		super(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// This is the list's own context. The click handler later casts it to Activity, so the
		// list must live in an Activity or that cast throws.
		final Context context = arg2.getContext();
		ViewHolder holder;
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.contact_us_line, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder)convertView.getTag();
		}
		ContacUs_line contacUs_line=(ContacUs_line)getItem(position);
		xutilsBitmap.downImg(holder.icon, contacUs_line.icon, R.drawable.null_loads);
		holder.name.setText(contacUs_line.name);
		holder.realname.setText(contacUs_line.realname);

		String contact_tel = contacUs_line.contact_tel;
		final String telValue = contacUs_line.tel_vlaue;

		// The phone pair shows only when both the label and the number are non-empty. For example,
		// a label with an empty number hides both, along with the divider view3.
		if (!TextUtils.isEmpty(contact_tel) && !TextUtils.isEmpty(telValue)) {
			holder.contact_tel.setVisibility(View.VISIBLE);
			holder.contact_tel.setText(contact_tel);
			holder.tel_vlaue.setVisibility(View.VISIBLE);
			holder.tel_vlaue.setText(telValue);
			holder.tel_vlaue.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("MissingPermission")
				@Override
				public void onClick(View arg0) {
					PermissionUtils.requestPermission((Activity)context, 2, new PermissionUtils.PermissionGrant() {
						@Override
						public void onPermissionGranted(int requestCode) {
							Log.e("打电话","打电话");
							// ACTION_DIAL only fills the dialer with the number; the user still
							// places the call.
							Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + telValue));
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
					});

				}
			});

			holder.view3.setVisibility(View.VISIBLE);
		}else {
			holder.contact_tel.setVisibility(View.GONE);
			holder.tel_vlaue.setVisibility(View.GONE);
			// A recycled row may carry the previous entry's listener, so it is cleared here.
			holder.tel_vlaue.setOnClickListener(null);
			holder.view3.setVisibility(View.GONE);
		}

		// Only visibility depends on the email. The texts below are set in both cases, so a hidden
		// row still holds the current entry's strings.
		if (tool.isStrEmpty(contacUs_line.contact_email)){
			holder.contact_email.setVisibility(View.GONE);
			holder.email_vlaue.setVisibility(View.GONE);
		}else {
			holder.contact_email.setVisibility(View.VISIBLE);
			holder.email_vlaue.setVisibility(View.VISIBLE);
		}

		holder.contact_email.setText(contacUs_line.contact_email);
		holder.email_vlaue.setText(contacUs_line.email_value);
		
		return convertView;
	}
	
	class ViewHolder{
		RelativeLayout relative;
		ImageView icon;
		TextView name;
		TextView realname;
		TextView contact_tel;
		TextView tel_vlaue;
		TextView contact_email;
		TextView email_vlaue;
		View view3;
		
		public ViewHolder(View view){
			relative=(RelativeLayout)view.findViewById(R.id.relative);
			icon=(ImageView)view.findViewById(R.id.icon);
			name=(TextView)view.findViewById(R.id.name);
			realname=(TextView)view.findViewById(R.id.realname);
			contact_tel=(TextView)view.findViewById(R.id.contact_tel);
			tel_vlaue=(TextView)view.findViewById(R.id.tel_vlaue);
			contact_email=(TextView)view.findViewById(R.id.contact_email);
			email_vlaue=(TextView)view.findViewById(R.id.email_vlaue);
			view3=view.findViewById(R.id.view3);
		}
	}

}
