/*
 * Base for the game tests: each test launches the activity, lets game time pass with play, acts
 * with touch and pressBack, and can fix the Random to choose where items come.
 */
package com.dordalia.shark.adventure;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.Random;

import org.andengine.entity.scene.Scene;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs MainActivity under Robolectric: game time passes as the main looper idles. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected final SceneManager scenes = SceneManager.getInstance();
	protected final ResourceManager resources = ResourceManager.getInstance();
	protected MainActivity activity;

	/** Launches the game and waits past the splash. */
	protected void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// 3 s covers the splash's 2 s timer, so the menu shows.
		play(3);
	}

	protected void play(double pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	/** A touch on the game's view at a point in scene coordinates. */
	protected void touch(float pX, float pY) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Scene to view pixels: x scaled by width / 480, y flipped because scene y grows upwards;
		// on a 480 x 800 view, scene (240, 300) becomes (240, 500).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				pX * view.getWidth() / 480f, (800 - pY) * view.getHeight() / 800f, 0));
	}

	protected void pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	protected Scene shown() {
		return activity.getEngine().getScene();
	}

	/** From now on every item comes down this lane; lane 0 brings obstacles, lanes 1 and 2 honey. */
	protected void sendItemsDownLane(final int pLane) {
		// nextInt returns pLane whatever its bound, so GameScene's item draw gets it too.
		activity.myRandom = new Random() {
			@Override
			public int nextInt(int pBound) {
				return pLane;
			}
		};
	}

	/** From the menu: a run that picks up honey in lane 1, then crashes in lane 0 with honey coming in lane 2. */
	protected void playUntilCrash() {
		touch(240, 300);
		sendItemsDownLane(1);
		// Lane 1 honey reaches the shark in the middle lane.
		play(2.5);
		touch(100, 400);
		sendItemsDownLane(0);
		play(1);
		// Honey keeps coming in lane 2, away from the shark, while the lane 0 obstacle hits.
		sendItemsDownLane(2);
		play(2);
	}
}
