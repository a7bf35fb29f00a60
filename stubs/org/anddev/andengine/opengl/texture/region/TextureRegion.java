// Stand-in for AndEngine's TextureRegion: a place and size in an atlas.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureRegion {
    private final BitmapTextureAtlas mTexture;
    private final int mTexturePositionX, mTexturePositionY;
    private final int mWidth, mHeight;

    public TextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX, final int pTexturePositionY,
            final int pWidth, final int pHeight) {
        this.mTexture = pTexture;
        this.mTexturePositionX = pTexturePositionX;
        this.mTexturePositionY = pTexturePositionY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public int getWidth() { return this.mWidth; }

    public int getHeight() { return this.mHeight; }
}
