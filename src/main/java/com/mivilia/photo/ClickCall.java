/*
 * Callback that reports the list index of a tapped item.
 */
package com.mivilia.photo;

public interface ClickCall{
	void call(int position);
}
