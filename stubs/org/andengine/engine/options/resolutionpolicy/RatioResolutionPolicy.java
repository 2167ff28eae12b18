// Stand-in for AndEngine's RatioResolutionPolicy; with no surface there is nothing to size.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
