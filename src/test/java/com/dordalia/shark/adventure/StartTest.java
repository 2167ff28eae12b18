/*
 * Tests start-up and navigation: splash then menu, the menu buttons, the music swap and what Back
 * does in the game, stat, end and menu scenes.
 */
package com.dordalia.shark.adventure;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends GameTest {
	@Test
	public void launchShowsTheSplashThenTheMenuWithItsMusic() {
		// Built without launch, so the splash is checked before any game time passes.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		SplashScene splash = scenes.splashScene;
		assertSame(splash, shown());
		play(3);
		assertSame(scenes.menuScene, shown());
		assertTrue(splash.isDisposed());
		assertNull(scenes.splashScene);
		assertTrue(resources.snd_background.isPlaying());
	}

	@Test
	public void menuButtonsOpenTheStatsAndTheGame() {
		launch();
		touch(240, 200);
		assertSame(scenes.statScene, shown());
		pressBack();
		touch(240, 300);
		assertSame(scenes.gameScene, shown());
		assertTrue(resources.snd_game.isPlaying());
		assertFalse(resources.snd_background.isPlaying());
	}

	@Test
	public void backKeyDoesWhatEachSceneSays() {
		launch();
		touch(240, 300);
		pressBack();
		assertSame(scenes.menuScene, shown());
		assertTrue(resources.snd_background.isPlaying());
		touch(240, 200);
		pressBack();
		// Back from the stat scene returns to the menu as well.
		assertSame(scenes.menuScene, shown());
		activity.initEndScene();
		pressBack();
		assertSame(scenes.menuScene, shown());
		// Back on the end scene only returns to the menu; Back on the menu then finishes.
		assertFalse(activity.isFinishing());
		pressBack();
		assertTrue(activity.isFinishing());
	}
}
