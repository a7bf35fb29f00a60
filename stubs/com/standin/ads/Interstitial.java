// Stand-in for the interstitial ad: there is no ad network, so an ad is ready once loaded.
package com.standin.ads;

public class Interstitial {

    private boolean mLoaded;
    private int mShowings;

    public void load() {
        mLoaded = true;
    }

    public boolean isReadyToShow() {
        return mLoaded;
    }

    /** Counts one showing and loads the next ad. */
    public void showAndLoad() {
        mShowings++;
        mLoaded = false;
        load();
    }

    public int getShowings() {
        return mShowings;
    }
}
