// Stand-in for AndEngine's Camera: only the size of the visible area is used (no drawing).
package org.anddev.andengine.engine.camera;

public class Camera {
    private final float mWidth, mHeight;

    public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getWidth() { return this.mWidth; }

    public float getHeight() { return this.mHeight; }
}
