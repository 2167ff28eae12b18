// Stand-in for AndEngine's Scene (nothing drawn): a root entity whose touches go to its registered
// touch areas under the point, then to its scene touch listener.
package org.andengine.entity.scene;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	/**
	 * The background is dropped in this stub; AndEngine's Scene keeps it and draws it first.
	 */
	public void setBackground(final SpriteBackground pBackground) {
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
	}

	public void registerTouchArea(final Sprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		for (int i = 0; i < mTouchAreas.size(); i++) {
			final Sprite touchArea = mTouchAreas.get(i);
			if (touchArea.contains(x, y) && touchArea.onAreaTouched(pSceneTouchEvent,
					x - touchArea.getX() + touchArea.getWidth() / 2, y - touchArea.getY() + touchArea.getHeight() / 2)) {
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
