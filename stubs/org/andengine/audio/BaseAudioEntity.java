// Stand-in for AndEngine's BaseAudioEntity: nothing is heard; only the play/pause state is kept.
package org.andengine.audio;

public abstract class BaseAudioEntity {
	private boolean mPlaying;

	public void play() {
		// Only a flag; AndEngine's Music and Sound play the audio.
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}
}
