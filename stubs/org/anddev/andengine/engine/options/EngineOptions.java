// Stand-in for AndEngine's EngineOptions: only the camera is kept.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

    private final Camera mCamera;

    public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
            final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
        this.mCamera = pCamera;
    }

    /**
     * Ignored here; AndEngine stores this flag and enables its sound manager only when it is set.
     */
    public EngineOptions setNeedsSound(final boolean pNeedsSound) {
        return this;
    }

    public EngineOptions setNeedsMusic(final boolean pNeedsMusic) {
        return this;
    }

    public Camera getCamera() { return this.mCamera; }
}
