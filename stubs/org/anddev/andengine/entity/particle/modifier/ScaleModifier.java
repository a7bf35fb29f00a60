// Stand-in for AndEngine's particle ScaleModifier: no particles are made, so nothing is kept.
package org.anddev.andengine.entity.particle.modifier;

public class ScaleModifier implements IParticleModifier {
    public ScaleModifier(final float pFromScale, final float pToScale, final float pFromTime, final float pToTime) {
    }
}
