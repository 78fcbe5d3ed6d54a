/*
 * Holds ten public string fields for one author entry and implements Serializable, so instances
 * can go through standard Java object serialization.
 */
package com.mivilia.bobao;

import java.io.Serializable;

public class AuthorItem implements Serializable{
	public String bobao_id;
	public String bobao_arc_id;
	public String newsImag;
	public String content;
	public String authorHead;
	public String authorName;
	public String auth_time;
	public String bobao_arc_voice;
	public String bobao_arc_voice_timelong;
	public String bobao_arc_video;
	
}
