/*
 * Lets the user pick a location on a map screen and save it as an address through the presenter.
 * start puts the address type and an optional earlier address into the launching intent, and
 * initViews reads them before building the title bar, whose save button submits. Tapping the
 * location text opens the map for a result under request code 273, and onActivityResult keeps the
 * returned location and shows its text. Saving is refused until a location has come back, and a
 * successful save posts an update event and closes the screen.
 */
package com.module.user_space.ui.activity.add_or_change_address;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lornenex.baselib.mvp.activitys.RootActivity;
import com.lornenex.gdmap.activitys.MapActivity;
import com.lornenex.gdmap.bean.LocationInfo;
import com.lornenex.gdmap.bean.OrganizeAddressBean;
import com.mivilia.R;
import com.mivilia.tool.SharedPreferencesUtils;

import app.location.presenter.AddOrChangeAddressPresenter;
import app.location.view.AddOrChangeAddressView;
import events.EventBusHelper;
import logging.AppLogger;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class AddOrChangeAddressActivity extends RootActivity<AddOrChangeAddressView, AddOrChangeAddressPresenter>
        implements AddOrChangeAddressView {

    @BindView(R.id.tv_choose_location)
    TextView tvChooseLocation;
    @BindView(R.id.et_show_location_info)
    EditText etShowLocationInfo;
    /**
     * Filled only by onActivityResult from the map's reply; while it is null, submitAddress
     * refuses to save.
     */
    private LocationInfo locationInfo;
    private OrganizeAddressBean oldAddress;
    private
    @AddOrChangeAddressType
    int addressType = AddOrChangeAddressType.ADD_OR_CHANGE_ORGANIZE_ADDRESS;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_organize_address;
    }

    @Override
    protected AddOrChangeAddressPresenter createPresenter() {
        return new AddOrChangeAddressPresenter();
    }

    @Override
    protected void initViews() {
        readIntentExtras();// 读取数据
        initTitle();// 头部数据
    }

    private void initTitle() {
        initGoBack();
        setTitle("添加位置");
        setRightTvColor(getResources().getColor(R.color._3783D4));
        setTitleBackgroundColor(R.color.white);
        // The right-hand text acts as the save button and is routed to onSaveClicked.
        enableRightTv(getString(R.string.save), this::onSaveClicked);
    }

    private void readIntentExtras() {
        Intent mIntent = getIntent();
        // Without an intent the defaults stay: the organisation address type and no old address.
        if (mIntent == null) {
            return;
        }
        addressType = mIntent.getIntExtra("AddOrChangeAddressType", AddOrChangeAddressType.ADD_OR_CHANGE_ORGANIZE_ADDRESS);
        // 如果存在地址，但这个地址不是机构地址
        Serializable serializableaddress = mIntent.getSerializableExtra("oldAddress");
        // instanceof is also false for null, so a missing extra leaves oldAddress null, just like
        // an extra of another type.
        if (!(serializableaddress instanceof OrganizeAddressBean)) {
            return;
        }
        oldAddress = (OrganizeAddressBean) serializableaddress;
    }

    private void onSaveClicked(View view) {
        submitAddress();
    }

    private void submitAddress() {
        if (locationInfo == null) {
            toast("请选择位置");
            return;
        }
        String loginUid = SharedPreferencesUtils.getLoginUid();
        // Coordinates become decimal strings through concatenation, so a longitude of 113.5 is
        // sent as "113.5"; the typed text is sent as it is, even when blank.
        presenter.saveAddress(loginUid, etShowLocationInfo.getText().toString(), locationInfo.getLocation(),
                locationInfo.getLongitude() + "", locationInfo.getLatitude() + "", locationInfo.getProvince(),
                locationInfo.getCity(), locationInfo.getDistrict(), locationInfo.getStreet());
    }

    // context startActivity 即可
    public static void start(Context context, @AddOrChangeAddressType int addressType, @Nullable OrganizeAddressBean oldAddress) {
        Intent mIntent = new Intent(context, AddOrChangeAddressActivity.class);
        mIntent.putExtra("AddOrChangeAddressType", addressType);
        // A null oldAddress is stored as a null extra, which readIntentExtras reads back as no
        // address.
        mIntent.putExtra("oldAddress", oldAddress);
        context.startActivity(mIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to request 273, the code onViewClicked uses, is taken; a
        // cancelled pick keeps any location chosen earlier.
        if (resultCode == RESULT_OK && data != null && requestCode == 273) {
            locationInfo = (LocationInfo) data.getSerializableExtra("locationInfo");
            AppLogger.log("AddOrChangeAddressActiv", "locationInfo: " + locationInfo);
            // A reply without the extra sets locationInfo back to null, so the label keeps its old
            // text while saving is blocked again.
            if (locationInfo != null) {
                tvChooseLocation.setText(locationInfo.getLocationInfo());
            }
        }
    }

    @OnClick({R.id.tv_choose_location})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_choose_location) {
            Intent intent = new Intent(this, MapActivity.class);
            startActivityForResult(intent, 273);// 启动离选择位置的map
        }
    }

    @Override
    public void showError(@NotNull String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void onAddressSubmitted(@NotNull String msg) {
        toast(msg);
        // Tells subscribers to refresh before this screen closes.
        EventBusHelper.getDefault().post(new AddOrChangeSpaceCourseAddressBean(true));// 发射更新
        finish();
    }
}
