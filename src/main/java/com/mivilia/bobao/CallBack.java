/*
 * Single-method listener that receives a true or false focus state.
 */
package com.mivilia.bobao;

public interface CallBack {
	public void isFocus(boolean focus);
}
