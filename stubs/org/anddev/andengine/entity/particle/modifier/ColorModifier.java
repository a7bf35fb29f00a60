// Stand-in for AndEngine's particle ColorModifier: no particles are made, so nothing is kept.
package org.anddev.andengine.entity.particle.modifier;

public class ColorModifier implements IParticleModifier {
    public ColorModifier(final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue, final float pFromTime, final float pToTime) {
    }
}
