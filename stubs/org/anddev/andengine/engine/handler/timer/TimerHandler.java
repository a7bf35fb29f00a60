// Stand-in for AndEngine's TimerHandler: calls back once after its time (until reset), or every
// period when auto-reset (at most once per update).
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mSecondsElapsed;
    private boolean mTriggered;

    public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
        this.mTimerSeconds = pTimerSeconds;
        this.mAutoReset = pAutoReset;
        this.mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mTriggered) return;
        this.mSecondsElapsed += pSecondsElapsed;
        if (this.mSecondsElapsed >= this.mTimerSeconds) {
            if (this.mAutoReset) {
                // With a 1 s auto-reset timer, one 2.5 s update calls back once here and keeps 1.5
                // s, where AndEngine calls back twice and keeps 0.5 s.
                this.mSecondsElapsed -= this.mTimerSeconds;
            } else {
                this.mTriggered = true;
            }
            this.mTimerCallback.onTimePassed(this);
        }
    }

    @Override
    public void reset() {
        this.mTriggered = false;
        this.mSecondsElapsed = 0;
    }
}
