// Stand-in for AndEngine's particle AlphaModifier: no particles are made, so nothing is kept.
package org.anddev.andengine.entity.particle.modifier;

public class AlphaModifier implements IParticleModifier {
    public AlphaModifier(final float pFromAlpha, final float pToAlpha, final float pFromTime, final float pToTime) {
    }
}
