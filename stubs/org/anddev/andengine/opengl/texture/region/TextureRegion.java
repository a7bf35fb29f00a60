// Stand-in for AndEngine's TextureRegion: only its size is kept.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
    private final int mWidth, mHeight;

    /**
     * This stub drops the texture and position, which AndEngine keeps.
     */
    public TextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX, final int pTexturePositionY,
            final int pWidth, final int pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public int getWidth() { return this.mWidth; }

    public int getHeight() { return this.mHeight; }
}
