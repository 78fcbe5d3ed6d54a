package com.mivilia.news;

import com.mivilia.photo.Album;

import java.util.List;

/**
 * Describe: 新闻下面的图片
 * 
 */
public class NewsPhoto {
	/**
	 * These fields are package-private, so only classes in com.mivilia.news can read them.
	 */
	int total;
	String channel;
	String newsid;

	List<Album> list;
}
