// Stand-in for AndEngine's particle ColorInitializer: no particles are made, so nothing is kept.
package org.anddev.andengine.entity.particle.initializer;

public class ColorInitializer implements IParticleInitializer {
    public ColorInitializer(final float pRed, final float pGreen, final float pBlue) {
    }
}
