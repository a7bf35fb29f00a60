// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions take the size of the
// asset image (read from its header, nothing is decoded into memory).
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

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
        if (options.outWidth > 0 && options.outHeight > 0) return new int[] { options.outWidth, options.outHeight };
        // PNG: width and height are the big-endian ints at bytes 16..23 (the IHDR chunk).
        if (bytes.length >= 24 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return new int[] { readInt(bytes, 16), readInt(bytes, 20) };
        }
        throw new IllegalArgumentException("Could not read the image size of asset " + pPath);
    }

    private static int readInt(final byte[] pBytes, final int pOffset) {
        return (pBytes[pOffset] & 0xff) << 24 | (pBytes[pOffset + 1] & 0xff) << 16
                | (pBytes[pOffset + 2] & 0xff) << 8 | (pBytes[pOffset + 3] & 0xff);
    }
}
