/*
 * Shows a long photo list in a gallery through a small sliding window. init_temp copies at most
 * three neighbouring entries of the full name, content and picture lists into the temp lists,
 * rebuilds the adapter and reselects the gallery slot of the requested photo. When the gallery
 * selection moves, itemSelectedListener turns the step into a new full-list index and rebuilds the
 * window around it. getView binds each window slot and records its image view in temp_iv, which
 * getItem and getBitmap read the shown bitmap from. onTouch drags a view within the screen width.
 */
package com.mivilia.news;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.photobig.DragImageView;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.ArrayList;
import java.util.List;

public class NewsPhotoAdapter_Touch extends BaseAdapter implements View.OnTouchListener{
	List<String> pic_list,name_list,content_list,temp_pic,temp_name,temp_content;
	LayoutInflater mInflater;
	static Activity acityvity;
	mGallery gallery;
	String titleStr;
	Bitmap thumb;
	public NewsPhotoAdapter_Touch(Activity acityvity,String titleStr,Bitmap thumb,List<String> name_list, List<String> content_list,List<String> pic_list,int current, mGallery gallery) {
		this.acityvity =acityvity;
		this.mInflater = LayoutInflater.from(acityvity);
		this.titleStr=titleStr;
		this.thumb=thumb;
		this.name_list=name_list;
		this.content_list=content_list;
		this.pic_list = pic_list;
		this.current = current;
		this.gallery=gallery;
		temp_name=new ArrayList<String>();
		temp_content=new ArrayList<String>();
		temp_pic=new ArrayList<String>();
		temp_iv=new ArrayList<ImageView>();
		init_temp(0);
	}
	
	/**
	 * Returns the bitmap of the gallery's selected slot, which is an index into the window, not
	 * into pic_list.
	 */
	public Bitmap getBitmap(){
		if(getItem( gallery.getSelectedItemPosition() )!=null){
			return getItem( gallery.getSelectedItemPosition() ) ;
		}else return null;
	}

