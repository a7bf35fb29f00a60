// Stand-in for AndEngine's DelayModifier: lasts its duration and changes nothing.
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class DelayModifier extends BaseEntityModifier {
    public DelayModifier(final float pDuration) {
        super(pDuration);
    }

    @Override
    protected void onModifierUpdate(final IEntity pItem, final float pTotalSecondsElapsed) {
    }
}
