// Stand-in for AndEngine's ChangeableText: holds the text (cut to its maximum length); its size is
// measured with the font (widest line by lines of font height). Nothing is drawn.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Shape {
    private final Font mFont;
    private final int mMaxLength;
    private String mText;

    public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
        this(pX, pY, pFont, pText, pText.length());
    }

    public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pMaxLength) {
        super(pX, pY, 0, 0);
        this.mFont = pFont;
        this.mMaxLength = pMaxLength;
        this.setText(pText);
    }

    public String getText() { return this.mText; }

    public void setText(final String pText) {
        this.mText = pText.length() > this.mMaxLength ? pText.substring(0, this.mMaxLength) : pText;
        final String[] lines = this.mText.split("\n");
        float width = 0;
        for (final String line : lines) width = Math.max(width, this.mFont.getStringWidth(line));
        this.mWidth = width;
        this.mHeight = lines.length * this.mFont.getLineHeight();
    }
}
