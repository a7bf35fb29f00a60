// Stand-in for AndEngine's Shape: an entity with a size, hit-tested as an axis-aligned box in
// scene coordinates (scale and rotation ignored).
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;

public abstract class Shape extends Entity implements Scene.ITouchArea {
    protected float mWidth, mHeight;

    public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public float getWidth() { return this.mWidth; }

    public float getHeight() { return this.mHeight; }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] < this.mWidth && local[1] >= 0 && local[1] < this.mHeight;
    }

    /**
     * Compares unrotated, unscaled boxes; AndEngine's rectangular collision check uses the
     * transformed corners, so rotated or scaled shapes can give another answer.
     */
    public boolean collidesWith(final Shape pOtherShape) {
        final float[] a = this.convertLocalToSceneCoordinates(0, 0);
        final float[] b = pOtherShape.convertLocalToSceneCoordinates(0, 0);
        return a[0] < b[0] + pOtherShape.mWidth && b[0] < a[0] + this.mWidth
                && a[1] < b[1] + pOtherShape.mHeight && b[1] < a[1] + this.mHeight;
    }
}
