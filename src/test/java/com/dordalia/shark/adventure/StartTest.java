package com.dordalia.shark.adventure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launchShowsTheSplashThenTheMenu() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		SceneManager scenes = SceneManager.getInstance();
		SplashScene splash = scenes.splashScene;
		assertSame(splash, activity.getEngine().getScene());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertSame(scenes.menuScene, activity.getEngine().getScene());
		assertTrue(splash.isDisposed());
		assertNull(scenes.splashScene);
		assertTrue(ResourceManager.getInstance().snd_background.isPlaying());
	}
}
