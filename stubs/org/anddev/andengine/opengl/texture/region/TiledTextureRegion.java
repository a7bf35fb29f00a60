// Stand-in for AndEngine's TiledTextureRegion: an image split into columns x rows tiles;
// getWidth()/getHeight() give the size of one tile.
package org.anddev.andengine.opengl.texture.region;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TiledTextureRegion extends TextureRegion {
    private final int mTileColumns, mTileRows;

    public TiledTextureRegion(final BitmapTextureAtlas pTexture, final int pTexturePositionX, final int pTexturePositionY,
            final int pWidth, final int pHeight, final int pTileColumns, final int pTileRows) {
        super(pTexture, pTexturePositionX, pTexturePositionY, pWidth, pHeight);
        this.mTileColumns = pTileColumns;
        this.mTileRows = pTileRows;
    }

    @Override public int getWidth() { return super.getWidth() / this.mTileColumns; }

    @Override public int getHeight() { return super.getHeight() / this.mTileRows; }
}
