// Stand-in for AndEngine's FontFactory: loads the typeface from the app's assets.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
    private static String sAssetBasePath = "";

    /**
     * Any path is stored; AndEngine rejects a base path that is neither empty nor ending in a
     * slash.
     */
    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static Font createFromAsset(final BitmapTextureAtlas pTexture, final Context pContext, final String pAssetPath,
            final float pSize, final boolean pAntiAlias, final int pColor) {
        final Typeface typeface = Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath);
        return new Font(pTexture, typeface, pSize, pAntiAlias, pColor);
    }
}
