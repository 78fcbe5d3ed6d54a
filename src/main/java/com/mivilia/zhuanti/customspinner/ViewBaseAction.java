package com.mivilia.zhuanti.customspinner;

/**
 * A view that ExpandTabView shows under one of its tabs: told when it is shown and hidden.
 */
public interface ViewBaseAction {

    void show();

    void hide();
}
