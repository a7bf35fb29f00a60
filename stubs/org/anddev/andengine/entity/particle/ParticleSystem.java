// Stand-in for AndEngine's ParticleSystem: an entity that keeps its emitter, initializers and
// modifiers; no particles are made or drawn (its entity modifiers still run).
package org.anddev.andengine.entity.particle;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.particle.emitter.IParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.IParticleInitializer;
import org.anddev.andengine.entity.particle.modifier.IParticleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ParticleSystem extends Entity {
    private final IParticleEmitter mParticleEmitter;
    private final float mRateMinimum, mRateMaximum;
    private final int mParticlesMaximum;
    private final TextureRegion mTextureRegion;
    private final ArrayList<IParticleInitializer> mParticleInitializers = new ArrayList<IParticleInitializer>();
    private final ArrayList<IParticleModifier> mParticleModifiers = new ArrayList<IParticleModifier>();

    public ParticleSystem(final IParticleEmitter pParticleEmitter, final float pRateMinimum, final float pRateMaximum,
            final int pParticlesMaximum, final TextureRegion pTextureRegion) {
        this.mParticleEmitter = pParticleEmitter;
        this.mRateMinimum = pRateMinimum;
        this.mRateMaximum = pRateMaximum;
        this.mParticlesMaximum = pParticlesMaximum;
        this.mTextureRegion = pTextureRegion;
    }

    public void addParticleInitializer(final IParticleInitializer pParticleInitializer) {
        this.mParticleInitializers.add(pParticleInitializer);
    }

    public void addParticleModifier(final IParticleModifier pParticleModifier) {
        this.mParticleModifiers.add(pParticleModifier);
    }
}
