/*
 * Draws a horizontal bar split into segments, each as wide as its item's lv percent of the view
 * width. Below the bar, each item gets a legend row with a colored rounded swatch, its name, and
 * "num(lv%)". Sizes scale from a 480-pixel base using User.screenWidth. Items are supplied through
 * setData.
 */
package com.mivilia.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.vo.ParseImg;

import java.util.ArrayList;
import java.util.List;

public class ImgView extends View{
	List<ParseImg> data=new ArrayList<ParseImg>();
	public ImgView(Context context) {
		super(context);
	}

	public ImgView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImgView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Item i uses bgColor[i], so the data can hold at most seven items.
		int[] bgColor={R.color.v2_img_0,R.color.v2_img_1,R.color.v2_img_2,R.color.v2_img_3,R.color.v2_img_4,R.color.v2_img_5,R.color.v2_img_6};
		Paint mPaint = new Paint();
		mPaint.setTextSize(User.screenWidth*25/480);
		int left = 0;
		int right = ImgView.this.getWidth();
		int top = 20;
		int bottom = ImgView.this.getHeight();
		Log.e("left", ""+left);
		Log.e("right", ""+right);
		// One percent of the view width: on a 400-pixel view, lv 25 gives a 100-pixel segment.
		float width = (right-left)/100f;
		Log.e("width", ""+width);
		// Base unit: with screenWidth 960, h is 40 and the text size is 50.
		float h = User.screenWidth*20/480;
		Log.e("top", ""+top);
		Log.e("bottom", ""+(bottom-20));
		Log.e("h", ""+h);
		float l=left;
		// The bar covers top to top+2h; legend rows start one h below it.
		float t=top+3*h;
		for (int i = 0; i < data.size(); i++) {
			Log.e(i+"", ""+data.get(i).lv);
			mPaint.setColor(ImgView.this.getResources().getColor(bgColor[i]));
			float r = l+width*data.get(i).lv;
			float b = top+h*2;
			canvas.drawRect(l,
					top,
					r, 
					b, mPaint);
			// Each segment starts where the previous one ended, so lv values totaling 100 fill the
			// width exactly.
			l+=width*data.get(i).lv;
			float b2 =t+h*2;
			canvas.drawRoundRect(new RectF(User.screenWidth/5, t, User.screenWidth/5+2*h, b2), 5, 5, mPaint);
			
			mPaint.setColor(Color.BLACK);
			// Row i's swatch spans top+3h+3ih to top+5h+3ih; the baseline sits 5 pixels above its
			// bottom and is raised further by half the space the text leaves, to center it
			// vertically.
			canvas.drawText(data.get(i).name, User.screenWidth/5+2*h+10, (5+i*3)*h+top-5-(2*h-5-mPaint.getTextSize())/2, mPaint);
			canvas.drawText(data.get(i).num+"("+data.get(i).lv+"%)", User.screenWidth/5*3-h, (5+i*3)*h+top-5-(2*h-5-mPaint.getTextSize())/2, mPaint);
			// Rows are 3h apart: a 2h swatch plus an h gap.
			t+=(2*h+h);
		}
	}

	public void setData(List<ParseImg> data) {
		this.data = data;
	}
}
