/*
 * Shows one store item: it reads the StoreItem passed in the intent, fetches its full detail on a
 * background thread, then fills in the HTML description, the sub-option list and two images.
 * Worker threads never touch views; they send message codes to the handler, which dismisses the
 * loading dialog and updates the UI on the main thread. itemDetail is shared between the loader
 * thread and the button methods, and until it is set every action only shows a loading toast.
 * Chosen quantities live in each StoreSub.num and are gathered by getSelectedSubs, either for the
 * cart request or for the order screen.
 */
package com.lornenex.mobilestore;

import app.loading.LoadingDialog;
import app.shop.SubItemAdapter;
import app.dialog.LoadingDialogManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class Mobilestore_item_detail extends Activity {
	/**
	 * Summary item received through the "item" extra; new_order reuses it to carry the selected
	 * subs to the order screen.
	 */
	StoreItem item;
	/**
	 * Stays null until ItemDetailLoader succeeds, which is why each button method checks it first.
	 */
	StoreItem itemDetail;
	ImageView bannerImage;
	ImageView bottomImage;
	SubItemAdapter subAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.mobilestore_item_detail);
		Log.e("Mobilestore_item_detail", "onCreate: "+this.getClass().getName());
		item = (StoreItem) this.getIntent().getSerializableExtra("item");
		((TextView) findViewById(R.id.title)).setText(item.item_name);
		bannerImage = (ImageView) findViewById(cn.jpush.client.android.R.id.banner);
		bottomImage=(ImageView) findViewById(R.id.bottom);
		// Without a connection nothing is loaded, so itemDetail stays null and every action keeps
		// showing the loading toast.
		if(NetCheckReceiver.isConn(this)){
			showDialog(this);
			new ItemDetailLoader().start();
		}
	}
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			dismissDialog();
			switch (msg.what) {
			case 0:
				fillDetailViews();
				break;
			case 1:
				mToast.error(Mobilestore_item_detail.this);
				break;
			case 2:
				mToast.show(Mobilestore_item_detail.this, msg.obj.toString());
				break;
			case 3:
				bannerImage.setImageBitmap(itemDetail.item_pic);
				// Scales the view to the screen width for the loaded bitmap.
				bitmapTool.match_parent(bannerImage, itemDetail.item_pic, User.screenWidth);
				break;
			case 4:
				bottomImage.setImageBitmap(itemDetail.item_pic_bottom);
				bitmapTool.match_parent(bottomImage, itemDetail.item_pic_bottom, User.screenWidth);
				break;
			case 5:
				mToast.show(Mobilestore_item_detail.this, msg.obj.toString());
				// Every quantity is reset to zero, so getSelectedSubs returns an empty list until
				// the user picks again.
				for(int i=0;i<itemDetail.list.size();++i){//清空所有选项
					itemDetail.list.get(i).num=0;
				}
				subAdapter.notifyDataSetChanged();
				break;
			case 6://申请内存太大，报错
				mToast.OutOfMemoryError(Mobilestore_item_detail.this);
				break;
			default:
				break;
			}
		}
	};
	
	public void back(View v){
		finish();
	}
	
	/**
	 * The view's tag holds the row index; the quantity never goes below 0 (tag "2" with num 1
	 * gives 0, and further taps leave 0), and a non-numeric tag is ignored.
	 */
	public void jian(View v){//减少选中
		if(itemDetail==null){
			mToast.loading(this);
			return;
		}
		try{
			int i=Integer.parseInt(v.getTag().toString());
			StoreSub sub = itemDetail.list.get(i);
			if(sub.num>0)
				sub.num--;
			subAdapter.notifyDataSetChanged();
		} catch(NumberFormatException e){}
	}
	
	/**
	 * Same tag lookup as jian, but the quantity is capped at getMax(): with a max of 3, a fourth
	 * tap leaves num at 3.
	 */
	public void jia(View v){//增加选中
		if(itemDetail==null){
			mToast.loading(this);
			return;
		}
		try{
			int i=Integer.parseInt(v.getTag().toString());
			StoreSub sub = itemDetail.list.get(i);
			if(sub.num<sub.getMax())
				sub.num++;
			subAdapter.notifyDataSetChanged();
		} catch(NumberFormatException e){}
	}
	/**
	 * Checks run in order: detail loaded, sub list present, at least one quantity chosen, user
	 * logged in, connection available; only then does the cart thread start.
	 */
	public void item_cart_insert(View v){//放入购物车
		if(itemDetail==null){
			mToast.loading(this);
			return;
		}
		if(itemDetail.list==null){
			mToast.show(this, R.string.item_can_not_bug);
			return;
		}
		List<StoreSub> list=getSelectedSubs();
		if(list.size()==0){
			mToast.show(this, this.getResources().getString(R.string.no_item_error));
			return;
		}
		if(User.user==null){//没有登录
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			return;
		}
		if(NetCheckReceiver.isConn(this)){
			showDialog(this);
			new CartInsertThread(list).start();
		}
	}
	
	/**
	 * Keeps the list order and adds the same StoreSub objects whose num is non-zero, not copies.
	 */
	List<StoreSub> getSelectedSubs(){
		List<StoreSub> list=new ArrayList<StoreSub>();
		for(int i=0;i<itemDetail.list.size();++i){
			if(itemDetail.list.get(i).num!=0)
				list.add(itemDetail.list.get(i));
		}
		return list;
	}
	
	public void new_order(View v){//立即购买
		if(itemDetail==null){
			mToast.loading(this);
			return;
		}
		if(itemDetail.list==null){
			mToast.show(this, R.string.item_can_not_bug);
			return;
		}
		// Overwrites the passed-in item's list with the current selection before it goes into the
		// intent.
		item.list=getSelectedSubs();
		if(item.list.size()==0){
			mToast.show(this, this.getResources().getString(R.string.no_item_error));
			return;
		}
		if(User.user==null){//没有登录
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
			return;
		}
		Intent i=new Intent(this, Mobilestore_new_order.class);
		// The order screen receives a count of 1 and the single item under key "0".
		i.putExtra("num", 1);
		i.putExtra("0", item);
		startActivity(i);
	}

	class ItemDetailLoader extends Thread {//加载全部额外的详细信息
		@Override
		public void run() {
			super.run();
			try {
				// Written on this worker thread; the UI reads it only after message 0 arrives.
				itemDetail=NetWorkGetter.item_detail(item.item_id);
				if(itemDetail!=null){
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(2, e.message));
			}
		}
	}
	
	/**
	 * Runs on the main thread for message 0; subAdapter is only created here.
	 */
	void fillDetailViews(){
		if(tool.isStrEmpty(itemDetail.item_picUrl))//没有图片就隐藏控件
			bannerImage.setVisibility(View.GONE);
		if(tool.isStrEmpty(itemDetail.item_pic_bottomUrl))//没有图片就隐藏控件
			bottomImage.setVisibility(View.GONE);
		//设置html详情内容
		WebView webView=(WebView) findViewById(R.id.webView1);
		// Loads the HTML string directly with no base URL.
		webView.loadDataWithBaseURL(null, itemDetail.item_content, "text/html", "UTF-8", null);
		//填充子选项
		subAdapter=new SubItemAdapter(this, itemDetail.list);
		((mListView) findViewById(R.id.mListView1)).setAdapter(subAdapter);
		//开始加载图片
		new ImageLoader().start();
	}
	
	class ImageLoader extends Thread {//加载全部图片
		@Override
		public void run() {
			super.run();
			try {
				// The banner is fetched before the bottom image, so running out of memory on the
				// banner also skips the bottom image.
				itemDetail.item_pic=tool.getBitmap(itemDetail.item_picUrl);
				handler.sendEmptyMessage(3);
				itemDetail.item_pic_bottom=tool.getBitmap(itemDetail.item_pic_bottomUrl);
				handler.sendEmptyMessage(4);
			} catch (OutOfMemoryError e) {
				handler.sendEmptyMessage(6);//申请内存太大，报错
			}
		}
	}
	
	class CartInsertThread extends Thread{//放入购物车

		List<StoreSub> subs;
		public CartInsertThread(List<StoreSub> subs){
			this.subs=subs;
		}
		
		@Override
		public void run() {
			super.run();
			try{
				// A non-null result carries a message shown through code 5, which also clears the
				// selections; a null result sends code 1.
				NetWorkError err=NetWorkGetter.item_cart_insert(subs);
				if(err!=null)
					handler.sendMessage(handler.obtainMessage(5, err.message));
				else
					handler.sendEmptyMessage(1);
			} catch (NetWorkError e) {
				handler.sendMessage(handler.obtainMessage(2, e.message));
			}
		}
	}
	
	private Dialog loadingDialog;

	/**
	 * Returns early if the dialog is already visible; it is created once, then reused, can be
	 * closed with Back but not by touching outside.
	 */
	private void showDialog(Context activity) {
		if (loadingDialog != null && loadingDialog.isShowing())
			return;
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(activity, "");
			loadingDialog.setCancelable(true);// 是否可以按“返回键”消失
			loadingDialog.setCanceledOnTouchOutside(false);// 点击加载框以外的区域
		}
		LoadingDialogManager.getInstance().show(activity, loadingDialog);
	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The analytics resume and pause calls are paired across the activity lifecycle.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
