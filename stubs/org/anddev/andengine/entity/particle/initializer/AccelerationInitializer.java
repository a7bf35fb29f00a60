// Stand-in for AndEngine's particle AccelerationInitializer: no particles are made, so nothing is kept.
package org.anddev.andengine.entity.particle.initializer;

public class AccelerationInitializer implements IParticleInitializer {
    public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
    }
}
