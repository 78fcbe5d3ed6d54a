/*
 * Shows paged news search results for a keyword, using the list, adapter, page counter and loading
 * calls inherited from XListViewActivity. onCreate reads the keyword from the "searchKeyword"
 * extra, fills the search box and calls client() to load. net(page) is the request run for each
 * page. Searching again from this screen resets to page 1 and reloads. Tapping a result either
 * follows its arc_action link or opens NewsDetailActivity.
 */
package com.mivilia.homepage_menu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.math.Event_blogAdapter;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.vo.Bloglist;

import java.util.List;

public class NewsSearchResultActivity extends XListViewActivity implements View.OnClickListener {

	private Button mBtnBack;
	private TextView mTvSearch;
	private EditText mEtSearchKeyword;
	private ImageView mIvContentReset;

	private String searchKeyword;
	private List<Bloglist> mList;

	private void initView() {
		mBtnBack = (Button) findViewById(R.id.btn_back);
		mTvSearch = (TextView) findViewById(R.id.tv_search);
		mEtSearchKeyword = (EditText) findViewById(R.id.et_search_keyword);
		mIvContentReset = (ImageView) findViewById(R.id.iv_content_reset);
	}

	private void search() {
		searchKeyword = mEtSearchKeyword.getText().toString().trim();
		if (!tool.isStrEmpty(searchKeyword)) {
			// Resetting to page 1 makes client() load the first page for the new keyword. setText
			// then writes the trimmed keyword back into the box.
			local_page = 1;
			client();
			mEtSearchKeyword.setText(searchKeyword);

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null) {
				// The keyboard is hidden only when a focused view attached to a window exists.
				if (getCurrentFocus() != null && getCurrentFocus().getApplicationWindowToken() != null) {
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				}
			}
		} else {
			mToast.show(this, "请输入搜索关键字");
		}
	}

	private void setListener() {
		mBtnBack.setOnClickListener(this);
		mTvSearch.setOnClickListener(this);
		mIvContentReset.setOnClickListener(this);
	}

	@Override
	public void init() {
		// mList is the same list object the adapter shows, so click lookups match the rows on
		// screen.
		mList = list;
		adapter = new Event_blogAdapter(this, list, false);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the list has a header row, so item positions are shifted by one
				if (!tool.isStrEmpty(mList.get(position - 1).arc_action)) {
					// A non-empty arc_action is routed through FocusLink with its action id;
					// otherwise the row opens NewsDetailActivity by blogid.
					FocusLink.focus_link(NewsSearchResultActivity.this, mList.get(position - 1).arc_action, mList.get(position - 1).arc_action_id, "");
				} else {
					Intent intent = new Intent();
					intent.setClass(NewsSearchResultActivity.this, NewsDetailActivity.class);
					intent.putExtra("blogid", mList.get(position - 1).blogid);
					intent.putExtra("title", "新闻资讯");
					startActivity(intent);
				}

			}
		});
	}

	@Override
	public Object net(int page) {
		// The page number is sent as a string, and the keyword is trimmed and passed through
		// tool.urlCode before going into the request.
		return NetWorkGetter.news_search_list(page + "", tool.urlCode(searchKeyword.trim()));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_back) {
			phoneTool.closeInput(this);
			finish();
		} else if (id == R.id.tv_search) {
			search();
		} else if (id == R.id.iv_content_reset) {
			mEtSearchKeyword.setText("");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set and lv assigned before super.onCreate, so both are in place when the
		// base class's own setup runs.
		this.setContentView(R.layout.activity_news_search_result);
		lv = (XListView) findViewById(R.id.lv_news_search_result);
		super.onCreate(savedInstanceState);

		// This is the keyword from the launching screen. The search box is filled only when it is
		// non-empty.
		searchKeyword = getIntent().getStringExtra("searchKeyword");
		initView();
		if (!tool.isStrEmpty(searchKeyword)) {
			mEtSearchKeyword.setText(searchKeyword);
		}

		setListener();
		client();

	}

}
