/*
 * Gets one device location and turns it into a small string map for a MyLocationListener.
 * getMapLocation tries each enabled provider's last known fix. Failing that, it asks the best
 * coarse provider for a single update on the main looper. Either way, resolve starts a thread that
 * reverse-geocodes the point and posts the map back to the main thread. The Geocoder is shared
 * across calls in a static field.
 */
package com.belvabex.core.util.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * One location fix from the platform's LocationManager (the last known one, else a single
 * update), with street and city code looked up by the Geocoder off the main thread. The caller
 * holds the location permission.
 */
public class MapUtil {

    /**
     * Pairs of a city-name prefix and its area code: each even index holds a name, and the odd
     * index after it holds that name's code.
     */
    private static final String[] CITY_CODES = {"北京", "010", "上海", "021", "天津", "022",
            "重庆", "023", "广州", "020", "深圳", "0755"};
    private static Geocoder geocoder;

    @SuppressLint("MissingPermission")
    public void getMapLocation(final Context context, final MyLocationListener listener) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The first enabled provider with any saved fix wins, whatever its age, and no update is
        // requested then.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                resolve(context, last, listener);
                return;
            }
        }
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        String provider = manager.getBestProvider(criteria, true);
        // With no enabled provider matching, the method returns and the listener is never called.
        if (provider == null) {
            return;
        }
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                resolve(context, location, listener);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    private void resolve(Context context, final Location location, final MyLocationListener listener) {
        if (geocoder == null) {
            // Built on the application context so that the static field holds no activity.
            geocoder = new Geocoder(context.getApplicationContext(), Locale.CHINA);
        }
        new Thread() {
            @Override
            public void run() {
                // Latitude and longitude are always present; street and ctcode are added only when
                // an address is found.
                final WeakHashMap<String, String> map = new WeakHashMap<>();
                map.put("Latitude", String.valueOf(location.getLatitude()));
                map.put("Longitude", String.valueOf(location.getLongitude()));
                try {
                    List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        Address address = addresses.get(0);
                        map.put("street", address.getThoroughfare());
                        // Falls back to the admin area when the address has no locality; a null
                        // city skips the code lookup.
                        String city = address.getLocality() != null ? address.getLocality() : address.getAdminArea();
                        // Steps by two through the pairs: a city starting with the name at index 0
                        // gets the code at index 1, "010".
                        for (int i = 0; city != null && i < CITY_CODES.length; i += 2) {
                            if (city.startsWith(CITY_CODES[i])) {
                                map.put("ctcode", CITY_CODES[i + 1]);
                            }
                        }
                    }
                } catch (IOException e) {
                    // A geocoder I/O failure is only logged; the map is still delivered, with
                    // coordinates alone.
                    e.printStackTrace();
                }
                // The callback runs on the main thread, not on the worker.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.myLocation(map);
                    }
                });
            }
        }.start();
    }
}
