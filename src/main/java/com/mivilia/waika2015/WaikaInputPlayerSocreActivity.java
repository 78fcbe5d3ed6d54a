/*
 * Shows a scrolling score grid whose row count and hole labels depend on the Integer "scoretype"
 * extra. Row 0 is a header with four person columns, and the other rows are score rows built
 * through ViewHolder. scoreNum picks which person column is shaded and, in score rows, made
 * clickable with this activity as listener.
 */
package com.mivilia.waika2015;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;

import java.util.ArrayList;

public class WaikaInputPlayerSocreActivity extends Activity implements View.OnClickListener{

	private int type;
	private ArrayList<String> socrePersonList=new ArrayList<String>();//参赛人员的列表
	private ListView listview1;
	private int[] testArray;
	private int scoreNum;//输入分数的人数

	public void back(View v){
		finish();
	}
	
	public void save(View v){
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waikascore);
		//初始化控件
		listview1= (ListView) findViewById(R.id.listView1);
		//接收参数
		type = (Integer) getIntent().getExtras().get("scoretype");
		//初始化数据
		scoreNum = socrePersonList.size();
		//设置适配器
		listview1.setAdapter(new MyAdapter());
	}
	/**
	 * Adapter with a header row at position 0; getItem and getItemId return placeholders.
	 */
	class MyAdapter extends BaseAdapter{
		@Override
		public int getCount() {
			// One header row plus 9 hole rows for types 0 and 1, and 1 plus 18 for any other type.
			if(type == 0||type == 1){
				return 10;
			}else{
				return 10 + 9;
			}
			
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// The header is inflated fresh on every call and never tagged, so it is not reused as
			// a score row.
			if(position == 0){
				convertView = View.inflate(WaikaInputPlayerSocreActivity.this, R.layout.waikasocre_line_title, null);
				TextView tv_person_one = (TextView) convertView.findViewById(R.id.tv_person_one);
				TextView tv_person_two = (TextView) convertView.findViewById(R.id.tv_person_two);
				TextView tv_person_three = (TextView) convertView.findViewById(R.id.tv_person_three);
				TextView tv_person_four = (TextView) convertView.findViewById(R.id.tv_person_four);
				if(scoreNum == 1){
					tv_person_one.setBackgroundColor(0xFF808381);          
				}
				if(scoreNum == 2){
					tv_person_two.setBackgroundColor(0xFF808381);
				}
				if(scoreNum == 3){
					tv_person_three.setBackgroundColor(0xFF808381);
				}
				if(scoreNum == 4){
					tv_person_four.setBackgroundColor(0xFF808381);
				}
			}else{
				// A recycled view without a ViewHolder tag is inflated again instead of
				// being reused as a holder row.
				if(convertView == null||!(convertView.getTag() instanceof ViewHolder)){
					holder = new ViewHolder();
					convertView = View.inflate(WaikaInputPlayerSocreActivity.this, R.layout.waika_score_content, null);
					holder.tv_content_1 = (TextView) convertView.findViewById(R.id.tv_content_1);
					holder.tv_content_2 = (TextView) convertView.findViewById(R.id.tv_content_2);
					holder.tv_content_3 = (TextView) convertView.findViewById(R.id.tv_content_3);
					holder.tv_content_4 = (TextView) convertView.findViewById(R.id.tv_content_4);
					holder.tv_content_5 = (TextView) convertView.findViewById(R.id.tv_content_5);
					holder.tv_content_6 = (TextView) convertView.findViewById(R.id.tv_content_6);
					// Shading and click listeners are applied only when a row is inflated; a
					// reused holder keeps what its first inflation set.
					if(scoreNum == 1){
						holder.tv_content_3.setBackgroundColor(getResources().getColor(R.color.deepgray));
						holder.tv_content_3.setText(testArray[position]);
						holder.tv_content_3.setOnClickListener(WaikaInputPlayerSocreActivity.this);//设置点击事件
					}
					if(scoreNum == 2){
						holder.tv_content_4.setBackgroundColor(getResources().getColor(R.color.deepgray));
						holder.tv_content_4.setOnClickListener(WaikaInputPlayerSocreActivity.this);
					}
					if(scoreNum == 3){
						holder.tv_content_5.setBackgroundColor(getResources().getColor(R.color.deepgray));
						holder.tv_content_5.setOnClickListener(WaikaInputPlayerSocreActivity.this);
					}
					if(scoreNum == 4){
						holder.tv_content_6.setBackgroundColor(getResources().getColor(R.color.deepgray));
						holder.tv_content_6.setOnClickListener(WaikaInputPlayerSocreActivity.this);
					}
					convertView.setTag(holder);
				}else{
					holder = (ViewHolder) convertView.getTag();
				}
				// && binds tighter than ||, so this reads type == 1 || (type == 3 && position <=
				// 9); type 1 rows 1 to 9 show A1 to A9.
				if(type == 1 || type == 3 && position <=9){
					holder.tv_content_1.setText("A" + position);
				}
				// For type 3 the back nine starts at row 10, which shows (9 % 9) + 1, i.e. "B1".
				if(type == 2 || type == 3 && position >9){
					// (position - 1) % 9 + 1 gives the back-nine number, e.g. row 12 shows "B3"; row 18
					// shows "B9".
					holder.tv_content_2.setText("B" + ((position - 1) % 9 + 1));
				}
					
			}
			return convertView;
		}
		
	}

	/**
	 * Caches the six text cells of a score row and is stored as that row's tag.
	 */
	class ViewHolder{
		TextView tv_content_1;
		TextView tv_content_2;
		TextView tv_content_3;
		TextView tv_content_4;
		TextView tv_content_5;
		TextView tv_content_6;
	}
	@Override
	public void onClick(View v) {
		
	}
	public void commit(View v){
		
	}
	
	
}
