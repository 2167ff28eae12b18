/*
 * Pools obstacle sprites that move from the top lane point to the bottom lane point while growing,
 * and checks each frame whether a moving obstacle overlaps the player. On a hit it stops the
 * music, plays the crash sound, vibrates and sets the main activity's game-over flag before
 * opening the end scene. Allocation attaches a hidden sprite to the current scene, obtaining
 * places and animates it, and recycling hides it again. m_ItemList tracks live obstacles newest
 * first so z-indexes can be assigned.
 */
package com.dordalia.shark.adventure;

import java.util.ArrayList;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.modifier.ease.EaseQuadIn;

public class ObstaclePool extends GenericPool<AnimatedSprite> {
	/**
	 * Live obstacles newest first; used only for z-ordering and bulk recycling.
	 */
	protected ArrayList<AnimatedSprite> m_ItemList;
	protected ResourceManager m_ResourceManager = ResourceManager
			.getInstance();
	/**
	 * Read once when the pool is built, so ResourceManager.prepareManager must have run before
	 * construction.
	 */
	protected MainActivity m_MainActivity = m_ResourceManager.m_MainActivity;

	public ObstaclePool() {
		super();
		m_ItemList = new ArrayList<AnimatedSprite>(30);
	}

	@Override
	protected AnimatedSprite onAllocatePoolItem() {
		AnimatedSprite obstacleSprite = new AnimatedSprite(0, 0,
				m_ResourceManager.myObstacleTextureRegion,
				m_ResourceManager.m_VBOM) {
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (!m_MainActivity.m_bGameOver) {
					// Hit box: X within half the player's width of the player's X, and Y from the
					// player's Y up to half the obstacle's height above it; e.g. player at x 240
					// with width 100 gives 190 to 290.
					float sLeftBound = m_ResourceManager.myPlayerSprite.getX()
							- m_ResourceManager.myPlayerSprite.getWidth() / 2;
					float sRightBound = m_ResourceManager.myPlayerSprite.getX()
							+ m_ResourceManager.myPlayerSprite.getWidth() / 2;
					float sTopBound = m_ResourceManager.myPlayerSprite.getY()
							+ this.getHeight() / 2;
					float sBottomBound = m_ResourceManager.myPlayerSprite
							.getY();

					// Collision with the player ends the game; otherwise recycle obstacle when it is out of screen
					if (this.getX() > sLeftBound && this.getX() < sRightBound
							&& this.getY() > sBottomBound
							&& this.getY() < sTopBound) {
						this.clearEntityModifiers();
						this.setIgnoreUpdate(true);

						m_ResourceManager.snd_background.pause();
						m_ResourceManager.snd_crash.play();
						m_ResourceManager.m_Engine.vibrate(300);

						m_MainActivity.m_bGameOver = true;
						m_MainActivity.initEndScene();

					} else {
						// Once Y reaches zero or below, the obstacle is returned to the pool.
						if (this.getY() <= 0) {
							m_MainActivity.myObstaclePool
									.recyclePoolItem(this);
						}
					}
				} else {
					// After game over, every obstacle stops where it is.
					this.clearEntityModifiers();
					this.setIgnoreUpdate(true);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Tag picks tile 0, 3 or 6, which starts one of three three-tile animations in the
		// nine-tile obstacle texture.
		obstacleSprite.setTag(m_MainActivity.myRandom.nextInt(3) * 3);
		obstacleSprite.setVisible(false);
		SceneManager.getInstance().getCurrentScene()
				.attachChild(obstacleSprite);
		return obstacleSprite;

	}

	@Override
	protected void onHandleObtainItem(AnimatedSprite pSprite) {
		float sX1, sX2, sY1, sY2, sDeltaS;

		// set start position on the highest point (from top to bottom lanes)

		if (m_MainActivity.m_nLane == 1) {
			// Lane 1 is centred at 240, and any lane other than 0 or 1 mirrors lane 0 across the
			// 480 width, e.g. 480 - 200 = 280.
			sX1 = 240f;
		} else {
			if (m_MainActivity.m_nLane == 0) {
				sX1 = m_MainActivity.m_nLanePos[0][0];
			} else {
				sX1 = 480f - m_MainActivity.m_nLanePos[0][0];
			}
		}
		// set end position on the lowest point (on bottom lane)

		if (m_MainActivity.m_nLane == 1) {
			sX2 = 240f;
		} else {
			if (m_MainActivity.m_nLane == 0) {
				sX2 = m_MainActivity.m_nLanePos[1][0];
			} else {
				sX2 = 480f - m_MainActivity.m_nLanePos[1][0];
			}
		}
		// Row 0 of m_nLanePos is the top point and row 1 the bottom; the columns are x, y and
		// scale.
		sY1 = m_MainActivity.m_nLanePos[0][1];
		sY2 = m_MainActivity.m_nLanePos[1][1];
		sDeltaS = 1.6f;

		// Clears any state left over from an earlier use before the sprite is reused.
		pSprite.reset();
		pSprite.setPosition(sX1, sY1);
		// Loops tiles tag to tag + 2, showing each for 180 ms.
		pSprite.animate(
				new long[] { 180L, 180L, 180L },
				pSprite.getTag(), pSprite.getTag() + 2, true);
		pSprite.setVisible(true);
		pSprite.setIgnoreUpdate(false);
		// Move and scale share the 1.6 s duration and quad-in easing, so the obstacle speeds up
		// and grows together.
		pSprite.registerEntityModifier(new ParallelEntityModifier(
				new MoveModifier(sDeltaS, sX1, sY1, sX2, sY2,
						EaseQuadIn.getInstance()),
				new ScaleModifier(sDeltaS,
						m_MainActivity.m_nLanePos[0][2],
						m_MainActivity.m_nLanePos[1][2], EaseQuadIn
								.getInstance())));

		// Add obstacle in pool to m_ItemList
		m_ItemList.add(0, pSprite);

		// Set z-index
		for (int ii = 0; ii < m_ItemList.size(); ii++) {
			// Newest gets z 1; older obstacles, which are further along and larger, get higher
			// values and draw on top.
			m_ItemList.get(ii).setZIndex(ii + 1);
		}

		// Sort game scene
		SceneManager.getInstance().gameScene.sortChildren();
	}

	@Override
	protected void onHandleRecycleItem(AnimatedSprite pSprite) {
		// Remove obstacle from m_ItemList
		if (m_ItemList.size() > 0) {
			// Drops the last, oldest entry, so the list stays in step with the pool only while
			// obstacles leave in the order they arrived.
			m_ItemList.remove(m_ItemList.size() - 1);
		}

		pSprite.clearEntityModifiers();
		// Stops collision checks on the hidden sprite until it is obtained again.
		pSprite.setIgnoreUpdate(true);
		pSprite.setVisible(false);
	}

	// Recycle all when restart
	protected void onHandleRecycleAll() {
		while (m_ItemList.size() > 0) {
			// Each recycle removes one entry through onHandleRecycleItem, so the loop ends once
			// the list is empty.
			recyclePoolItem(m_ItemList.get(m_ItemList.size() - 1));
		}
	}
}
