// Stand-in for AndEngine's TextureManager; with no GL, nothing is uploaded.
package org.andengine.opengl.texture;

public class TextureManager {
	public void loadTexture(final ITexture pTexture) {
	}
}
