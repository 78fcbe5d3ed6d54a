/*
 * Single-method callback that passes one boolean, isZan, to its implementer.
 */
package com.mivilia.news;

public interface CallBack {
	public void call(boolean isZan);
}
