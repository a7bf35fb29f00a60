// Stand-in for the base of AndEngine's timed entity modifiers: counts time up to the duration and
// hands the time elapsed so far to the subclass.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier {
    protected final float mDuration;
    private float mSecondsElapsed;
    private boolean mFinished;

    public BaseEntityModifier(final float pDuration) {
        this.mDuration = pDuration;
    }

    protected abstract void onModifierUpdate(IEntity pItem, float pTotalSecondsElapsed);

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (this.mFinished) return 0;
        final float remaining = this.mDuration - this.mSecondsElapsed;
        final float used;
        if (pSecondsElapsed >= remaining) {
            used = Math.max(0, remaining);
            this.mSecondsElapsed = this.mDuration;
            this.mFinished = true;
        } else {
            used = pSecondsElapsed;
            this.mSecondsElapsed += pSecondsElapsed;
        }
        this.onModifierUpdate(pItem, this.mSecondsElapsed);
        return used;
    }

    @Override public boolean isFinished() { return this.mFinished; }
}
