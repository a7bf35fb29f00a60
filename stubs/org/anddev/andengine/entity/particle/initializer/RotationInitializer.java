// Stand-in for AndEngine's particle RotationInitializer: keeps its settings.
package org.anddev.andengine.entity.particle.initializer;

public class RotationInitializer implements IParticleInitializer {
    private final float mMinRotation, mMaxRotation;

    public RotationInitializer(final float pMinRotation, final float pMaxRotation) {
        this.mMinRotation = pMinRotation;
        this.mMaxRotation = pMaxRotation;
    }
}
