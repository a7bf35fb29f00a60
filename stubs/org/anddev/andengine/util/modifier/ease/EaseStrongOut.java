// Stand-in for AndEngine's EaseStrongOut: a quintic ease-out, 1 - (1 - t)^5.
package org.anddev.andengine.util.modifier.ease;

public class EaseStrongOut implements IEaseFunction {
    private static final EaseStrongOut INSTANCE = new EaseStrongOut();

    public static EaseStrongOut getInstance() { return INSTANCE; }

    @Override
    public float getPercentage(final float pSecondsElapsed, final float pDuration) {
        // Caps at 1 and allows zero duration, unlike AndEngine.
        if (pDuration <= 0) return 1;
        final double rest = 1 - Math.min(1, pSecondsElapsed / pDuration);
        return (float) (1 - Math.pow(rest, 5));
    }
}
