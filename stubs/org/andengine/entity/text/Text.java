// Stand-in for AndEngine's Text (nothing drawn): the length of its first string is its capacity,
// and a longer string is refused.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

public class Text extends Entity {
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText,
			final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mCharactersMaximum = pText.length();
		mText = pText;
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		if (pText.length() > mCharactersMaximum) {
			// Overflow throws IllegalArgumentException here, where AndEngine throws its
			// OutOfCharactersException.
			throw new IllegalArgumentException("Characters: maximum: '" + mCharactersMaximum
					+ "' required: '" + pText.length() + "'.");
		}
		mText = pText;
	}

	public void setHorizontalAlign(final HorizontalAlign pHorizontalAlign) {
	}
}
