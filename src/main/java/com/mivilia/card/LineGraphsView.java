/*
 * Draws a line chart of at most five ParseLine values: a grey title at the left, labelled
 * horizontal grid lines, one dot per value joined by quarter-sine curves, and the first and last
 * dateline underneath. setMode must come before setData, which trims the list, rescales it in
 * percent mode and sets the min and max that onDraw turns into a vertical scale. onDraw maps a
 * value v to y = o_y + v*times and draws each point's slot as two halves, curved by drawSin where
 * the neighbour differs.
 */
package com.mivilia.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.vo.ParseLine;

import java.util.ArrayList;
import java.util.List;

public class LineGraphsView extends View {
	class Point{
		public Point(float x, float y) {
			super();
			this.x = x;
			this.y = y;
		}
		public Point() {
			super();
		}
		float x,y;
	}
	public LineGraphsView(Context context) {
		super(context);
	}
	public LineGraphsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public LineGraphsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	int back_color = 0xffffffff;
	int line_color = 0xff000000;
	String title = "";
	/**
	 * Both start beyond any expected value, so mode 0 replaces them on the first setData; later
	 * calls only widen them.
	 */
	double max = -9999;
	double min = 9999;
	List<ParseLine> data = new ArrayList<ParseLine>();
	/**
	 * 0普通模式
	 * 1小数模式,单位%
	 */
	int mode = 0;
	public void setMode(int mode) {
		this.mode = mode;
	}
	/**
	 * Rounds up to a multiple of 0.5, mirrored for negatives: 3.2 gives 3.5, 3.7 gives 4, and
	 * whole numbers stay as they are.
	 */
	static float doubleToDel5Max(double d){
		if(d<0){
			return -doubleToDel5Min(-d);
		}
		int i = (int) d;
		if(d == (double)i)
			return (float)d;
		if(d>i+0.5)
			return i+1;
		else
			return i+0.5f;
		
	}
	/**
	 * Rounds down to a multiple of 0.5, mirrored for negatives: 3.7 gives 3.5, and both 3.2 and
	 * 3.5 give 3 because the test is strictly greater.
	 */
	static float doubleToDel5Min(double d){
		if(d<0){
			return -doubleToDel5Max(-d);
		}
		int i = (int) d;
		if(d == (double)i)
			return (float)d;
		if(d>i+0.5)
			return i+0.5f;
		else
			return i;
		
	}
	
