// Stand-in for AndEngine's particle modifier interface: a marker, no particles are made.
package org.anddev.andengine.entity.particle.modifier;

public interface IParticleModifier {
}
