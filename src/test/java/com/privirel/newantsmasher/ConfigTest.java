package com.privirel.newantsmasher;

import static org.junit.Assert.assertEquals;

import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {

    @Test
    public void tapRadiusIsAFingertipSeenThroughTheCameraStretch() {
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.widthPixels = 1280;
        metrics.xdpi = 320;
        Config.METRICS = metrics;
        Config.init();
        // a quarter inch is 80 pixels, and the 640 wide camera is stretched over 1280 pixels
        assertEquals(40, Config.TAP_KILL_RADIOUS, 0.001);
    }
}
