// Stand-in for AndEngine's EaseQuadIn: starts slow and speeds up, as the square of the time's share.
package org.andengine.util.modifier.ease;

public class EaseQuadIn implements IEaseFunction {
	private static final EaseQuadIn INSTANCE = new EaseQuadIn();

	public static EaseQuadIn getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float percentage = pSecondsElapsed / pDuration;
		return percentage * percentage;
	}
}
