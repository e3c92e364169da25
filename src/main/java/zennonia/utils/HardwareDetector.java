/*
 * Reports device facts taken from android.os.Build and the runtime: a cached slow-device flag, and
 * a fresh map of hardware and OS fields built on each call.
 */
package zennonia.utils;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class HardwareDetector {
    private static Boolean isSlow;

    public static boolean isSlowDevice() {
        if(isSlow == null) {
            // Computed once and then cached. Fewer than four cores counts as slow, so a 2-core
            // device gives true and an 8-core device gives false.
            isSlow = Runtime.getRuntime().availableProcessors() < 4;
        }
        return isSlow;
    }

    public static Map<String, Object> getCommonInfo() {
        Map<String, Object> customParameters = new HashMap<>();

        customParameters.put("hw_id", Build.ID);
        customParameters.put("hw_model", Build.MODEL);
        customParameters.put("hw_brand", Build.BRAND);
        customParameters.put("hw_board", Build.BOARD);
        customParameters.put("hw_device", Build.DEVICE);
        customParameters.put("hw_display", Build.DISPLAY);
        customParameters.put("hw_product", Build.PRODUCT);
        customParameters.put("hw_hardware", Build.HARDWARE);
        customParameters.put("hw_manufacturer", Build.MANUFACTURER);
        // The processor count and SDK level go into the map as Integer values; the Build fields go
        // in as strings.
        customParameters.put("hw_processors", Runtime.getRuntime().availableProcessors());

        customParameters.put("os_version", Build.VERSION.SDK_INT);

        return customParameters;
    }
}
