package com.belvabex.core.util.map;

import java.util.WeakHashMap;

/**
 * Receives one fix from MapUtil on the main thread: "Latitude", "Longitude" (decimal strings),
 * "street" and "ctcode" (the city's telephone area code, e.g. "010") when the address is known.
 */
public interface MyLocationListener {
    void myLocation(WeakHashMap<String, String> location);
}
