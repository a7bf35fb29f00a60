// Stand-in for AndEngine's particle ScaleModifier: keeps its settings.
package org.anddev.andengine.entity.particle.modifier;

public class ScaleModifier implements IParticleModifier {
    private final float mFromScale, mToScale, mFromTime, mToTime;

    public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
        this.mFromScale = pFromScale;
        this.mToScale = pToScale;
        this.mFromTime = pFromTime;
        this.mToTime = pToTime;
    }
}
