/*
 * Tests what follows a crash: the end scene's lines and best-score stamp, storing the best in
 * preferences, the end and stat scenes' buttons and the interstitial status.
 */
package com.dordalia.shark.adventure;

import static org.junit.Assert.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AfterRunTest extends GameTest {
	@Test
	public void endScreenScoresTheRunAndKeepsOnlyAStrictlyHigherBest() {
		launch();
		playUntilCrash();
		int dist = activity.m_nDistCount;
		int coins = activity.m_nCoinCount;
		// At least one coin, so the check below tells coins counted twice from coins counted once.
		assertTrue(coins > 0);
		// Coins count double: 70 m and 1 coin score 72.
		int score = dist + 2 * coins;
		assertEquals(String.format("Score: %6d", score), scenes.endScene.m_ScoreText.getText());
		assertEquals(String.format("Distant: %6dm", dist), scenes.endScene.m_DistText.getText());
		assertEquals(String.format("Coin: %6d", coins), scenes.endScene.m_CoinText.getText());
		assertTrue(resources.myStampSprite.isVisible());
		play(1);
		assertTrue(resources.snd_cheer.isPlaying());
		// Rereads preferences, so the best must have been stored, not only held in the fields.
		activity.getHighScore();
		assertEquals(score, activity.m_nStatScore);
		assertEquals(coins, activity.m_nStatCoinCount);

		// The same score again is a tie: no stamp.
		activity.initEndScene();
		assertFalse(resources.myStampSprite.isVisible());

		// A lower score than the best stores nothing.
		activity.m_nStatScore = score + 1;
		// The raised best is stored first, so the reread below shows whether the end scene
		// overwrote it.
		activity.setHighScore();
		activity.initEndScene();
		assertFalse(resources.myStampSprite.isVisible());
		activity.getHighScore();
		assertEquals(score + 1, activity.m_nStatScore);
	}

	@Test
	public void endScreenShowsTheAdPlaysAgainFromZeroOrGoesToTheMenu() {
		launch();
		playUntilCrash();
		play(0.1);
		assertTrue(scenes.endScene.getLastChild().isVisible());
		// Showing closes the ad at once here, and onAdClosed asks for the next, so REQUEST_SENT
		// means the touch showed the ad.
		touch(340, 160);
		assertSame(MainActivity.AdRequestStatus.REQUEST_SENT, activity.m_nAdMobRequest);
		touch(140, 260);
		assertSame(scenes.gameScene, shown());
		assertFalse(activity.m_bGameOver);
		assertEquals(0, activity.m_nDistCount + activity.m_nCoinCount);
		assertTrue(activity.myCoinPool.m_ItemList.isEmpty());
		assertTrue(activity.myObstaclePool.m_ItemList.isEmpty());
		assertTrue(activity.myFlowerPool.m_ItemList.isEmpty());

		touch(100, 400);
		sendItemsDownLane(0);
		play(3);
		assertSame(scenes.endScene, shown());
		touch(140, 160);
		assertSame(scenes.menuScene, shown());
	}

	@Test
	public void statScreenShowsTheBestStoredBeforeARestart() {
		// A best stored by an activity now destroyed, for the launch below to read back.
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		first.get().m_nStatScore = 321;
		first.get().m_nStatDistCount = 301;
		first.get().m_nStatCoinCount = 10;
		first.get().setHighScore();
		first.destroy();

		launch();
		touch(240, 200);
		assertSame(scenes.statScene, shown());
		assertEquals(321, activity.m_nStatScore);
		assertEquals(301, activity.m_nStatDistCount);
		assertEquals(10, activity.m_nStatCoinCount);
		touch(140, 220);
		assertSame(scenes.menuScene, shown());
	}

	@Test
	public void freeShowsWhileAnAdIsLoadedAndATouchShowsIt() {
		launch();
		touch(240, 200);
		play(0.1);
		// Launch's 3 s covered the ad load, so the status is REQUEST_LOADED and the stat scene's
		// last child shows.
		assertSame(MainActivity.AdRequestStatus.REQUEST_LOADED, activity.m_nAdMobRequest);
		assertTrue(scenes.statScene.getLastChild().isVisible());
		// This touch shows the ad; the last child hides until the next one loads.
		touch(140, 350);
		assertSame(MainActivity.AdRequestStatus.REQUEST_SENT, activity.m_nAdMobRequest);
		play(0.1);
		assertFalse(scenes.statScene.getLastChild().isVisible());
		play(1);
		assertTrue(scenes.statScene.getLastChild().isVisible());
	}
}
