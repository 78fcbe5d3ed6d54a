/*
 * Plain holder for the nine per-section strings that JsonGetMenu fills.
 */
package com.mivilia.homepage_menu;

public class Menu {
	public String news, field_space, user_center, ticket, task, activity,event,rank,baoming;
}
