/*
 * Binds one IndexItem to a news list row and opens its target when the row is tapped. The holder
 * hands its layout resource to the base class, then looks up the title text and logo image once in
 * onRootViewCreate and keeps them in fields. onBindViewHolder relies on those fields, so the root
 * must be created before any bind. A tap on the root passes the item's action and value to
 * FocusLink.
 */
package com.mivilia.homepage_new.news_list;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_new.IndexItem;
import com.zy.libs.recycler_view.BaseItemViewHolder;

import java.util.Map;

public class VHolderNewListItem extends BaseItemViewHolder<View, IndexItem> {

    private static final String TAG = "VHolderNewListItem";

    private TextView view_news_list_item_name;
    private ImageView view_news_list_item_logo;

    @Override
    protected Object getRootView() {
        // A layout resource id is returned rather than a View, which is why the return type is
        // Object.
        return R.layout.home_new_list_item;
    }

    @Override
    protected void onRootViewCreate(@NonNull View view, Map<String, Object> extras) {
        view_news_list_item_name = (TextView) findView(R.id.view_news_list_item_name);
        view_news_list_item_logo = (ImageView) findView(R.id.view_news_list_item_logo);

        // The root itself is registered, which is the only view onClickView acts on.
        bindClick(view);
    }

    @Override
    public void onBindViewHolder(@NonNull View view_root, @NonNull IndexItem data, int position, Map<String, Object> extras) {
        Log.i(TAG, "onBindViewHolder: name=" + data.index_name);
        view_news_list_item_name.setText(data.index_name);

        // Visibility is set in both branches so that a reused holder last bound to an item without
        // a picture shows the logo again once a picture URL is present.
        if (TextUtils.isEmpty(data.index_pic)) {
            view_news_list_item_logo.setVisibility(View.GONE);
        } else {
            Glide.with(getActivity()).load(data.index_pic).into(view_news_list_item_logo);
            view_news_list_item_logo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onClickView(@NonNull View view_root, @NonNull View view, @NonNull IndexItem data, int position, Map<String, Object> extras) {
        // Only a click on the root counts; the empty string is passed as FocusLink's last
        // argument.
        if (view_root == view) {
            FocusLink.focus_link(getActivity(), data.index_go_action, data.index_go_value, "");
        }
    }
}
