// Stand-in for AndEngine's FillResolutionPolicy: the camera is stretched over the whole view
// (see BaseGameActivity.EngineView for the touch mapping).
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
