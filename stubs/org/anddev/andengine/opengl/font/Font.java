// Stand-in for AndEngine's Font: measures text with an android.graphics.Paint of the font's
// typeface and size; no glyphs are rendered.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
    private final Paint mPaint = new Paint();

    public Font(final BitmapTextureAtlas pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
        this.mPaint.setTypeface(pTypeface);
        this.mPaint.setTextSize(pSize);
        this.mPaint.setAntiAlias(pAntiAlias);
    }

    public float getStringWidth(final String pText) {
        return this.mPaint.measureText(pText);
    }

    public float getLineHeight() {
        final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
        final float height = metrics.descent - metrics.ascent;
        return height > 0 ? height : this.mPaint.getTextSize();
    }
}
