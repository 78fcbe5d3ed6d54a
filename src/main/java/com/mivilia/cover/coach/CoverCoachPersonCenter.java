/*
 * Declares an empty public class with no members.
 */
package com.mivilia.cover.coach;

public class CoverCoachPersonCenter {
	
}
