/*
 * Callback that receives the position of the clicked item.
 */
package com.mivilia.interfaces;

public interface MOnItemClickListener {
	void mOnItemClick(int postion);
}
