/*
 * Data for a blank spacer item: a height in dp and whether it spans all columns, under a fixed
 * view type.
 */
package com.zy.libs.recycler_view;

/**
 * 底部空格
 */
public class BottomItemEntity implements ViewTyped {
	private boolean fullSpan = false;
	private int height;

	public int getHeight() {
		return this.height;
	}

	public boolean getFullSpan() {
		return this.fullSpan;
	}

	public void setHeight(int h) {
		this.height = h;
	}

	public void setFullSpan(boolean b) {
		this.fullSpan = b;
	}

	@Override
	public int getViewType() {
		return 103598;
	}
}
