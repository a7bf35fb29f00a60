// Stand-in for AndEngine's FontManager: there is no GPU, so loading keeps nothing.
package org.anddev.andengine.opengl.font;

public class FontManager {
    public void loadFont(final Font pFont) {
    }

    public void loadFonts(final Font... pFonts) {
    }
}
