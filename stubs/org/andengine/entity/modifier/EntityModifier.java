// Stand-in for AndEngine's EntityModifier: runs until its change is done, telling its listener when
// it starts and when it finishes; DurationEntityModifier spreads a change over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier implements IEntityModifier {
	private final IEntityModifierListener mEntityModifierListener;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final IEntityModifierListener pEntityModifierListener) {
		mEntityModifierListener = pEntityModifierListener;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return;
		}
		if (!mStarted) {
			mStarted = true;
			if (mEntityModifierListener != null) {
				mEntityModifierListener.onModifierStarted(this, pItem);
			}
		}
		mFinished = onManagedUpdate(pSecondsElapsed, pItem);
		if (mFinished && mEntityModifierListener != null) {
			mEntityModifierListener.onModifierFinished(this, pItem);
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	/** Returns whether the change is done. */
	protected abstract boolean onManagedUpdate(float pSecondsElapsed, IEntity pItem);

	abstract static class DurationEntityModifier extends EntityModifier {
		private final float mDuration;
		private final IEaseFunction mEaseFunction;
		private float mSecondsElapsed;

		DurationEntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
			super(null);
			mDuration = pDuration;
			mEaseFunction = pEaseFunction;
		}

		@Override
		protected boolean onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
			mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
			onSetValue(pItem, mEaseFunction == null ? mSecondsElapsed / mDuration
					: mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
			return mSecondsElapsed >= mDuration;
		}

		protected abstract void onSetValue(IEntity pItem, float pPercentage);
	}
}
