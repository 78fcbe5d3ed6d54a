/*
 * List adapter over a list of bitmaps that inflates item_sponsor rows, each holding an image and a
 * delete icon. With type 0, only the last row is bound, to the add-course placeholder image. With
 * any other type, each row shows its own bitmap. Rows the code binds hide the delete icon, and the
 * click listener on that icon does nothing.
 */
package com.mivilia.usercenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mivilia.R;

import java.util.List;

public class AddSponsorAdapter extends BaseAdapter{

	/**
	 * Kept by reference, and getCount reads its size on each call, so changes to this list show
	 * after notifyDataSetChanged.
	 */
	private List<Bitmap> data ;
	private LayoutInflater inflater;
	private int type;
	private Context context;
	public AddSponsorAdapter(Context context,List<Bitmap> data,int type){
		this.data = data;
		this.type = type;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		// Views are looked up once per inflated row and then reused through the tag.
		if(convertView == null){
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_sponsor, null);
			holder.img_spontor  = (ImageView)convertView.findViewById(R.id.image_sponsor);
			holder.img_delete	= (ImageView)convertView.findViewById(R.id.delete);
			
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// With type 0, rows before the last are left as they are, so a recycled view keeps the
		// image and icon visibility from the position it last showed.
		if(type == 0){
			
			Log.e("设置图片初始图片","asdas====");
		// An empty list never reaches here, because getCount is 0.
		if(position == data.size()-1){
			holder.img_spontor.setImageDrawable(context.getResources().getDrawable(R.drawable.add_course_ima));
			holder.img_delete.setVisibility(View.GONE);
		}
	}else{
			Log.e("设置图片","asdas====");
			holder.img_spontor.setImageBitmap(data.get(position));
			holder.img_delete.setVisibility(View.GONE);
		}
		
			
		Log.e("AddSponsor Adapter","Size : "+data.size()+" position : "+position);
		holder.img_delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		return convertView;
	}
	
	class ViewHolder{
		ImageView img_spontor;
		ImageView img_delete;
	}

}
