// Stand-in for BRVAH 2.x (only 3.x/4.x are served): an item that names its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
