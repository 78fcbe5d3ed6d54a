/*
 * Shows a screen for the jidi_id passed in the Intent, made of two sections. The upper xunlianying
 * section has up to two banners and two cards, and the lower kecheng section has up to two banners
 * and four cards. onCreate reads the id and starts a DataLoader with this activity as its
 * callback. net builds the index request for that id, and suc casts the object it receives to
 * Teach, keeps it in teach and fills every view from it. The click handlers named in the layout
 * then read teach to open a banner's ad_action through FocusLink or a detail screen by kecheng_id;
 * those that index into teach return early while it is still null.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.xutilsBitmap;

public class TeachXunlianyingIndexActivity extends DefaultActivity implements DataLoader.DataCallback {
	/**
	 * Id taken from the launching Intent, null when the extra is absent; it is both the argument
	 * of the index request in net and the extra forwarded to the two list screens.
	 */
	String jidi_id;
	/** 标签 */
	private static final String TAG = "TeachXunlianyingIndexAc";
	/**
	 * Assigned only in suc and null until then, which is why the item and banner handlers check it
	 * before indexing its lists.
	 */
	Teach teach;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+this.getClass().getName());
		setContentView(R.layout.teach_xunlianying_index);
		jidi_id = getIntent().getStringExtra("jidi_id");
		// A fresh loader receives this activity both as its thread listener and as its client; the
		// loader object itself is not kept in a field.
		new DataLoader().setDefaultThreadListener(TeachXunlianyingIndexActivity.this).client(TeachXunlianyingIndexActivity.this);
	}

	@Override
	public Object net() {
		// Reads jidi_id, so it relies on onCreate having assigned it before the loader was
		// started.
		return NetWorkGetter.xunlianying_index(jidi_id);
	}

	@Override
	public void suc(Object o) {
		// The argument must be a Teach or this cast throws ClassCastException; storing it in the
		// field is what lets the click handlers act later.
		teach = (Teach) o;
		((TextView) findViewById(R.id.title)).setText(teach.xunlianying_name);
		// The title colour is "#" plus the server value, so xunlianying_name_color must be bare
		// hex digits such as "ff6600", giving "#ff6600"; Color.parseColor throws
		// IllegalArgumentException on any string it cannot parse.
		xutilsBitmap.downImg((ImageView)findViewById(R.id.im_xunlianying_icon), teach.xunlianying_icon, 0);
		((TextView)findViewById(R.id.tv_xunlianying)).setText(teach.xunlianying_name);
		((TextView)findViewById(R.id.tv_xunlianying)).setTextColor(Color.parseColor("#"+teach.xunlianying_name_color));
		// With one banner, slot 1 is loaded and slot 2 with its separator view_banner2 is set
		// GONE; with two or more, the next block makes both visible again and loads slot 2; with
		// none, both keep their layout state. Entries after index 1 are never shown.
		if (teach.xunlianying_banner.size()>0) {
			xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.xunlianying_banner1), teach.xunlianying_banner.get(0).ad_file, 0);
			findViewById(R.id.xunlianying_banner2).setVisibility(View.GONE);
			findViewById(R.id.view_banner2).setVisibility(View.GONE);
		}
		if (teach.xunlianying_banner.size()>1) {
			findViewById(R.id.xunlianying_banner2).setVisibility(View.VISIBLE);
			findViewById(R.id.view_banner2).setVisibility(View.VISIBLE);
			xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.xunlianying_banner2), teach.xunlianying_banner.get(1).ad_file, 0);
		}
		// Same pattern for the two cards: one item hides relatvie_xunlianying2, two or more show
		// it, and this code never hides the first card.
		if (teach.xunlianying_list.size()>0) {
			// Fills picture, name and both prices; the big price is drawn struck through by
			// setting the strike flag on that TextView's Paint.
			xutilsBitmap.downImg((ImageView)findViewById(R.id.xunlianying_icon1), teach.xunlianying_list.get(0).kecheng_pic, 0);
			((TextView)findViewById(R.id.xunlianying_name1)).setText(teach.xunlianying_list.get(0).kecheng_name);
			((TextView)findViewById(R.id.xunlianying_price_small1)).setText(teach.xunlianying_list.get(0).kecheng_price_small);
			((TextView)findViewById(R.id.xunlianying_price_big1)).setText(teach.xunlianying_list.get(0).kecheng_price_big);
			((TextView)findViewById(R.id.xunlianying_price_big1)).getPaint().setStrikeThruText(true); 
			// Tag "1" picks the teach_jigou_index_mian drawable and "2" the teach_jigou_index_zhe
			// drawable, while any other value leaves the background as the layout set it. The tag
			// must be non-null because equalsIgnoreCase is called on it.
			if (teach.xunlianying_list.get(0).kecheng_youhui_tag.equalsIgnoreCase("1")) {
				((ImageView)findViewById(R.id.xunlianying_youhui_tag1)).setBackgroundResource(R.drawable.teach_jigou_index_mian);
			}
			if (teach.xunlianying_list.get(0).kecheng_youhui_tag.equalsIgnoreCase("2")) {
				((ImageView)findViewById(R.id.xunlianying_youhui_tag1)).setBackgroundResource(R.drawable.teach_jigou_index_zhe);
			}
			findViewById(R.id.relatvie_xunlianying2).setVisibility(View.GONE);
		}
		if (teach.xunlianying_list.size()>1) {
			xutilsBitmap.downImg((ImageView)findViewById(R.id.xunlianying_icon2), teach.xunlianying_list.get(1).kecheng_pic, 0);
			((TextView)findViewById(R.id.xunlianying_name2)).setText(teach.xunlianying_list.get(1).kecheng_name);
			((TextView)findViewById(R.id.xunlianying_price_small2)).setText(teach.xunlianying_list.get(1).kecheng_price_small);
			((TextView)findViewById(R.id.xunlianying_price_big2)).setText(teach.xunlianying_list.get(1).kecheng_price_big);
			((TextView)findViewById(R.id.xunlianying_price_big2)).getPaint().setStrikeThruText(true); 
			if (teach.xunlianying_list.get(1).kecheng_youhui_tag.equalsIgnoreCase("1")) {
				((ImageView)findViewById(R.id.xunlianying_youhui_tag2)).setBackgroundResource(R.drawable.teach_jigou_index_mian);
			}
			if (teach.xunlianying_list.get(1).kecheng_youhui_tag.equalsIgnoreCase("2")) {
				((ImageView)findViewById(R.id.xunlianying_youhui_tag2)).setBackgroundResource(R.drawable.teach_jigou_index_zhe);
			}
			findViewById(R.id.relatvie_xunlianying2).setVisibility(View.VISIBLE);
		}
		
		
		// The kecheng header mirrors the xunlianying header, including the "#"-prefixed parse of
		// kecheng_name_color.
		xutilsBitmap.downImg((ImageView)findViewById(R.id.im_kecheng_icon), teach.kecheng_icon, 0);
		((TextView)findViewById(R.id.tv_kecheng)).setText(teach.kecheng_name);
		((TextView)findViewById(R.id.tv_kecheng)).setTextColor(Color.parseColor("#"+teach.kecheng_name_color));
		// Unlike the upper banners, these two slots only load images and never change visibility,
		// so with fewer entries they keep whatever the layout declares.
		if (teach.xunlianying_kecheng_banner.size()>0) {
			xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.kecheng_banner1), teach.xunlianying_kecheng_banner.get(0).ad_file, 0);
		
		}
		if (teach.xunlianying_kecheng_banner.size()>1) {
			xutilsBitmap.downImgAndMatchWidth((ImageView)findViewById(R.id.kecheng_banner2), teach.xunlianying_kecheng_banner.get(1).ad_file, 0);
			
		}
		// The four card blocks run in order and each rewrites all four visibilities, so the last
		// block that matches decides. For size 3, blocks >0, >1 and >2 run, ending with cards 1 to
		// 3 VISIBLE and card 4 INVISIBLE. An odd count leaves the next card INVISIBLE so it keeps
		// its space, while cards after it are GONE. Size 0 runs no block and keeps the layout
		// defaults.
		if (teach.xunlianying_kecheng_list.size()>0) {
			xutilsBitmap.downImg((ImageView)findViewById(R.id.kecheng_icon1), teach.xunlianying_kecheng_list.get(0).kecheng_pic, 0);
			((TextView)findViewById(R.id.kecheng_name1)).setText(teach.xunlianying_kecheng_list.get(0).kecheng_name);
			((TextView)findViewById(R.id.kecheng_price_small1)).setText(teach.xunlianying_kecheng_list.get(0).kecheng_price_small);
			((TextView)findViewById(R.id.kecheng_price_big1)).setText(teach.xunlianying_kecheng_list.get(0).kecheng_price_big);
			((TextView)findViewById(R.id.kecheng_price_big1)).getPaint().setStrikeThruText(true); 
			if (teach.xunlianying_kecheng_list.get(0).kecheng_youhui_tag.equalsIgnoreCase("1")) {
				((ImageView)findViewById(R.id.kecheng_youhui_tag1)).setBackgroundResource(R.drawable.teach_jigou_index_mian);
			}
			if (teach.xunlianying_kecheng_list.get(0).kecheng_youhui_tag.equalsIgnoreCase("2")) {
				((ImageView)findViewById(R.id.kecheng_youhui_tag1)).setBackgroundResource(R.drawable.teach_jigou_index_zhe);
			}
			
			findViewById(R.id.relative_kecheng1).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_kecheng2).setVisibility(View.INVISIBLE);
			findViewById(R.id.relative_kecheng3).setVisibility(View.GONE);
			findViewById(R.id.relative_kecheng4).setVisibility(View.GONE);
		}
		if (teach.xunlianying_kecheng_list.size()>1) {
			xutilsBitmap.downImg((ImageView)findViewById(R.id.kecheng_icon2), teach.xunlianying_kecheng_list.get(1).kecheng_pic, 0);
			((TextView)findViewById(R.id.kecheng_name2)).setText(teach.xunlianying_kecheng_list.get(1).kecheng_name);
			((TextView)findViewById(R.id.kecheng_price_small2)).setText(teach.xunlianying_kecheng_list.get(1).kecheng_price_small);
			((TextView)findViewById(R.id.kecheng_price_big2)).setText(teach.xunlianying_kecheng_list.get(1).kecheng_price_big);
			((TextView)findViewById(R.id.kecheng_price_big2)).getPaint().setStrikeThruText(true); 
			if (teach.xunlianying_kecheng_list.get(1).kecheng_youhui_tag.equalsIgnoreCase("1")) {
				((ImageView)findViewById(R.id.kecheng_youhui_tag2)).setBackgroundResource(R.drawable.teach_jigou_index_mian);
			}
			if (teach.xunlianying_kecheng_list.get(1).kecheng_youhui_tag.equalsIgnoreCase("2")) {
				((ImageView)findViewById(R.id.kecheng_youhui_tag2)).setBackgroundResource(R.drawable.teach_jigou_index_zhe);
			}
			findViewById(R.id.relative_kecheng1).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_kecheng2).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_kecheng3).setVisibility(View.GONE);
			findViewById(R.id.relative_kecheng4).setVisibility(View.GONE);
		}
		if (teach.xunlianying_kecheng_list.size()>2) {
			xutilsBitmap.downImg((ImageView)findViewById(R.id.kecheng_icon3), teach.xunlianying_kecheng_list.get(2).kecheng_pic, 0);
			((TextView)findViewById(R.id.kecheng_name3)).setText(teach.xunlianying_kecheng_list.get(2).kecheng_name);
			((TextView)findViewById(R.id.kecheng_price_small3)).setText(teach.xunlianying_kecheng_list.get(2).kecheng_price_small);
			((TextView)findViewById(R.id.kecheng_price_big3)).setText(teach.xunlianying_kecheng_list.get(2).kecheng_price_big);
			((TextView)findViewById(R.id.kecheng_price_big3)).getPaint().setStrikeThruText(true); 
			if (teach.xunlianying_kecheng_list.get(2).kecheng_youhui_tag.equalsIgnoreCase("1")) {
				((ImageView)findViewById(R.id.kecheng_youhui_tag3)).setBackgroundResource(R.drawable.teach_jigou_index_mian);
			}
			if (teach.xunlianying_kecheng_list.get(2).kecheng_youhui_tag.equalsIgnoreCase("2")) {
				((ImageView)findViewById(R.id.kecheng_youhui_tag3)).setBackgroundResource(R.drawable.teach_jigou_index_zhe);
			}
			findViewById(R.id.relative_kecheng1).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_kecheng2).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_kecheng3).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_kecheng4).setVisibility(View.INVISIBLE);
		}
		// Four or more items show every card; items from index 4 on are never displayed.
		if (teach.xunlianying_kecheng_list.size()>3) {
			xutilsBitmap.downImg((ImageView)findViewById(R.id.kecheng_icon4), teach.xunlianying_kecheng_list.get(3).kecheng_pic, 0);
			((TextView)findViewById(R.id.kecheng_name4)).setText(teach.xunlianying_kecheng_list.get(3).kecheng_name);
			((TextView)findViewById(R.id.kecheng_price_small4)).setText(teach.xunlianying_kecheng_list.get(3).kecheng_price_small);
			((TextView)findViewById(R.id.kecheng_price_big4)).setText(teach.xunlianying_kecheng_list.get(3).kecheng_price_big);
			((TextView)findViewById(R.id.kecheng_price_big4)).getPaint().setStrikeThruText(true); 
			if (teach.xunlianying_kecheng_list.get(3).kecheng_youhui_tag.equalsIgnoreCase("1")) {
				((ImageView)findViewById(R.id.kecheng_youhui_tag4)).setBackgroundResource(R.drawable.teach_jigou_index_mian);
			}
			if (teach.xunlianying_kecheng_list.get(3).kecheng_youhui_tag.equalsIgnoreCase("2")) {
				((ImageView)findViewById(R.id.kecheng_youhui_tag4)).setBackgroundResource(R.drawable.teach_jigou_index_zhe);
			}
			findViewById(R.id.relative_kecheng1).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_kecheng2).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_kecheng3).setVisibility(View.VISIBLE);
			findViewById(R.id.relative_kecheng4).setVisibility(View.VISIBLE);
		}
		
		
		
	}

	/**
	 * Click handler named in the layout; it assumes banner index 0 exists and throws
	 * IndexOutOfBoundsException if the list is shorter. Before suc has set teach it does nothing.
	 */
	public void banner1(View view){
		if(teach==null)return;
		// The same ad_action value is passed as both middle arguments, with an empty string last.
		FocusLink.focus_link(this, teach.xunlianying_banner.get(0).ad_action, teach.xunlianying_banner.get(0).ad_action, "");
	
	}

	/**
	 * Index 1 exists only when at least two banners arrived; suc sets xunlianying_banner2 GONE
	 * when exactly one did.
	 */
	public void banner2(View view){
		if(teach==null)return;
		FocusLink.focus_link(this, teach.xunlianying_banner.get(1).ad_action, teach.xunlianying_banner.get(1).ad_action, "");
	
	}

	/**
	 * Opens the detail screen with the kecheng_id of the first xunlianying_list item, so index 0
	 * must exist.
	 */
	public void xunliangying1(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachKechengDetailActivity.class).putExtra("kecheng_id", teach.xunlianying_list.get(0).kecheng_id));
	}

	public void xunliangying2(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachKechengDetailActivity.class).putExtra("kecheng_id", teach.xunlianying_list.get(1).kecheng_id));
	}
	
	/**
	 * Needs only jidi_id, so unlike the item handlers it works before suc has run and does not
	 * check teach.
	 */
	public void xunlianying_list(View view){
		startActivity(new Intent(this, TeachXunlianyingListActivity.class).putExtra("jidi_id", jidi_id));
	}
	
	/**
	 * Reads index 0 of xunlianying_kecheng_banner and passes its ad_action the same way as banner1
	 * does.
	 */
	public void kecheng_banner1(View view){
		if(teach==null)return;
		FocusLink.focus_link(this, teach.xunlianying_kecheng_banner.get(0).ad_action, teach.xunlianying_kecheng_banner.get(0).ad_action, "");
		
	}

	public void kecheng_banner2(View view){
		if(teach==null)return;
		FocusLink.focus_link(this, teach.xunlianying_kecheng_banner.get(1).ad_action, teach.xunlianying_kecheng_banner.get(1).ad_action, "");
		
	}

	/**
	 * kecheng1 to kecheng4 map cards 1 to 4 to indexes 0 to 3 of xunlianying_kecheng_list, and
	 * each needs its index to exist.
	 */
	public void kecheng1(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachKechengDetailActivity.class).putExtra("kecheng_id", teach.xunlianying_kecheng_list.get(0).kecheng_id));
	}

	public void kecheng2(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachKechengDetailActivity.class).putExtra("kecheng_id", teach.xunlianying_kecheng_list.get(1).kecheng_id));
	}

	public void kecheng3(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachKechengDetailActivity.class).putExtra("kecheng_id", teach.xunlianying_kecheng_list.get(2).kecheng_id));
	}

	public void kecheng4(View view){
		if(teach==null)return;
		startActivity(new Intent(this, TeachKechengDetailActivity.class).putExtra("kecheng_id", teach.xunlianying_kecheng_list.get(3).kecheng_id));
	}
	
	/**
	 * Like xunlianying_list, this forwards only jidi_id and so does not need teach.
	 */
	public void kecheng_list(View view){
		startActivity(new Intent(this, TeachKechengListActivity.class).putExtra("jidi_id", jidi_id));
	}
	
}
