// Stand-in for AndEngine's particle ColorInitializer: keeps its settings.
package org.anddev.andengine.entity.particle.initializer;

public class ColorInitializer implements IParticleInitializer {
    private final float mRed, mGreen, mBlue;

    public ColorInitializer(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }
}
