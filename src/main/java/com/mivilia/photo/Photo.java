/*
 * Plain data holder for one photo's id, name and URL.
 */
package com.mivilia.photo;

public class Photo {
	public int photo_id ;
	public String photo_name ;
	public String photo_url ;
	
}
