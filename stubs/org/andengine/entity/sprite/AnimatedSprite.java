// Stand-in for AndEngine's AnimatedSprite (nothing drawn): steps through the tiles of its tiled
// region as game time passes.
package org.andengine.entity.sprite;

import java.util.Arrays;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private long[] mFrameDurations;
	private long mAnimationDuration;
	private int mFirstTileIndex;
	private boolean mLoop;
	private float mAnimationSeconds;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameDurationEach) {
		final long[] frameDurations = new long[mTileCount];
		Arrays.fill(frameDurations, pFrameDurationEach);
		animate(frameDurations, 0, mTileCount - 1, true);
	}

	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex,
			final boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mAnimationDuration = 0;
		for (long frameDuration : pFrameDurations) {
			mAnimationDuration += frameDuration;
		}
		mFirstTileIndex = pFirstTileIndex;
		mLoop = pLoop;
		mAnimationSeconds = 0;
		mCurrentTileIndex = pFirstTileIndex;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mFrameDurations == null) {
			return;
		}
		mAnimationSeconds += pSecondsElapsed;
		final long millis = (long) (mAnimationSeconds * 1000);
		long frameMillis = mLoop ? millis % mAnimationDuration : Math.min(millis, mAnimationDuration - 1);
		int frame = 0;
		while (frameMillis >= mFrameDurations[frame]) {
			frameMillis -= mFrameDurations[frame++];
		}
		mCurrentTileIndex = mFirstTileIndex + frame;
	}
}
