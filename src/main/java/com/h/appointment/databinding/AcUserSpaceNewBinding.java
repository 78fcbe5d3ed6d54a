/*
 * Gives typed access to 23 views of the ac_user_space_new layout: five RecyclerView lists, ten
 * TextViews, three ImageViews, a RoundImageView, a ScrollView, a FrameLayout, a LinearLayout and a
 * plain View. inflate creates the tree and its binding together, and bind wraps a tree that
 * already exists. The shorter overloads supply DataBindingUtil's default component. Every field is
 * final and assigned once in the constructor, so the view references never change after
 * construction.
 */
package com.h.appointment.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lornenex.baselib.widget.RoundImageView;
import com.h.appointment.R;

public abstract class AcUserSpaceNewBinding extends ViewDataBinding {
    @NonNull
    public final RoundImageView imgTouxiang;
    @NonNull
    public final TextView tvxcmore;
    @NonNull
    public final RecyclerView rvXiangce;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView nodataSp;
    @NonNull
    public final TextView nodataXc;
    @NonNull
    public final TextView nodataQy;
    @NonNull
    public final FrameLayout flTop;
    @NonNull
    public final RecyclerView rvQiuyuan;
    @NonNull
    public final RecyclerView rvJilu;
    @NonNull
    public final LinearLayout llVip;
    @NonNull
    public final TextView tvjlMore;
    @NonNull
    public final TextView nodataJL;
    @NonNull
    public final TextView tvVip;
    @NonNull
    public final RecyclerView rvVideo;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final ImageView imgMingpian;
    @NonNull
    public final TextView tvName;
    /**
     * topBg is typed only as View, so just the base View methods are available without a cast.
     */
    @NonNull
    public final View topBg;
    @NonNull
    public final TextView tvspMore;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final RecyclerView rvVipImg;

    /**
     * The 23 parameters run in a different order from the field declarations. Ten are TextView and
     * five are RecyclerView, so a subclass that misplaces two views of the same type still
     * compiles but ties each field to the wrong view.
     */
    protected AcUserSpaceNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flTop, ImageView imgBack, ImageView imgMingpian, ImageView imgShare
        , RoundImageView imgTouxiang, LinearLayout llVip, TextView nodataJL, TextView nodataQy
        , TextView nodataSp, TextView nodataXc, RecyclerView rvJilu, RecyclerView rvQiuyuan
        , RecyclerView rvVideo, RecyclerView rvVipImg, RecyclerView rvXiangce, ScrollView scroll
        , View topBg, TextView tvName, TextView tvType, TextView tvVip, TextView tvjlMore
        , TextView tvspMore, TextView tvxcmore
    ) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies one parameter into the field of the same name, so the parameter
        // names must stay aligned with the subclass's call.
        this.flTop = flTop;
        this.imgBack = imgBack;
        this.imgMingpian = imgMingpian;
        this.imgShare = imgShare;
        this.imgTouxiang = imgTouxiang;
        this.llVip = llVip;
        this.nodataJL = nodataJL;
        this.nodataQy = nodataQy;
        this.nodataSp = nodataSp;
        this.nodataXc = nodataXc;
        this.rvJilu = rvJilu;
        this.rvQiuyuan = rvQiuyuan;
        this.rvVideo = rvVideo;
        this.rvVipImg = rvVipImg;
        this.rvXiangce = rvXiangce;
        this.scroll = scroll;
        this.topBg = topBg;
        this.tvName = tvName;
        this.tvType = tvType;
        this.tvVip = tvVip;
        this.tvjlMore = tvjlMore;
        this.tvspMore = tvspMore;
        this.tvxcmore = tvxcmore;
    }

    @NonNull
    public static AcUserSpaceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcUserSpaceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates ac_user_space_new and returns its binding; root is attached
        // only when attachToRoot is true.
        return (AcUserSpaceNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_user_space_new, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static AcUserSpaceNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AcUserSpaceNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable
    Object bindingComponent) {
        // No parent is passed, so the tree stays detached and has no parent layout parameters
        // until it is added.
        return (AcUserSpaceNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ac_user_space_new, null,
                false, bindingComponent);
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static AcUserSpaceNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcUserSpaceNewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when view is the root of a tree inflated from ac_user_space_new.
        return (AcUserSpaceNewBinding)bind(bindingComponent, view, R.layout.ac_user_space_new);
    }
}
