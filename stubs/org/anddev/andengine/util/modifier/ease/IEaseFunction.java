// Stand-in for AndEngine's IEaseFunction: maps elapsed time to a progress from 0 to 1.
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float pSecondsElapsed, float pDuration);
}
