// Stand-in for AndEngine's Font: holds its typeface; no glyphs are rendered.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;

	Font(final Typeface pTypeface) {
		mTypeface = pTypeface;
	}

	public void load() {
	}
}
