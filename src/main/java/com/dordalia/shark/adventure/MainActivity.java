/*
 * Sets up the engine, then hands control to SceneManager: onCreateResources prepares
 * ResourceManager, the three pools and an interstitial, onCreateScene shows the splash, and
 * onPopulateScene's 2 s timer builds the other scenes and opens the menu. initGameScene resets the
 * run's share of the public fields, and getHighScore and setHighScore move the best score to and
 * from the activity's preferences.
 */
package com.dordalia.shark.adventure;

import java.util.Random;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

import com.dordalia.shark.adventure.SceneManager.SceneType;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The game's activity: a 480 x 800 portrait camera, the splash first, then the other scenes. It
 * holds the state of the run and the stored best score, which the scenes and pools read.
 */
public class MainActivity extends BaseGameActivity {

	/**
	 * GameScene's 240 and 480 and the tests' touch mapping assume this 480 x 800 size.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 800;

	/**
	 * REQUEST_SENT from requestInterstitial until onAdLoaded sets REQUEST_LOADED.
	 */
	public enum AdRequestStatus {
		REQUEST_SENT,
		REQUEST_LOADED
	}

	private Camera m_Camera;
	private InterstitialAd m_Interstitial;
	public AdRequestStatus m_nAdMobRequest;

	// State of the current run
	public boolean m_bGameOver;
	public int m_nCoinCount;
	public int m_nDistCount;
	public int m_nLane;
	/**
	 * Not final, so it can be replaced; the tests swap it to choose the lanes.
	 */
	public Random myRandom = new Random();

	// Lane 0 from its start (x, y, scale) far up the road to its end below the screen; lane 1 runs
	// at x 240 and lane 2 mirrors lane 0. The road narrows upwards and items grow as they come.
	public float[][] m_nLanePos = {{200f, 560f, 0.3f}, {40f, -40f, 1.2f}};
	// The left side's flowers, at the road's edge; right-side ones mirror them.
	public float[][] m_nFlowerPos = {{130f, 560f, 0.3f}, {-80f, -40f, 1.2f}};

	public CoinPool myCoinPool;
	public ObstaclePool myObstaclePool;
	public FlowerPool myFlowerPool;

	// The stored best score
	public int m_nStatScore;
	public int m_nStatDistCount;
	public int m_nStatCoinCount;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// AndEngine's scene y grows upwards, so y 0 is the bottom of the screen.
		m_Camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), m_Camera);
		// The engine hands out its sound and music managers only when both are set here.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Needed before any vibrate call, which throws otherwise.
		mEngine.enableVibrator(this);
		ResourceManager.prepareManager(mEngine, this, m_Camera, getVertexBufferObjectManager());
		myCoinPool = new CoinPool();
		myObstaclePool = new ObstaclePool();
		myFlowerPool = new FlowerPool();

		m_Interstitial = new InterstitialAd(this);
		m_Interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				m_nAdMobRequest = AdRequestStatus.REQUEST_LOADED;
			}

			@Override
			public void onAdClosed() {
				// Each closed ad asks for the next, so one is usually loading or loaded.
				requestInterstitial();
			}
		});
		requestInterstitial();
		// The engine goes on to onCreateScene only after this callback.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(SceneManager.getInstance().splashScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// The splash shows while the other scenes wait; then they are created and the menu shows.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Removed once fired, so the spent timer does not stay in the engine's list.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
				SceneManager.getInstance().createGameScene();
				SceneManager.getInstance().createStatScene();
				SceneManager.getInstance().createEndScene();
				// The splash is disposed only after the other scenes exist, and the menu is shown
				// last.
				SceneManager.getInstance().disposeSplashScene();
				initMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			// Returning true keeps Android from closing the activity; MainMenuScene's handler
			// calls finish itself.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	//====================================================
	// SCENES
	//====================================================

	public void initMenuScene() {
		SceneManager.getInstance().setScene(SceneType.SCENE_MENU);
	}

	/**
	 * Starts a fresh run: the counts from 0 and every pooled item recycled.
	 */
	public void initGameScene() {
		// Reset before the scene is shown, so its first frame has nothing of the last run; the
		// tests find each pool's m_ItemList empty after the recycle.
		m_bGameOver = false;
		m_nCoinCount = 0;
		m_nDistCount = 0;
		myCoinPool.onHandleRecycleAll();
		myObstaclePool.onHandleRecycleAll();
		myFlowerPool.onHandleRecycleAll();
		SceneManager.getInstance().setScene(SceneType.SCENE_GAME);
	}

	public void initEndScene() {
		SceneManager.getInstance().setScene(SceneType.SCENE_END);
	}

	//====================================================
	// BEST SCORE
	//====================================================

	public void getHighScore() {
		SharedPreferences preferences = getPreferences(MODE_PRIVATE);
		// Each value is 0 until one is stored, as on a first launch.
		m_nStatScore = preferences.getInt("score", 0);
		m_nStatDistCount = preferences.getInt("dist", 0);
		m_nStatCoinCount = preferences.getInt("coin", 0);
	}

	public void setHighScore() {
		// commit writes before it returns; the keys must match getHighScore's.
		getPreferences(MODE_PRIVATE).edit()
				.putInt("score", m_nStatScore)
				.putInt("dist", m_nStatDistCount)
				.putInt("coin", m_nStatCoinCount)
				.commit();
	}

	//====================================================
	// INTERSTITIAL
	//====================================================

	private void requestInterstitial() {
		// Set before loading, so the later onAdLoaded changes it to REQUEST_LOADED.
		m_nAdMobRequest = AdRequestStatus.REQUEST_SENT;
		m_Interstitial.loadAd(new AdRequest.Builder().build());
	}

	public void showInterstitial() {
		// InterstitialAd must be shown on the main thread, so the call is posted there.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (m_Interstitial.isLoaded()) {
					m_Interstitial.show();
				}
			}
		});
	}
}
