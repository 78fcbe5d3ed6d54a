/*
 * Produces one device location as an RxJava Single, built on a background thread and delivered on
 * the main thread. It tries, in order, a recent last-known fix, then one live update from the
 * network or GPS provider. Missing context or permission, disabled providers, a failed request, a
 * disabled provider or a four-second timeout all fall back to a fixed location from
 * createBeijingLocation.
 */
package com.mivilia.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LocationHelper {

    @SuppressLint("MissingPermission")
    public static Single<Location> getLocation(Context context) {
        // Only the first onSuccess reaches the subscriber, so later callbacks after a fallback or
        // a timeout have no effect.
        return Single.<Location>create(emitter -> {

            // Without any location permission, no provider is queried at all.
            if (context == null || !hasPermission(context)) {
                emitter.onSuccess(createBeijingLocation());
                return;
            }

            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean networkEnable = false;
            boolean gpsEnable = false;

            if (locationManager != null) {
                networkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }

            if (locationManager == null || (!networkEnable && !gpsEnable)) {
                emitter.onSuccess(createBeijingLocation());
            } else {
                // A fix younger than 30 minutes is returned at once, with no listener registered.
                Location cached = getCached(locationManager);
                if (cached != null) {
                    emitter.onSuccess(cached);
                    return;
                }

                LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // The timeout may already have disposed this emitter, so late updates are
                        // dropped.
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(location);
                        }
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                        // If the chosen provider is switched off while waiting, the fallback is
                        // emitted instead of waiting for the timeout.
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(createBeijingLocation());
                        }
                    }
                };

                // Network is preferred when both providers are enabled; GPS is used only when
                // network is off.
                String providerName = networkEnable ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;

                try {
                    // Zero time and distance ask for the next fix as soon as possible; the main
                    // looper is passed because the io thread this runs on has no looper to deliver
                    // callbacks.
                    locationManager.requestLocationUpdates(providerName, 0L, 0f, listener, Looper.getMainLooper());
                    // Unregisters the listener when the Single is disposed, for example after the
                    // timeout.
                    emitter.setCancellable(() -> {
                        try {
                            locationManager.removeUpdates(listener);
                        } catch (Exception e) {
                        }
                    });
                } catch (Exception e) {
                    emitter.onSuccess(createBeijingLocation());
                }
            }
        })
                .timeout(TIMEOUT_SEC, TimeUnit.SECONDS, Single.just(createBeijingLocation()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The fixed location has 2000 m accuracy and the current time, so time-based checks treat it
     * as fresh.
     */
    private static Location createBeijingLocation() {
        Location loc = new Location("Network");
        loc.setLatitude(BEIJING_LAT);
        loc.setLongitude(BEIJING_LNG);
        loc.setAccuracy(2000);
        loc.setTime(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            loc.setSpeedAccuracyMetersPerSecond(0f);
        }
        return loc;
    }

    /**
     * Checks the network provider's last fix first and the GPS one only if that is null;
     * exceptions such as a SecurityException are swallowed and give null.
     */
    private static Location getCached(LocationManager locationManager) {
        try {
            @SuppressLint("MissingPermission") Location last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (last == null) {
                @SuppressLint("MissingPermission") Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                last = gps;
            }
            // A fix taken 10 minutes ago is returned; one taken 45 minutes ago fails the 30-minute
            // limit and gives null.
            if (last != null && (System.currentTimeMillis() - last.getTime()) < CACHE_MAX_AGE_MS) {
                return last;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED; either coarse or fine permission is enough.
     */
    private static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == 0
                || ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == 0;
    }

    private static final double BEIJING_LAT = 39.9042;
    private static final double BEIJING_LNG = 116.4074;
    private static final long TIMEOUT_SEC = 4;
    private static final long CACHE_MAX_AGE_MS = TimeUnit.MINUTES.toMillis(30);
}
