// Stand-in for AndEngine's EaseElasticOut: a damped overshooting ease-out, 0 at the start and 1 at the end.
package org.anddev.andengine.util.modifier.ease;

public class EaseElasticOut implements IEaseFunction {
    private static final EaseElasticOut INSTANCE = new EaseElasticOut();

    public static EaseElasticOut getInstance() { return INSTANCE; }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        if (pDuration <= 0) return 1;
        final double t = Math.min(1, pSecondsElapsed / pDuration);
        if (t == 0 || t == 1) return (float) t;
        return (float) (1 + Math.pow(2, -10 * t) * Math.sin((t - 0.075) * 2 * Math.PI / 0.3));
    }
}
