/*
 * Plain holder for one vote type: its id, image, display name and key.
 */
package com.mivilia.cover.vote;

public class VoteType {

	public int vote_type_id;
	public String vote_type_img;
	public String vote_type_name;
	public String vote_type_key;
}
