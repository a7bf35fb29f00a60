// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions take the size of the
// asset image (only its bounds are decoded).
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    /**
     * Any path is stored; AndEngine rejects a base path that is neither empty nor ending in a
     * slash.
     */
    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /**
     * The atlas and the position are ignored, so an image that would not fit in the atlas is
     * accepted; AndEngine throws when a source falls outside the atlas.
     */
    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
            final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
        final int[] size = readImageSize(pContext, sAssetBasePath + pAssetPath);
        return new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1]);
    }

    public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
            final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
        final int[] size = readImageSize(pContext, sAssetBasePath + pAssetPath);
        return new TiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size[0], size[1], pTileColumns, pTileRows);
    }

    private static int[] readImageSize(final Context pContext, final String pPath) {
        final byte[] bytes;
        try (InputStream in = pContext.getAssets().open(pPath)) {
            bytes = in.readAllBytes();
        } catch (final IOException e) {
            throw new IllegalArgumentException("Could not read asset " + pPath, e);
        }
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) throw new IllegalArgumentException("Could not read the image size of asset " + pPath);
        return new int[] { options.outWidth, options.outHeight };
    }
}
