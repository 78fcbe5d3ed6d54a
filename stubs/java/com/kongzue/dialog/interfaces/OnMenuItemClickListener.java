// Stand-in for Kongzue DialogV3 (not served by Maven Central): the item picked in a bottom menu.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
