// Stand-in for AndEngine's SequenceEntityModifier: runs its parts one after another, carrying a
// tick's leftover time into the next part, and tells the listener as each part starts and ends.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.IModifier;

public class SequenceEntityModifier implements IEntityModifier {
    public interface ISubSequenceShapeModifierListener {
        void onSubSequenceStarted(IModifier<IEntity> pModifier, IEntity pItem, int pIndex);

        void onSubSequenceFinished(IModifier<IEntity> pModifier, IEntity pItem, int pIndex);
    }

    private final ISubSequenceShapeModifierListener mListener;
    private final IEntityModifier[] mModifiers;
    private int mCurrentIndex;
    private boolean mCurrentStarted;
    private boolean mFinished;

    public SequenceEntityModifier(final IEntityModifier... pModifiers) {
        this(null, pModifiers);
    }

    public SequenceEntityModifier(final ISubSequenceShapeModifierListener pListener, final IEntityModifier... pModifiers) {
        this.mListener = pListener;
        this.mModifiers = pModifiers;
        // An empty list counts as finished at once in this stub, unlike AndEngine, which throws
        // IllegalArgumentException when given no modifiers.
        this.mFinished = pModifiers.length == 0;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float remaining = pSecondsElapsed;
        while (!this.mFinished) {
            final IEntityModifier current = this.mModifiers[this.mCurrentIndex];
            if (!this.mCurrentStarted) {
                this.mCurrentStarted = true;
                if (this.mListener != null) this.mListener.onSubSequenceStarted(this, pItem, this.mCurrentIndex);
            }
            remaining -= current.onUpdate(remaining, pItem);
            if (!current.isFinished()) break;
            if (this.mListener != null) this.mListener.onSubSequenceFinished(this, pItem, this.mCurrentIndex);
            this.mCurrentIndex++;
            this.mCurrentStarted = false;
            this.mFinished = this.mCurrentIndex == this.mModifiers.length;
        }
        return pSecondsElapsed - remaining;
    }

    @Override public boolean isFinished() { return this.mFinished; }
}
