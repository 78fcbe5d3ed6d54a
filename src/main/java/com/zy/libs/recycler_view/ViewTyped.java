/*
 * Gives an entity the view type used for per-type adapter rules and filtering.
 */
package com.zy.libs.recycler_view;

public interface ViewTyped {
	int getViewType();
}
