/*
 * Callback through which a view reports whether it gained focus.
 */
package com.lornenex.view.focusview;

public interface CallBack {
	
	/**
	 * 是否获取到焦点
	 */
	void isFocus(boolean b);

}
