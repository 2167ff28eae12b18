// Stand-in for AndEngine's Sprite (nothing drawn): an entity the size of its texture region that can
// be a touch area.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	public Sprite(final float pX, final float pY, final ITextureRegion pTextureRegion,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight());
	}

	/**
	 * Flipping is ignored here; AndEngine mirrors the sprite's texture.
	 */
	public void setFlippedHorizontal(final boolean pFlippedHorizontal) {
	}

	public boolean contains(final float pX, final float pY) {
		return Math.abs(pX - getX()) <= getWidth() * getScaleX() / 2
				&& Math.abs(pY - getY()) <= getHeight() * getScaleY() / 2;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
