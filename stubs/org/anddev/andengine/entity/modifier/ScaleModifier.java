// Stand-in for AndEngine's entity ScaleModifier: scale = from + (to - from) * ease(t / duration).
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.EaseLinear;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends BaseEntityModifier {
    private final float mFromScale, mToScale;
    private final IEaseFunction mEaseFunction;

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
        this(pDuration, pFromScale, pToScale, EaseLinear.getInstance());
    }

    public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEaseFunction pEaseFunction) {
        super(pDuration);
        this.mFromScale = pFromScale;
        this.mToScale = pToScale;
        this.mEaseFunction = pEaseFunction;
    }

    @Override
    protected void onModifierUpdate(final IEntity pItem, final float pTotalSecondsElapsed) {
        final float percentage = this.mEaseFunction.getPercentage(pTotalSecondsElapsed, this.mDuration);
        pItem.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * percentage);
    }
}
