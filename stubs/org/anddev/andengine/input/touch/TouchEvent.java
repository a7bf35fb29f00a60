// Stand-in for AndEngine's TouchEvent: a touch in scene coordinates; actions are MotionEvent's.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    /**
     * Only down, up and move are defined; AndEngine's TouchEvent also has cancel and outside.
     */
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

    private final float mX, mY;
    private final int mAction;

    public TouchEvent(final float pX, final float pY, final int pAction) {
        this.mX = pX;
        this.mY = pY;
        this.mAction = pAction;
    }

    public float getX() { return this.mX; }

    public float getY() { return this.mY; }

    public boolean isActionDown() { return this.mAction == ACTION_DOWN; }

    public boolean isActionUp() { return this.mAction == ACTION_UP; }

    public boolean isActionMove() { return this.mAction == ACTION_MOVE; }
}
