/*
 * Tests the run: distance counting, items moving down the road, taps moving the shark, honey
 * picked up only in its lane, and an obstacle ending the run and freezing the items.
 */
package com.dordalia.shark.adventure;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.junit.Test;

public class RunTest extends GameTest {
	@Test
	public void aRunCountsTheDistanceAndSendsItemsDownTheRoad() {
		launch();
		touch(240, 300);
		play(1);
		// At 0.1 s per metre, 1 s gives about 10, past the first spawn at 8.
		assertTrue(activity.m_nDistCount >= 8);
		play(0.5);
		Entity flower = activity.myFlowerPool.m_ItemList.get(0);
		Entity item = activity.myCoinPool.m_ItemList.isEmpty()
				? activity.myObstaclePool.m_ItemList.get(0) : activity.myCoinPool.m_ItemList.get(0);
		float y = item.getY();
		float scale = item.getScaleX();
		play(0.3);
		// Items move down the screen and grow, from y 560 at scale 0.3 toward y -40 at scale 1.2.
		assertTrue(item.getY() < y);
		assertTrue(item.getScaleX() > scale);
		assertTrue(flower.getY() < 560);
	}

	@Test
	public void touchMovesTheSharkOneLaneAtATime() {
		launch();
		touch(240, 300);
		assertEquals(240f, resources.myPlayerSprite.getX(), 0);
		touch(100, 400);
		float left = resources.myPlayerSprite.getX();
		touch(100, 400);
		// A second left tap at lane 0 is clamped away.
		assertEquals(left, resources.myPlayerSprite.getX(), 0);
		touch(400, 400);
		touch(400, 400);
		// Two right taps reach lane 2, the mirror of lane 0 about x 240.
		assertEquals(480f - left, resources.myPlayerSprite.getX(), 0.01);
		assertTrue(left < 240 - resources.myPlayerSprite.getWidth());
	}

	@Test
	public void honeyIsPickedUpOnlyInTheSharksLane() {
		launch();
		touch(240, 300);
		sendItemsDownLane(2);
		// Coins at 0.8, 1.6 and 2.4 s all come down lane 2 while the shark stays in lane 1.
		play(3);
		assertEquals(0, activity.m_nCoinCount);
		// Three coins have come, the first has passed below the screen and been recycled.
		assertEquals(2, activity.myCoinPool.m_ItemList.size());
		sendItemsDownLane(1);
		play(2);
		assertEquals(1, activity.m_nCoinCount);
		assertTrue(resources.snd_coin.isPlaying());
	}

	@Test
	public void anObstacleInTheSharksLaneEndsTheRunAndFreezesEverything() {
		launch();
		touch(240, 300);
		sendItemsDownLane(0);
		play(3);
		// Obstacles pass in lane 0 beside the shark without ending the run.
		assertFalse(activity.m_bGameOver);
		assertEquals(2, activity.myObstaclePool.m_ItemList.size());
		touch(100, 400);
		play(2.5);
		assertTrue(activity.m_bGameOver);
		assertSame(scenes.endScene, shown());
		assertTrue(resources.snd_crash.isPlaying());
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertEquals(300, shadowOf(vibrator).getMilliseconds());

		// Positions taken after the crash must not change: items stop moving once the run is over.
		List<Entity> items = new ArrayList<Entity>(activity.myObstaclePool.m_ItemList);
		items.addAll(activity.myFlowerPool.m_ItemList);
		float[] ys = new float[items.size()];
		for (int i = 0; i < ys.length; i++) ys[i] = items.get(i).getY();
		play(1);
		for (int i = 0; i < ys.length; i++) assertEquals(ys[i], items.get(i).getY(), 0);
	}
}
