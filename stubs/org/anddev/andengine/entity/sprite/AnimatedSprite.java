// Stand-in for AndEngine's AnimatedSprite: one tile in size; nothing is drawn, so animate() and
// stopAnimation() change nothing.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
    public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion);
    }

    public AnimatedSprite animate(final long pFrameDurationEach) { return this; }

    public void stopAnimation() { }
}
