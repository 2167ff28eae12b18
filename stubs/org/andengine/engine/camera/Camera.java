// Stand-in for AndEngine's Camera: only the visible size of the scene, which touches are mapped to.
package org.andengine.engine.camera;

public class Camera {
	private final float mWidth;
	private final float mHeight;

	/**
	 * pX and pY are dropped; AndEngine keeps them as the camera's position.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}
