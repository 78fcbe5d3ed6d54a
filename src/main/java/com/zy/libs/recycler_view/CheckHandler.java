/*
 * Per-type callback that is told of check changes and asked whether an entity is checkable.
 */
package com.zy.libs.recycler_view;

import android.support.annotation.NonNull;

public interface CheckHandler<E extends ViewTyped> {
	void onCheckChange(@NonNull E entity, boolean checked);

	boolean isCheckable(@NonNull E entity);

}
