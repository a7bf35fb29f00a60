// Stand-in for AndEngine's particle AlphaModifier: keeps its settings.
package org.anddev.andengine.entity.particle.modifier;

public class AlphaModifier implements IParticleModifier {
    private final float mFromAlpha, mToAlpha, mFromTime, mToTime;

    public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
        this.mFromAlpha = pFromAlpha;
        this.mToAlpha = pToAlpha;
        this.mFromTime = pFromTime;
        this.mToTime = pToTime;
    }
}