	/**
	 * Mode 0 prefixes positives with a plus, so 1.5 gives +1.5; mode 1 truncates ten times the
	 * value, so 3.4 gives 34%; other modes give an empty string.
	 */
	String double2per(double d){
		String ret = "";
		if(d>0&&mode==0)
			ret+="+";
		switch (mode) {
		case 1:
			ret+=(int)(d*10);
			ret+="%";
			break;
		case 0:
			ret+=d;
			break;
		default:
			break;
		}
		return ret;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint mPaint = new Paint();
		mPaint.setTextSize(20*User.screenWidth/480);
		int left = 0;
		int top = 0;
		int right = getWidth();
		int bottom = getHeight();
		mPaint.setColor(Color.GRAY);
		canvas.drawText(title, left, (top+bottom)/2,mPaint);
//		左端标题 ---------------------------------------------
		int line_base = (int) (left+mPaint.getTextSize()*title.length());
		// Later steps divide by data.size() and read the first and last items, so with no data
		// only the title is drawn.
		if(data.size()==0)
			return;
		top+=10;
		// Leaves room for the date labels: 15 + 30 = 45 px when User.screenWidth is 720.
		bottom-=10*User.screenWidth/480+20*User.screenWidth/480;
		float range = doubleToDel5Max(max)-doubleToDel5Min(min);
		if(range==0)
			range = 1;
		// times is negative, so larger values sit higher: with top 10, bottom 170 and rounded
		// bounds 1 and 4, times is -160/3, so 1 maps to 170 and 4 maps to 10.
		float times = (float) (top-bottom)/range;
		float o_y = bottom-doubleToDel5Min(min)*times;
		mPaint.setStrokeWidth(1);
		mPaint.setColor(getResources().getColor(R.color.v2_parse_gray));
		int line_end = (int) (line_base+mPaint.getTextSize()*2);
		
		Log.e("max", ""+max+"->"+doubleToDel5Max(max));
		Log.e("min", ""+min+"->"+doubleToDel5Min(min));
		for(double i=doubleToDel5Min(min);i<=doubleToDel5Max(max);){
			String line_val = double2per(i);
			canvas.drawText(line_val, left+(title.length()-1)*mPaint.getTextSize(), o_y+(float)i*times+8*User.screenWidth/480, mPaint);
			canvas.drawLine(line_end, o_y+(float)i*times, right, o_y+(float)i*times, mPaint);
			// Unit steps when the rounded span exceeds 5, else half units; mode 1 always spans 0
			// to 10, giving lines labelled 0% to 100%.
			switch (mode) {
			case 0:
				if(doubleToDel5Max(max)-doubleToDel5Min(min)>5)
					i++;
				else
					i+=0.5;
				break;
			case 1:
				i+=2;break;
			default:
				break;
			}
		}
		Log.e("max", ""+max);
		Log.e("min", ""+min);
		Log.e("top", ""+top);
		Log.e("bottom", ""+bottom);
		Log.e("o_y", ""+o_y);
		// Integer slot width; point i sits at line_end + (i + 0.5) * offset.
		int offset = (right-line_end)/data.size();
		mPaint.setTextSize(16*User.screenWidth/480);
		for(int i=0;i<data.size();i++){
			double line_val = data.get(i).num;
			Log.e(""+i, ""+line_val);
			mPaint.setColor(getResources().getColor(R.color.v2_parse_blue));
			mPaint.setStyle(Style.STROKE);
			mPaint.setStrokeWidth(6);
			// The left half runs from the midpoint with the previous value, on the slot edge, to
			// the point; it is flat for the first point or an equal neighbour.
			if(i!=0&&line_val!=data.get(i-1).num){
				double mid = (line_val+data.get(i-1).num)/2;
				drawSin(new Point(line_end+i*offset,(float) (mid*times+o_y)),new Point((float) (line_end+(i+0.5)*offset),(float) (line_val*times+o_y)),canvas,mPaint,0);
			}else{
				canvas.drawLine(line_end+i*offset, (float) (line_val*times+o_y), (float) (line_end+(i+0.5)*offset),(float) (line_val*times+o_y),mPaint);
			}
			// The right half mirrors this, so neighbouring curves meet at their shared midpoint on
			// the slot boundary.
			if(i!=data.size()-1&&line_val!=data.get(i+1).num){
				double mid = (line_val+data.get(i+1).num)/2;
				drawSin(new Point((float) (line_end+(i+0.5)*offset),(float) (line_val*times+o_y)),new Point(line_end+(i+1)*offset,(float) (mid*times+o_y)),canvas,mPaint,1);
			}else{
				canvas.drawLine((float) (line_end+(i+0.5)*offset), (float) (line_val*times+o_y), line_end+(i+1)*offset,(float) (line_val*times+o_y),mPaint);
			}
			mPaint.setStyle(Style.FILL);
			canvas.drawCircle((float) (line_end+(i+0.5)*offset),(float) (line_val*times+o_y),10,mPaint);
			int off_y=0;
			// Labels for values at or below the middle of the range go above the dot, others below
			// it.
			if(line_val<=(max+min)/2)
				off_y=-20*User.screenWidth/480;
			else
				off_y=30*User.screenWidth/480;
			mPaint.setStyle(Style.FILL);
			mPaint.setColor(Color.GRAY);
			canvas.drawText(double2per(line_val), (float) (line_end+(i+0.5)*offset-double2per(line_val).length()/2*mPaint.getTextSize())+10,(float) (line_val*times+o_y)+off_y, mPaint);
		}
		mPaint.setStyle(Style.FILL);
		
		mPaint.setTextSize(18*User.screenWidth/480);
		mPaint.setColor(Color.GRAY);
		String l_str = data.get(0).dateline;
		canvas.drawText(l_str, (float) (line_end+offset*0.5-l_str.length()/2*mPaint.getTextSize()+(10*User.screenWidth/480)), bottom+25*User.screenWidth/480, mPaint);
		// the last label is centred using the width of the first label
		int first_len = l_str.length();
		l_str = data.get(data.size()-1).dateline;
		canvas.drawText(l_str, (float) (line_end+offset*(data.size()-0.5)- first_len/2*mPaint.getTextSize()+10), bottom+25*User.screenWidth/480, mPaint);
		
	}
	/**
	 * Draws a quarter sine as one-pixel segments whose starts are jingdu apart; mode 0 levels off
	 * at end and mode 1 at begin, so each curve is flat at its data point, and equal y values draw
	 * nothing.
	 */
	void drawSin(Point begin,Point end,Canvas canvas,Paint paint,int mode){
		float off_x = (end.x-begin.x);
		float off_y =Math.abs(begin.y-end.y);
		if(begin.y>end.y&&mode==0){
			for(float i=0;i<off_x;i+=jingdu){
				double x = begin.y-off_y*Math.sin(Math.PI*(i/off_x)/2);
				double x2 = begin.y-off_y*Math.sin(Math.PI*((i+1)/off_x)/2);
				canvas.drawLine(i+begin.x, (float) x, i+1+begin.x, (float) x2, paint);
			}
		}else if(begin.y<end.y&&mode==1){
			for(float i=0;i<off_x;i+=jingdu){
				double x = end.y-off_y*Math.sin(Math.PI*(i/off_x)/2+Math.PI/2);
				double x2 = end.y-off_y*Math.sin(Math.PI*((i+1)/off_x)/2+Math.PI/2);
				canvas.drawLine(i+begin.x, (float) x, i+1+begin.x, (float) x2, paint);
			}
		}else if(begin.y<end.y&&mode==0){
			for(float i=0;i<off_x;i+=jingdu){
				double x = begin.y-off_y*Math.sin(Math.PI*(i/off_x)/2+Math.PI);
				double x2 = begin.y-off_y*Math.sin(Math.PI*((i+1)/off_x)/2+Math.PI);
				canvas.drawLine(i+begin.x, (float) x, i+1+begin.x, (float) x2, paint);
			}
		}else if(begin.y>end.y&&mode==1){
			for(float i=0;i<off_x;i+=jingdu){
				double x = end.y-off_y*Math.sin(Math.PI*(i/off_x)/2+Math.PI*3/2);
				double x2 = end.y-off_y*Math.sin(Math.PI*((i+1)/off_x)/2+Math.PI*3/2);
				canvas.drawLine(i+begin.x, (float) x, i+1+begin.x, (float) x2, paint);
			}
		}
	}
	float jingdu = 1;
	public void setJingdu(float jingdu) {
		this.jingdu = jingdu;
	}
	public void setBackColor(int color) {
		this.back_color = color;
	}
	public void setTilte(String title) {
		this.title = title;
	}
	public void setLineColor(int color) {
		this.line_color = color;
	}
	public void setData(List<ParseLine> data) {
		// Keeps the last five items as a view of the caller's list; in mode 1 each num is
		// multiplied by ten in place, so 0.5 becomes 5 and is labelled 50%.
		if(data.size()>5)
			data = data.subList(data.size()-5, data.size());
		switch (mode) {
		case 0:
			Log.d("mode"+mode, "normal mode");
			break;
		case 1:
			for(int i=0;i<data.size();i++)
				data.get(i).num*=10;
			break;
		default:
			break;
		}
		this.data = data;
		switch (mode) {
		case 1:
			min = 0;
			max = 10;
			break;
		case 0:
			for(int i=0;i<data.size();i++){
				if(data.get(i).num<min)
					min = data.get(i).num;
				if(data.get(i).num>max)
					max=data.get(i).num;
			}
			break;
		default:
			break;
		}
	}
	
	
	
}
