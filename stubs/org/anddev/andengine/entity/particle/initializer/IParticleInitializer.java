// Stand-in for AndEngine's particle initializer interface: a marker, no particles are made.
package org.anddev.andengine.entity.particle.initializer;

public interface IParticleInitializer {
}
