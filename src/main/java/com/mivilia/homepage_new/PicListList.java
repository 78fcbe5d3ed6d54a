/*
 * Holds one pic_list group from the home page: its type and parsed items.
 */
package com.mivilia.homepage_new;

import java.util.List;

public class PicListList {

    public String type;//类型标志
    public List<IndexItem> pic_list_list;
}
