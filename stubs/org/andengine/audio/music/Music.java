// Stand-in for AndEngine's Music: nothing is heard.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	/**
	 * Both setters are ignored; AndEngine's Music passes them to its MediaPlayer.
	 */
	public void setLooping(final boolean pLooping) {
	}

	public void setVolume(final float pVolume) {
	}
}
