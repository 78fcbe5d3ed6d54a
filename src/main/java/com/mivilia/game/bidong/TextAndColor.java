package com.mivilia.game.bidong;

class TextAndColor {
	public String text;
	public String color;//1=top 2=bottom
	
	public TextAndColor() {
	}
}
