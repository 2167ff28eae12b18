/*
 * Pools flower sprites that glide down alternating sides of the game scene, growing as they
 * approach, in the same way coins move down lanes. Each flower obtained is placed at the top of
 * the left or right path and given a 1.6-second move and scale; right-side flowers have a mirrored
 * path and are flipped. A flower's own update hands it back once y ≤ 0. m_ItemList holds live
 * flowers newest-first and also sets their drawing order, and every flower freezes when
 * MainActivity reports game over.
 */
package com.dordalia.shark.adventure;

import java.util.ArrayList;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.adt.pool.GenericPool;
import org.andengine.util.modifier.ease.EaseQuadIn;

public class FlowerPool extends GenericPool<Sprite> {

	/**
	 * Side for the next flower. It is flipped after every obtain, so the sides alternate.
	 */
	private boolean m_bLeft = true;
	protected ArrayList<Sprite> m_ItemList = new ArrayList<Sprite>(30);

	protected ResourceManager m_ResourceManager = ResourceManager.getInstance();
	protected MainActivity m_MainActivity = m_ResourceManager.m_MainActivity;

	@Override
	protected Sprite onAllocatePoolItem(){
		final Sprite sprite = new Sprite(0, 0, m_ResourceManager.myFlowerTextureRegion, m_ResourceManager.m_VBOM)
		{
			@Override
			protected void onManagedUpdate(final float pSecondsElapsed)
			{
				if(!m_MainActivity.m_bGameOver){
					if(this.getY() <= 0){
						m_MainActivity.myFlowerPool.recyclePoolItem(this);
					}
				}else{
					this.clearEntityModifiers();
					this.setIgnoreUpdate(true);
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		sprite.setVisible(false);
		sprite.setIgnoreUpdate(true);
		// Attached directly to the game scene rather than to the current scene, and left hidden
		// and idle until obtained.
		SceneManager.getInstance().gameScene.attachChild(sprite);
		return sprite;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onHandleObtainItem(final Sprite pSprite){
		// The right side mirrors the stored x across the 480-wide screen, so a stored 60 becomes
		// 420.
		final float startX = m_bLeft? m_MainActivity.m_nFlowerPos[0][0]:480f - m_MainActivity.m_nFlowerPos[0][0];
		final float endX   = m_bLeft? m_MainActivity.m_nFlowerPos[1][0]:480f - m_MainActivity.m_nFlowerPos[1][0];
		final float startY = m_MainActivity.m_nFlowerPos[0][1];
		final float endY   = m_MainActivity.m_nFlowerPos[1][1];
		pSprite.reset();
		pSprite.setPosition(startX, startY);
		pSprite.setVisible(true);
		pSprite.setIgnoreUpdate(false);
		// Right-side flowers are drawn mirrored to match their mirrored path.
		pSprite.setFlippedHorizontal(!m_bLeft);
		pSprite.registerEntityModifier(new ParallelEntityModifier (
				new MoveModifier (1.6f, startX, startY, endX, endY, EaseQuadIn.getInstance()),
				new ScaleModifier(1.6f,
						m_MainActivity.m_nFlowerPos[0][2],
						m_MainActivity.m_nFlowerPos[1][2], EaseQuadIn.getInstance())
				));
		m_bLeft = !m_bLeft;
		m_ItemList.add(0, pSprite);
		// newer flowers are drawn behind older ones
		for (int i = 0; i < m_ItemList.size(); i++) {
			// With three flowers live, the newest gets z 1 and the oldest gets z 3.
			m_ItemList.get(i).setZIndex(i+1);
		}
		// The new z-indices take effect only after the scene re-sorts its children.
		SceneManager.getInstance().gameScene.sortChildren();
	}

	@Override
	protected void onHandleRecycleItem(final Sprite pSprite){
		// As in the coin pool, this removes the oldest entry without looking up pSprite.
		if(m_ItemList.size() > 0) m_ItemList.remove(m_ItemList.size() - 1);
		pSprite.clearEntityModifiers();
		pSprite.setIgnoreUpdate(true);
		pSprite.setVisible(false);
	}

	protected void onHandleRecycleAll(){
		while(m_ItemList.size() > 0){
			// Each call removes one list entry, so the loop ends when the list is empty.
			this.onHandleRecycleItem(m_ItemList.get(m_ItemList.size() - 1));
		}
	}

}
