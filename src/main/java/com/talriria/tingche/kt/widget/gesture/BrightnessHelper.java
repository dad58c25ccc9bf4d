package com.talriria.tingche.kt.widget.gesture;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/**
 * Reads the system screen brightness (0-255), the starting point of the brightness gesture when the
 * window follows the system setting.
 */
public class BrightnessHelper {
    private final ContentResolver mResolver;

    public BrightnessHelper(Context context) {
        mResolver = context.getContentResolver();
    }

    public int getBrightness() {
        return Settings.System.getInt(mResolver, Settings.System.SCREEN_BRIGHTNESS, 255);
    }
}
