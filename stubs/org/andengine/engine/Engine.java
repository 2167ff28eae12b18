// Stand-in for AndEngine's Engine (no GL, no drawing): holds the current scene and, once started,
// runs its update handlers and the scene's update on a fixed step posted to the main Looper.
package org.andengine.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private static final long STEP_MILLIS = 20;

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Game time moves a fixed 0.02 s for each 20 ms post on the main looper, so only while that
	 * looper runs; AndEngine measures real elapsed time on its own update thread.
	 */
	private final Runnable mStep = new Runnable() {
		@Override
		public void run() {
			onUpdate(STEP_MILLIS / 1000f);
			mHandler.postDelayed(this, STEP_MILLIS);
		}
	};
	private Scene mScene;
	private Vibrator mVibrator;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void start() {
		mHandler.removeCallbacks(mStep);
		mHandler.postDelayed(mStep, STEP_MILLIS);
	}

	public void stop() {
		mHandler.removeCallbacks(mStep);
	}

	private void onUpdate(final float pSecondsElapsed) {
		for (TimerHandler updateHandler : new ArrayList<TimerHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Takes only TimerHandler; AndEngine takes any IUpdateHandler.
	 */
	public void registerUpdateHandler(final TimerHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final TimerHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		if (!mEngineOptions.getAudioOptions().needsSound()) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		if (!mEngineOptions.getAudioOptions().needsMusic()) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return mMusicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public boolean enableVibrator(final Context pContext) {
		mVibrator = (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE);
		return mVibrator != null;
	}

	public void vibrate(final long pMilliseconds) {
		if (mVibrator == null) {
			throw new IllegalStateException("You need to enable the Vibrator before you can use it!");
		}
		mVibrator.vibrate(pMilliseconds);
	}
}
