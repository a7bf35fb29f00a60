// Stand-in for AndEngine's IModifier: changes an item over a duration.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
    /** Advances by up to pSecondsElapsed and returns the seconds actually used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    boolean isFinished();
}
