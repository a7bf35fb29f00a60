// Stand-in for AndEngine's PointParticleEmitter: keeps its point.
package org.anddev.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
    private final float mX, mY;

    public PointParticleEmitter(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }
}
