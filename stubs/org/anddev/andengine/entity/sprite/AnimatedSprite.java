// Stand-in for AndEngine's AnimatedSprite: one tile in size; animate() cycles the tiles in order
// as the entity is updated.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
    private final int mTileCount;
    private int mCurrentTileIndex;
    private boolean mAnimationRunning;
    private long mFrameDurationEach;
    private float mAnimationSeconds;

    public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion);
        this.mTileCount = pTiledTextureRegion.getTileCount();
    }

    public AnimatedSprite animate(final long pFrameDurationEach) {
        this.mFrameDurationEach = pFrameDurationEach;
        this.mAnimationSeconds = 0;
        this.mCurrentTileIndex = 0;
        this.mAnimationRunning = pFrameDurationEach > 0;
        return this;
    }

    public void stopAnimation() { this.mAnimationRunning = false; }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (this.mAnimationRunning) {
            this.mAnimationSeconds += pSecondsElapsed;
            final long frame = (long) (this.mAnimationSeconds * 1000) / this.mFrameDurationEach;
            this.mCurrentTileIndex = (int) (frame % this.mTileCount);
        }
        super.onManagedUpdate(pSecondsElapsed);
    }
}
