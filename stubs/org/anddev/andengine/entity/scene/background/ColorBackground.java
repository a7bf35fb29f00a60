// Stand-in for AndEngine's ColorBackground: keeps the clear colour; nothing is drawn.
package org.anddev.andengine.entity.scene.background;

public class ColorBackground {
    private final float mRed, mGreen, mBlue;

    public ColorBackground(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }
}
