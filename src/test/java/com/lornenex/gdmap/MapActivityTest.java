/*
 * Drives the address form through its location picker. Tapping the choose-location field starts
 * the map screen, and the map is built from that same intent. The map's web view must load the
 * bundled map page, whose script calls the bridge. A JSON place is handed to the registered bridge
 * as the page would hand it. The map's result is then fed back to the form, whose location field
 * must show the place's poi value.
 */
package com.lornenex.gdmap;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.lornenex.gdmap.activitys.MapActivity;
import com.mivilia.R;
import com.mivilia.RouteCase;
import com.module.user_space.ui.activity.add_or_change_address.AddOrChangeAddressActivity;
import com.module.user_space.ui.activity.add_or_change_address.AddOrChangeAddressType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;

/** The address form's map screen loads its page; a place that the page hands the bridge comes back to the form. */
public class MapActivityTest extends RouteCase {

    @Test
    public void aPlaceGivenOnTheMapPageComesBackToTheAddressForm() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AddOrChangeAddressActivity.start(host, AddOrChangeAddressType.ADD_OR_CHANGE_ORGANIZE_ADDRESS, null);
        AddOrChangeAddressActivity form = next(host, AddOrChangeAddressActivity.class);
        tap(form, R.id.tv_choose_location);
        Intent pick = shadowOf(form).getNextStartedActivity();
        MapActivity map = Robolectric.buildActivity(MapActivity.class, pick).setup().get();
        ShadowWebView page = shadowOf((WebView) map.findViewById(R.id.web_view));
        assertEquals("file:///android_asset/map.html", page.getLastLoadedUrl());
        // The \\A delimiter makes Scanner return the whole asset as one token, so both names are
        // searched for anywhere in the page.
        String html = new Scanner(map.getAssets().open("map.html"), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html.contains("window.openSelectMode") && html.contains("AndroidBridge.onLocationSelected"));

        // what the page's 确定 hands the bridge for 名称 体育中心, 城市 长沙市, 纬度 28.2, 经度 112.9
        ((MapActivity.LocationBridge) page.getJavascriptInterface("AndroidBridge")).onLocationSelected(
                "{\"lat\":28.2,\"lng\":112.9,\"address\":\"长沙市体育中心\",\"addressComponent\":{\"city\":\"长沙市\",\"poi\":\"体育中心\"}}");
        // Runs the main-looper work queued by the bridge call before the finish is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(map.isFinishing());
        // Robolectric does not pass results between activities by itself. So the map's result code
        // and intent are handed to the form's onActivityResult by hand, keyed by the same pick
        // intent.
        shadowOf(form).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("体育中心", ((TextView) form.findViewById(R.id.tv_choose_location)).getText().toString());
    }
}
