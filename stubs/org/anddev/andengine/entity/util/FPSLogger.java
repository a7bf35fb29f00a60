// Stand-in for AndEngine's FPSLogger: logs the update rate once a second.
package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class FPSLogger implements IUpdateHandler {
    private float mSeconds;
    private int mFrames;

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        this.mSeconds += pSecondsElapsed;
        this.mFrames++;
        if (this.mSeconds >= 1) {
            // Prints only the average; AndEngine's logger also reports the minimum and maximum
            // frame times.
            Log.d("FPSLogger", "FPS: " + this.mFrames / this.mSeconds);
            this.reset();
        }
    }

    @Override
    public void reset() {
        this.mSeconds = 0;
        this.mFrames = 0;
    }
}
