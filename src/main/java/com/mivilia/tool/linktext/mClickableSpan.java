/*
 * Click span for one URL found by LinkText. On tap, a link that contains the blog prefix opens
 * NewsDetailActivity with a numeric blog id; any other link opens UsercenterAddActivity with the
 * full URL. It draws in the paint's link color, without underline.
 */
package com.mivilia.tool.linktext;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.news.NewsDetailActivity;

public class mClickableSpan extends ClickableSpan {
	private Context context;
	private String link;
	public mClickableSpan(Context context,String link) {
		this.context = context;
		this.link = link;
	}

	@Override
	public void onClick(View arg0) {			
		// Removing the prefix and comparing lengths tests whether the prefix occurs anywhere in
		// the link.
		String string_ = link.replace("https://www.golfapp.example/blog-", "");
		if(string_.length() != link.length()){									// 文章地址：打开文章详情
			// The id is the text between the last '-' and the last '.'. For example, a tail of
			// -1234.html gives 1234. parseInt throws if that text is not a number.
			int id = Integer.parseInt(link.substring(link.lastIndexOf("-")+1,link.lastIndexOf(".")));
			Intent intent = new Intent();
			intent.setClass(context, NewsDetailActivity.class);
			intent.putExtra("title", "");
			intent.putExtra("blogid", id);
			intent.putExtra("show_vote", false);
			context.startActivity(intent);
		}else{
			Intent intent = new Intent();
			intent.putExtra("url", link);
			intent.setClass(context, UsercenterAddActivity.class);
			context.startActivity(intent);
		}
		
		
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(ds.linkColor);
		ds.setUnderlineText(false);					//设置连接不下划线。
	}
}
