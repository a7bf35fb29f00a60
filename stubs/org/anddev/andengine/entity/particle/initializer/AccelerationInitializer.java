// Stand-in for AndEngine's particle AccelerationInitializer: keeps its settings.
package org.anddev.andengine.entity.particle.initializer;

public class AccelerationInitializer implements IParticleInitializer {
    private final float mAccelerationX, mAccelerationY;

    public AccelerationInitializer(final float pAccelerationX, final float pAccelerationY) {
        this.mAccelerationX = pAccelerationX;
        this.mAccelerationY = pAccelerationY;
    }
}
