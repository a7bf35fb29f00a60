// Stand-in for AndEngine's PointParticleEmitter: no particles are made, so nothing is kept.
package org.anddev.andengine.entity.particle.emitter;

public class PointParticleEmitter implements IParticleEmitter {
    public PointParticleEmitter(final float pX, final float pY) {
    }
}
