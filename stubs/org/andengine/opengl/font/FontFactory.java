// Stand-in for AndEngine's FontFactory: makes the typeface from the asset under the base path, so a
// missing one fails.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture,
			final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias,
			final int pColor) {
		Typeface.createFromAsset(pAssetManager, sAssetBasePath + pAssetPath);
		// Size, colour and antialiasing are ignored here; AndEngine builds the font's glyphs with
		// them.
		return new Font();
	}
}
