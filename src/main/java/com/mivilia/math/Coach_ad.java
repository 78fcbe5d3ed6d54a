/*
 * Holds a coach advertisement: a display name and its list of coaches.
 */
package com.mivilia.math;

import com.mivilia.cover.coach.Coach;

import java.util.List;

public class Coach_ad {
	
	public String coach_ad_name;
	public List<Coach> user_info;
}