	/**
	 * Built on the thread that creates the adapter, so messages posted from other threads run
	 * there: 0 refreshes the gallery, 1 shows the out-of-memory toast.
	 */
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				notifyDataSetChanged();
				break;
			case 1:
				mToast.OutOfMemoryError(acityvity);
				break;
			default:
				break;
		}
			};
	};
	
	@Override
	public int getCount() {
		if(temp_pic==null){
			Log.e(getClass().toString(), "error link list");
			return 0;
		}else
		return temp_pic.size();
	}

	int current;
	@Override
	public Bitmap getItem(int position) {
		return ((BitmapDrawable)temp_iv.get(position).getDrawable()).getBitmap() ;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	static class ViewHolder
	{
		View touch_relative;
		TextView info,title,content;
		DragImageView icon;
		public ViewHolder(View view)
		{
			icon =(DragImageView) view.findViewById(R.id.imageView1);
			info =(TextView) view.findViewById(R.id.info);
			title =(TextView) view.findViewById(R.id.title);
			content =(TextView) view.findViewById(R.id.content);
			icon.setmActivity(acityvity);
		}
	}
	
	public AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(android.widget.AdapterView<?> view, final android.view.View selectedView, int position, long id) {
			// Both fields stay -1 until the first init_temp finishes, so selections reported
			// before that are ignored.
			if(currentPosition != -1 &&lastSelectedPosition != -1 ){
                // With currentPosition 5 shown at gallery slot 1, moving to slot 2 gives 5 + (2 -
                // 1) = 6, and init_temp(6) rebuilds the window as indices 5..7.
                final int newGalleryPos = currentPosition + (position - lastSelectedPosition);
                init_temp(newGalleryPos);	
			}
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	};
	int lastSelectedPosition = -1;
	int currentPosition = -1;
	int line=5;
	int text_size=14;
	int clock=0;
	
	void init_temp(int newGalleryPos){
		// Returning when the index is unchanged keeps a repeated selection of the same photo from
		// rebuilding the window.
		if(newGalleryPos==currentPosition)return;
		int start=0, end=pic_list.size()-1;
		boolean need_gotoLast=false;
		// A single picture keeps the window at 0..0; an empty pic_list gives end -1, so the loop
		// adds nothing and getCount returns 0.
		if(pic_list.size()==1){
			
		}else{
				// The window holds the target and its neighbours: for 10 pictures, 0 gives 0..1
				// with the target at slot 0, while 9 gives 8..9 and 4 gives 3..5, both with the
				// target at slot 1.
				if(newGalleryPos==0){
					start=0;end=1;
					need_gotoLast =false;
				}else if(newGalleryPos==pic_list.size()-1){
					need_gotoLast =true;
					start=pic_list.size()-2;end=pic_list.size()-1;
				}else{
					need_gotoLast=true;
					start=newGalleryPos-1;end=newGalleryPos+1;
				}
		}
		
		/*recycle bitmap*/
		System.gc();
		temp_name.clear();
		temp_content.clear();
		temp_pic.clear();
		temp_iv.clear();
		// Each slot gets one entry in all four temp lists, with "" where a source list is null or
		// too short, so they stay the same length; temp_iv starts as null and getView fills it.
		for (int i = start; i <=end; i++) {
			if(name_list!=null&&i<name_list.size()){
				temp_name.add(name_list.get(i));
				temp_content.add(content_list.get(i));
			}else {
				temp_name.add("");
				temp_content.add("");
			}
				
			if(pic_list!=null&&i<pic_list.size()){
				temp_pic.add(pic_list.get(i));
			}
			else {
				temp_pic.add("");
			}
			temp_iv.add(null);
		}
		// Counts window rebuilds.
		clock++;
		notifyDataSetChanged();
		if(need_gotoLast)
			gallery.setSelection(1);
		else gallery.setSelection(0);
		// Saving the gallery slot and the full-list index together gives itemSelectedListener the
		// base for turning the next selection into a full-list index.
		lastSelectedPosition = gallery.getSelectedItemPosition();
		currentPosition = newGalleryPos;
	}
	
	public View getView(final int Position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.news_photo_new_line, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		// The screen width read here is what onTouch clamps against, so dragging relies on at
		// least one view having been bound.
		DisplayMetrics dm = acityvity.getResources().getDisplayMetrics(); 
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels+50;
		// Stored so getItem can read the bitmap shown in this slot.
		temp_iv.set(Position, holder.icon);
		// The thumbnail is the placeholder only while the window centres on the first photo;
		// otherwise the default drawable is used.
		if(currentPosition==0&&thumb!=null)
			xutilsBitmap.downImg(holder.icon, temp_pic.get(Position),thumb);
		else xutilsBitmap.downImg(holder.icon, temp_pic.get(Position), R.drawable.news_photo_new_jiaodian);
		if(!tool.isStrEmpty(temp_name.get(Position)))holder.title.setText(temp_name.get(Position));
		else holder.title.setText(titleStr);
		if(!tool.isStrEmpty(temp_content.get(Position)))holder.content.setText(temp_content.get(Position));
		else holder.content.setText("");
		// Shows the full-list index counted from 1 over the total, e.g. "6/10" for index 5 of 10;
		// every slot in the window gets the same text.
		holder.info.setText((currentPosition+1)+"/"+pic_list.size());
		holder.icon.setScreen_W(User.screenWidth);
		// The image height is the gap between the bottom of info and the top of title as laid out
		// at bind time.
		holder.icon.setScreen_H(holder.title.getTop()-holder.info.getBottom());
		
		return view;
	}
	
	
    int lastX;  
    int lastY;  
    
    int screenWidth;
    int screenHeight;
    int top;
    int bottom_image_height;
    List<ImageView> temp_iv;

	/*******真touch*******/
	@Override
	public boolean onTouch(View v,MotionEvent event){
		 switch (event.getAction()) {  
         case MotionEvent.ACTION_DOWN:
        	 // A touch down reveals top_big_bg before any dragging starts.
        	 acityvity.findViewById(R.id.top_big_bg).setVisibility(View.VISIBLE);
             break;            
         case MotionEvent.ACTION_MOVE:  
             // dx and dy are measured from the raw screen coordinates saved at the end of the
             // previous event, so each move shifts the view by the finger's travel since then.
             int dx =(int) event.getRawX() - lastX;
             int dy =(int) event.getRawY() - lastY;
             int left = v.getLeft() + dx;  
             int bottom = v.getBottom() + dy;  
             int right = v.getRight() + dx;  
             int top = v.getTop() + dy;  
             // The view is kept inside the left edge, the screen width taken in getView and the
             // top; the bottom edge is not limited.
             if (left < 0) {
            	 left = 0;
            	 right = left + v.getWidth();  
			}
             if (right > screenWidth) {
            	 right = screenWidth;
            	 left = right - v.getWidth();  
			}
             if (top < 0) {
            	 top = 0;
            	 bottom = top + v.getHeight();  
			}
             v.layout(left, top, right, bottom);
             Log.i("@@@@@@", "position" + left + ", " + top + ", " + right + ", " + bottom+"bottom_image_height="+bottom_image_height);
             break;  
         // Other actions return before lastX and lastY are updated, so the next move is still
         // measured from the last down or move.
         default:
             return false;  
		 }
		 lastX = (int) event.getRawX();  
         lastY = (int) event.getRawY();  
		 // Returning false leaves the event to the view's own handling as well.
		 return false;
	}
	
}
