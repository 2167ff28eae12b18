/*
 * Pools animated coin sprites that slide down a lane toward the player, growing as they come, and
 * are counted when they enter a box around the player sprite. Obtaining a coin places it at the
 * top of the current lane and starts a 1.6-second move and scale. Each coin's own update checks
 * for pickup and hands the coin back once it falls to y ≤ 0. m_ItemList keeps live coins
 * newest-first, and the lane, the game-over flag and the coin count are shared through
 * MainActivity.
 */
package com.dordalia.shark.adventure;

import java.util.ArrayList;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.modifier.ease.EaseQuadIn;

public class CoinPool extends GenericPool<AnimatedSprite> {

	/**
	 * Active coins, newest at index 0 and oldest at the end.
	 */
	protected ArrayList<AnimatedSprite> m_ItemList = new ArrayList<AnimatedSprite>(30);

	protected ResourceManager m_ResourceManager = ResourceManager.getInstance();
	protected MainActivity m_MainActivity = m_ResourceManager.m_MainActivity;

	@Override
	protected AnimatedSprite onAllocatePoolItem(){
		final AnimatedSprite sprite = new AnimatedSprite(0, 0, m_ResourceManager.myCoinTextureRegion, m_ResourceManager.m_VBOM)
		{
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed)
			{
				// While the game runs, each frame tests for pickup; after game over the coin
				// freezes where it is and stops updating.
				if(!m_MainActivity.m_bGameOver){
					// pickup box around the player, shifted upwards
					float left    = m_ResourceManager.myPlayerSprite.getX() - (m_ResourceManager.myPlayerSprite.getWidth()  / 2);
					float right   = m_ResourceManager.myPlayerSprite.getX() + (m_ResourceManager.myPlayerSprite.getWidth()  / 2);
					// The vertical bounds use the coin's own height, not the player's: with a
					// 40-pixel coin and player y 100, the box spans y 110 to 170.
					float top     = m_ResourceManager.myPlayerSprite.getY() + (getHeight() / 2) + 50;
					float bottom  = m_ResourceManager.myPlayerSprite.getY() - (getHeight() / 2) + 30;

					// A collected coin is only hidden, so it fails this test afterwards and keeps
					// moving unseen until the y ≤ 0 branch recycles it.
					if(this.isVisible() && this.getX() > left && this.getX() < right && this.getY() > bottom && this.getY() < top)
					{
						this.setVisible(false);
						m_ResourceManager.snd_coin.play();
						// Capped at 999999 so the count fits the six-digit fields on the end
						// screen.
						m_MainActivity.m_nCoinCount = Math.min(m_MainActivity.m_nCoinCount + 1, 999999);
					}else{
						if(this.getY() <= 0){
							m_MainActivity.myCoinPool.recyclePoolItem(this);
						}
					}
				}else{
					this.clearEntityModifiers();
					this.setIgnoreUpdate(true);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		sprite.animate(60);
		sprite.setVisible(false);
		// New coins are attached to whichever scene is current at allocation time and stay
		// attached there when they are later reused.
		SceneManager.getInstance().getCurrentScene().attachChild(sprite);
		return sprite;
	}

	@Override
	protected void onHandleObtainItem(final AnimatedSprite pSprite){
		// Lane 1 is the centre line at x=240. Lane 0 uses the stored x, and any other lane mirrors
		// it across the 480-wide screen, so a stored 200 gives 280.
		final float startX = m_MainActivity.m_nLane == 1? 240f:m_MainActivity.m_nLane == 0? m_MainActivity.m_nLanePos[0][0]:480f - m_MainActivity.m_nLanePos[0][0];
		final float endX   = m_MainActivity.m_nLane == 1? 240f:m_MainActivity.m_nLane == 0? m_MainActivity.m_nLanePos[1][0]:480f - m_MainActivity.m_nLanePos[1][0];
		final float startY = m_MainActivity.m_nLanePos[0][1];
		final float endY   = m_MainActivity.m_nLanePos[1][1];
		// reset clears state left from the coin's previous use before it is repositioned and
		// re-enabled.
		pSprite.reset();
		pSprite.setPosition(startX, startY);
		pSprite.setVisible(true);
		pSprite.setIgnoreUpdate(false);
		pSprite.registerEntityModifier(new ParallelEntityModifier (
				new MoveModifier (1.6f, startX, startY, endX, endY, EaseQuadIn.getInstance()),
				new ScaleModifier(1.6f,
						m_MainActivity.m_nLanePos[0][2],
						m_MainActivity.m_nLanePos[1][2], EaseQuadIn.getInstance())
				));
		m_ItemList.add(0, pSprite);
	}

	@Override
	protected void onHandleRecycleItem(final AnimatedSprite pSprite){
		// Drops the last entry, the oldest coin obtained, without looking up pSprite.
		if(m_ItemList.size() > 0) m_ItemList.remove(m_ItemList.size() - 1);
		pSprite.clearEntityModifiers();
		pSprite.setIgnoreUpdate(true);
		pSprite.setVisible(false);
	}

	protected void onHandleRecycleAll(){
		// Each recyclePoolItem call reaches onHandleRecycleItem, which shortens the list by one,
		// so the loop ends once every listed coin has been handed back.
		while(m_ItemList.size() > 0){
			this.recyclePoolItem(m_ItemList.get(m_ItemList.size() - 1));
		}
	}

}
