// Stand-in for AndEngine's TiledTextureRegion: its size is one tile's, and it counts its tiles.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(final float pTileWidth, final float pTileHeight, final int pTileCount) {
		super(pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	public int getTileCount() {
		return mTileCount;
	}
}
