/*
 * Page variant that shows the sortable name list. It hides the other two sections, turns the names
 * from a string-array resource into PersonBean entries with pinyin and a group letter, sorts them
 * and binds them to the list. The sidebar scrolls the list by asking the adapter for the first row
 * of the touched letter.
 */
package com.mivilia.selfview;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.mivilia.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelfPlaceView extends BaseView{

	public SelfPlaceView(Activity activity) {
		super(activity);
	}

	/**
	 * Builds one entry per name, in input order; the uppercased first character of the pinyin
	 * becomes the group letter, or '#' when it is not A–Z. E.g. "Tom" gives pinyin "Tom" and
	 * letter "T", while "3D" gives "#". Each name needs at least one non-space character, because
	 * substring(0, 1) needs a first character.
	 */
	private List<PersonBean> getData(String[] data) {
		List<PersonBean> mSortList = new ArrayList<>();

		// 以位置为数组的下标，遍历数组
		for (int i = 0; i < data.length; i++) {
			// 得到每个汉字的拼音
			String pinyin = PinyinUtils.getPingYin(data[i]);
			// 获取拼音的首字母
			String sortString = pinyin.substring(0, 1).toUpperCase(); // 获取第一个首字母

			// 实例化Person，以便于进行封装
			PersonBean person = new PersonBean();
			person.setName(data[i]);
			person.setPinYin(pinyin);
			// 首字母判断是否为字母
			if (sortString.matches("[A-Z]")) {
				person.setFirstPinYin(sortString.toUpperCase());
			} else {
				person.setFirstPinYin("#");
			}

			// 将转换好的数据，添加到list中
			mSortList.add(person);
		}

		return mSortList;
	}


	@Override
	public void initData() {
		selectPageDone();
		
	}

	@Override
	public View initView() {
		return super.initView();
	}


	protected void selectPageDone() {
		
		detailall.setVisibility(View.GONE);
		detailother.setVisibility(View.GONE);
		sidebar.setTextView(dialog);

		
		// 右侧边栏SideBar的点击回调
		sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = sortadapter.getPositionForSelection(s.charAt(0));
				if (position != -1) {
					listView.setSelection(position);
				}
			}
		});
		
		
		
		// 1.获取所有联系人的名字
		String[] personArr = activity.getResources().getStringArray(R.array.listpersons);

		// 2.将数组里的数据添加到集合中
		data=getData(personArr);

		// 3.将list的数据进行排序
		Collections.sort(data, new PinyinComparator());

		// 4.适配器
		sortadapter = new SortAdapter(activity, data);
		listView.setAdapter(sortadapter);
		
		// listView的点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		
		
		
		
		
		
	}
	
	
	

}
