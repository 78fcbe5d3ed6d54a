/*
 * Shows an expandable list of events for the category passed in as the "event_cate" intent extra,
 * plus a popup for switching category. onCreate and search() both run the shared
 * defaultThreadListener. Its net() requests the event list through NetWorkGetter, adding the
 * URL-encoded search keyword once one is set. Its suc() builds a fresh Mathcenter_2_NewAdapter,
 * expands every group and routes child taps. type() runs its own request into event_pop and fills
 * the reused popup view with one row per category. The event field is shared by suc(), the downImg
 * thread and mHandler, which sizes the popup banner once its bitmap is fetched.
 */
package com.mivilia.math;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lornenex.Super.DefaultActivity;
import com.lornenex.Super.DefaultThread;
import com.lornenex.view.mExpandableListView;
import com.mivilia.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.math.anchor.MathcenterAnchorActivity;
import com.mivilia.math.anchor.ScoreLiveLink;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;
import com.mivilia.vo.EventNew;

public class Mathcenter_2_ActivityNew_page  extends DefaultActivity  {

	
	/**
	 * Recreated on every type() call; the cancel button and the category rows dismiss whichever
	 * instance was created last.
	 */
	PopupWindow pop;
	/**
	 * Popup content, inflated on the first type() call and reused afterwards, so its rows and
	 * image are reset each time.
	 */
	private View view;
	private Bitmap temp ;
	EventNew event_pop;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathcenter_2_new);
		
		// Read before the request starts, because net() passes it to every event_list call.
		event_cate =  getIntent().getStringExtra("event_cate")  ;
		new DefaultThread().setDefaultThreadListener(defaultThreadListener).client(this);

	}

	DefaultThread.DefaultThreadListener defaultThreadListener = new DefaultThread.DefaultThreadListener() {

		@Override
		public Object net() {
			// key stays null until search() runs, so the first load sends an empty keyword.
			if(key==null){
				return  NetWorkGetter.event_list(event_cate,"") ; 
			}else{
				return  NetWorkGetter.event_list(event_cate,tool.urlCode(key)) ;
			}
			
		}

		@SuppressLint("NewApi")
		@Override
		public void suc(Object o) {
			event= (EventNew)o ;
			
			// Looks up the display name of the current category. If several entries match, the
			// last one wins; if none match, event_cate_name keeps its earlier value.
			for(int i =0  ; i<event.cate_list.size() ; i++){
				if(event_cate.equalsIgnoreCase(event.cate_list.get(i).cate_id)){
					event_cate_name = event.cate_list.get(i).cate_name ;
				}
			}
			
			Button year = (Button)findViewById(R.id.year);
			listView_expandable = (mExpandableListView)findViewById(R.id.listView1);
			listView_expandable.setLayerType(View.LAYER_TYPE_HARDWARE, null);


			// A new adapter is built on every load, including after search(), so the list shows
			// the latest result.
			adapter = new Mathcenter_2_NewAdapter(Mathcenter_2_ActivityNew_page.this, event);
			listView_expandable.setAdapter(adapter);
			// Read right after setAdapter and before any group is expanded, so the flat item count
			// equals the number of groups; e.g. 3 groups of 10 children each still gives 3.
			int groupCount = listView_expandable.getCount();
			listView_expandable.expandGroup(0);
			listView_expandable.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() { // 控制展开只允许展开一个
				@Override
				public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
					if (expandFlag == -1) {
						expandableListView.expandGroup(groupPosition);
						expandableListView.setSelectedGroup(groupPosition);
						expandFlag = groupPosition;
					} else if (expandFlag == groupPosition) {
						expandableListView.collapseGroup(expandFlag);
						expandFlag = -1;
					} else {
						expandableListView.collapseGroup(expandFlag);
						expandableListView.expandGroup(groupPosition);
						expandableListView.setSelectedGroup(groupPosition);
						expandFlag = groupPosition;
					}
					return true;
				}
			});
			// 默认展开所有
			for (int i = 0; i < groupCount; i++) {
				listView_expandable.expandGroup(i);
			}

			// Returning true consumes every group click, so the groups expanded by the loop above
			// can't be collapsed by tapping.
			listView_expandable.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {  
			    @Override 
			    public boolean onGroupClick(ExpandableListView parent, 
			            View v, int groupPosition, long id) { 
			        return true; 
			    } 
			});
			
			listView_expandable.setGroupIndicator(null);

			listView_expandable.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

				@Override
				public boolean onChildClick(ExpandableListView parent, 
						View v,int groupPosition, int childPosition, long id) {

					// Routing order: an event with a go-action goes to FocusLink with its value
					// and banner; otherwise an event with neither an audio nor a video URL opens
					// through ScoreLiveLink; any event with a stream opens
					// MathcenterAnchorActivity by event_id.
					Event temp = adapter.getChild(groupPosition, childPosition) ;
					if(!tool.isStrEmpty(temp.event_go_action)){
						Log.e("赛事列表",temp.event_banner) ;
						FocusLink.focus_link(Mathcenter_2_ActivityNew_page.this, temp.event_go_action, temp.event_go_value, temp.event_banner) ;
					}else if(tool.isStrEmpty(temp.event_audio_url) &&  tool.isStrEmpty(temp.event_video_url) ){
						Log.e("ScoreLiveLink.link","ScoreLiveLink.link") ;
						ScoreLiveLink.link(Mathcenter_2_ActivityNew_page.this,  temp) ;
					}else{
						Log.e("startActivity","startActivity") ;
						Intent it = new Intent(Mathcenter_2_ActivityNew_page.this, MathcenterAnchorActivity.class) ;
						it.putExtra("event_id",  temp.event_id) ;
						startActivity(it) ;
					}
					return false;
				}
			});
		 }

	};
	
	
	
	/**
	 * Click handler that opens the category picker: it resets the reused popup view, creates a
	 * full-screen PopupWindow and starts a separate request whose result is kept in event_pop.
	 */
	public void type(View v){
		LayoutInflater inflater=LayoutInflater.from(this); 
		if(view==null){
			view = inflater.inflate(R.layout.index_pop, null);
		}
		LinearLayout listView1 = (LinearLayout)view.findViewById(R.id.listView1);
		listView1.removeAllViews();
		dialog_image = (ImageView)view.findViewById(R.id.dialog_image);
		dialog_image.setBackgroundDrawable(null) ;
		pop = new PopupWindow(view, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT,false);//取得焦点后. 点击其它地方不消失 
		pop.setOutsideTouchable(false);
		pop.setFocusable(true);
		// Dismissing also clears the rows, so a later type() call starts from an empty list.
		view.findViewById(R.id.textView_cancel).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pop.dismiss();
	
				LinearLayout listView1 = (LinearLayout)view.findViewById(R.id.listView1);
				listView1.removeAllViews();
			}
		});
		new DefaultThread().setDefaultThreadListener(new DefaultThread.DefaultThreadListener(){

			@Override
			public void suc(Object o) {
				event_pop = (EventNew)o ;
				final TextView dialog_title =  (TextView)view.findViewById(R.id.dialog_title) ;
				dialog_title.setText( getResources().getString(R.string.game_type));
			  	
			  	 dialog_image = (ImageView)view.findViewById(R.id.dialog_image);
			  	
			     // The popup is shown only when there are at least two categories; with zero or
			     // one, the request completes without showing anything.
			     if(event_pop.cate_list.size() > 1){
				 	LinearLayout listView1 = (LinearLayout)view.findViewById(R.id.listView1);
				 	listView1.removeAllViews(); 
				   
			    	for(int i = 0 ; i < event_pop.cate_list.size();i++){
			    		// Copied into a final local so each row's click listener keeps its own
			    		// index.
			    		final int position = i ;
		                View tv = View.inflate(Mathcenter_2_ActivityNew_page.this, R.layout.index_listview_line, null);
						((TextView) tv.findViewById(R.id.menu_textview)).setText(event_pop.cate_list.get(i).cate_name);
						// The marker view is visible only when event_ing equals "1" in any case;
						// when event_ing is empty, its visibility is left as inflated.
						if(!tool.isStrEmpty(event_pop.cate_list.get(i).event_ing)){
							if(event_pop.cate_list.get(i).event_ing.equalsIgnoreCase("1")){
								((ImageView) tv.findViewById(R.id.index_listview_line_new)).setVisibility(View.VISIBLE) ;
							}else{
								((ImageView) tv.findViewById(R.id.index_listview_line_new)).setVisibility(View.INVISIBLE) ;
							}
						}
						listView1.addView(tv);
				        ((TextView) tv.findViewById(R.id.menu_textview)).setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								// Opens the chosen category through FocusLink, then finishes this
								// screen and dismisses the popup.
								FocusLink.focus_link(Mathcenter_2_ActivityNew_page.this, event_pop.cate_list.get(position).cate_tag, event_pop.cate_list.get(position).cate_id, "");
								finish();
								pop.dismiss(); 
							}
						});
					}
			    	
			    	
			        // A banner URL in the popup data swaps the title for the image.
			        if(!tool.isStrEmpty(event_pop.cate_list_banner)){
			        	
			        	// downImg fetches the banner of the main list data (event), not of
			        	// event_pop, so it starts only once the main load has set event.
			        	if(event != null){
			        		new downImg().start();
			        	}
			        	
			        	// Uses a bitmap already held on event_pop; otherwise it shows a
			        	// placeholder drawable until mHandler sets the downloaded one.
			        	if(event_pop.cate_banner !=null){
			        		BitmapDrawable bd= new BitmapDrawable(event_pop.cate_banner);
			        		dialog_image.setBackgroundDrawable(bd);
			        	}else{
			        		dialog_image.setImageResource(R.drawable.index_eventlist_line_jiaodian);
			        	}
			        	
						dialog_image.setVisibility(View.VISIBLE); 
						dialog_title.setVisibility(View.GONE); 
					}else{
						dialog_image.setVisibility(View.GONE); 
						dialog_title.setVisibility(View.VISIBLE); 
					}

				 	
			        pop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
			    }
			}
			
			@Override
			public Object net() {
				// Empties the previous result's categories before fetching again.
				if(event_pop != null){
					event_pop.cate_list.clear();
				}
				// Always requests the unfiltered list for the current category, whatever the
				// search keyword.
				return NetWorkGetter.event_list(event_cate,"") ;
			}
			
		}).client(this, true) ;
	}


	/**
	 * Downloads the banner bitmap for the main event, then a second thread posts message 1 to
	 * mHandler on the UI thread, unless the download gave no bitmap.
	 */
	class downImg extends Thread{
		@Override
		public void run() {
			super.run();
			// Blocking download on this worker thread; the bitmap is stored on the shared event so
			// mHandler can read it.
			event.cate_banner = tool.getBitmapWithNotCache(event.cate_list_banner) ;
			new Thread(new Runnable(){

				@Override
				public void run() {
					try {
						// stop if the banner bitmap could not be loaded
						if(event.cate_banner==null) return ;
						Thread.sleep(100) ;
					} catch (InterruptedException e) {
						e.printStackTrace();
					} 
					Log.e("eeeeeeeeeeeeeeeee",event.cate_banner.toString()) ;
					// Message 1 is handled by mHandler on the thread that created it.
					mHandler.sendEmptyMessage(1) ;
				}
				
			}).start() ;
			
			Log.e("dddddddddddddd","" + event.cate_list_banner) ;
			// Logs "null" when the download returned null.
			Log.e("hhhhhhhhhhh",(event.cate_banner != null) + String.valueOf(event.cate_banner)) ;
		}
	}
	/**
	 * Created while the activity is constructed, so it is bound to the main looper and its
	 * handleMessage may touch views.
	 */
	Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
			case 0:
				dialog_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				dialog_image.setImageBitmap(event.cate_banner) ;
				// Scales the height to keep the bitmap's aspect ratio at the view's current width;
				// e.g. a 720-pixel-wide view and a 360x100 bitmap give (720/360)*100 = 200.
				dialog_image.getLayoutParams().height = (int)(((float)dialog_image.getWidth() / (float)event.cate_banner.getWidth()) * event.cate_banner.getHeight());
				dialog_image.postInvalidate() ;
				break;

			default:
				break;
			}
		}
		
	};
	
	
	/**
	 * Click handler that only logs.
	 */
	public void none(View v){
		Log.e("none_onclick","none") ;
	}
	
	/**
	 * Stores the typed keyword and reruns the shared load, so suc() rebuilds the list from the
	 * filtered result.
	 */
	public void search(View view){
		key = ((EditText)findViewById(R.id.search_keyword)).getText().toString() ; 
		new DefaultThread().setDefaultThreadListener(defaultThreadListener).client(Mathcenter_2_ActivityNew_page.this);
	}
	EventNew event_search;
	
	
	/**
	 * Latest main list result, written by suc() and read by type(), downImg and mHandler.
	 */
	EventNew event ;
	LinearLayout listView1  ;
	ImageView dialog_image ;
	
	String event_cate ; 
	String event_cate_name ;
	
	/**
	 * Search keyword; null until search() first runs.
	 */
	String key ;
	Mathcenter_2_NewAdapter adapter ;
	Mathcenter_2_NewSearchAdapter adapter_search ;
	mExpandableListView listView_expandable ;


	int expandFlag = -1 ;
	
}
