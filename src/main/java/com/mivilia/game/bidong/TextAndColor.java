/*
 * Serializable pair of display text and a color code string.
 */
package com.mivilia.game.bidong;

class TextAndColor implements java.io.Serializable {
	public String text;
	public String color;//1=top 2=bottom
	
	public TextAndColor() {
	}
}
