// Stand-in for AndEngine's ParticleSystem: an entity whose emitter, initializers and modifiers are
// not kept; no particles are made or drawn (its entity modifiers still run).
package org.anddev.andengine.entity.particle;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ParticleSystem extends Entity {
    public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
            final int pParticlesMaximum, final TextureRegion pTextureRegion) {
    }

    public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
    }

    public void addParticleModifier(final IParticleModifier pParticleModifier) {
    }
}
