// Stand-in for AndEngine's particle RotationInitializer: no particles are made, so nothing is kept.
package org.anddev.andengine.entity.particle.initializer;

public class RotationInitializer implements IParticleInitializer {
    public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
    }
}
