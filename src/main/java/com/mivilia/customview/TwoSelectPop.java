/*
 * Builds a full-screen popup over a translucent dim, showing a title, two actions and a cancel
 * button. Cancel closes it, and so does a release above the ll_pop block. The two actions only run
 * the caller's listener.
 */
package com.mivilia.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivilia.R;

public class TwoSelectPop extends PopupWindow{

	private View contentView;
	private TextView txt_title,one,two,cancle;
	private Context context ;
	
	public TwoSelectPop(final Context context,String title,String one_text,String two_text,View.OnClickListener one_listener) {
		super();
		
		this.context = context ;
		this.contentView = LayoutInflater.from(context).inflate(R.layout.pop_two_select, null);
		
		this.txt_title = (TextView) this.contentView.findViewById(R.id.title);
		this.one = (TextView) this.contentView.findViewById(R.id.one);
		this.two = (TextView) this.contentView.findViewById(R.id.two);
		this.cancle = (TextView) this.contentView.findViewById(R.id.cancle);
		
		txt_title.setText(title) ;
		this.one.setText(one_text);
		this.two.setText(two_text);

		one.setOnClickListener(one_listener);
		// Both actions share one listener, which receives the clicked view and can tell the two
		// apart by R.id.one or R.id.two; neither click closes the popup.
		two.setOnClickListener(one_listener);
		cancle.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) { 
				dismiss();
			}});
		  
		// 设置弹出窗体的View
		this.setContentView(this.contentView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		// 设置弹出窗体可获得焦点
		this.setFocusable(true);
		// 设置弹出窗体外部可触摸
		this.setOutsideTouchable(true);
		this.update();
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x50000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(R.style.mypopwindow_anim_style); 
		// 如果触摸位置在窗口外面则销毁
		this.contentView.setOnTouchListener(new View.OnTouchListener(){

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// ll_pop's top is read on each touch, after layout has placed it; an up event
				// above it dismisses, and any other touch is swallowed because the listener always
				// returns true.
				int height = contentView.findViewById(R.id.ll_pop)
						.getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
				}});

		}
}
