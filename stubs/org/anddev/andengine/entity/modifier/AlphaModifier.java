// Stand-in for AndEngine's entity AlphaModifier: alpha = from + (to - from) * ease(t / duration).
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.EaseLinear;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class AlphaModifier extends BaseEntityModifier {
    private final float mFromAlpha, mToAlpha;
    private final IEaseFunction mEaseFunction;

    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
        this(pDuration, pFromAlpha, pToAlpha, EaseLinear.getInstance());
    }

    public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha, final IEaseFunction pEaseFunction) {
        super(pDuration);
        this.mFromAlpha = pFromAlpha;
        this.mToAlpha = pToAlpha;
        this.mEaseFunction = pEaseFunction;
    }

    @Override
    protected void onModifierUpdate(final IEntity pItem, final float pTotalSecondsElapsed) {
        final float percentage = this.mEaseFunction.getPercentage(pTotalSecondsElapsed, this.mDuration);
        pItem.setAlpha(this.mFromAlpha + (this.mToAlpha - this.mFromAlpha) * percentage);
    }
}
