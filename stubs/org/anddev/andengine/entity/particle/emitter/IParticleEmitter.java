// Stand-in for AndEngine's particle emitter interface: a marker, no particles are made.
package org.anddev.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
