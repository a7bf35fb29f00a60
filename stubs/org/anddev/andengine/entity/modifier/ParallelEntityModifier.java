// Stand-in for AndEngine's ParallelEntityModifier: runs its parts together; done when the longest is.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ParallelEntityModifier implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private boolean mFinished;

    public ParallelEntityModifier(final IEntityModifier... pModifiers) {
        // An empty list passes here and finishes on the first update, unlike AndEngine, which
        // throws IllegalArgumentException.
        this.mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (this.mFinished) return 0;
        float used = 0;
        boolean allFinished = true;
        for (final IEntityModifier modifier : this.mModifiers) {
            if (!modifier.isFinished()) used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
            allFinished &= modifier.isFinished();
        }
        this.mFinished = allFinished;
        return used;
    }

    @Override public boolean isFinished() { return this.mFinished; }
}
