// Stand-in for AndEngine's particle ColorModifier: keeps its settings.
package org.anddev.andengine.entity.particle.modifier;

public class ColorModifier implements IParticleModifier {
    private final float mFromRed, mToRed, mFromGreen, mToGreen, mFromBlue, mToBlue, mFromTime, mToTime;

    public ColorModifier(final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue, final float pFromTime, final float pToTime) {
        this.mFromRed = pFromRed;
        this.mToRed = pToRed;
        this.mFromGreen = pFromGreen;
        this.mToGreen = pToGreen;
        this.mFromBlue = pFromBlue;
        this.mToBlue = pToBlue;
        this.mFromTime = pFromTime;
        this.mToTime = pToTime;
    }
}
