/*
 * Runs the game screen: taps step m_nPlayerLane, which setPlayerLane clamps and turns into an x,
 * and one repeating 0.1 s timer raises the activity's distance count and, every eighth tick,
 * stores a random lane in the activity before taking items from its pools. The counts and pools
 * live in MainActivity, so a run is reset there, by initGameScene, not here.
 */
package com.dordalia.shark.adventure;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class GameScene extends BaseScene
{
	// The shark runs at this height; the pools' hit and pick-up boxes meet it there.
	private static final float PLAYER_Y = 150f;

	// No field initializers: createScene runs before them (see BaseScene).
	private Text m_ScoreText;
	private int m_nPlayerLane;

	//---------------------------------------------
	// INHERITED METHODS
	//---------------------------------------------

	@Override
	public void createScene()
	{
		// Attached back to front, since AndEngine draws children in attach order: the road covers
		// both background layers, and the shark and score text, attached later, cover the road.
		attachChild(new Sprite(240, 670, m_ResourceManager.myBackgroundTextureRegionLayer0, m_VBOM));
		attachChild(new Sprite(240, 560, m_ResourceManager.myBackgroundTextureRegionLayer1, m_VBOM));
		attachChild(new Sprite(240, 288, m_ResourceManager.myRoadTextureRegion, m_VBOM));

		m_ResourceManager.myPlayerSprite = new AnimatedSprite(240, PLAYER_Y,
				m_ResourceManager.myPlayerTextureRegion, m_VBOM);
		m_ResourceManager.myPlayerSprite.animate(100);
		attachChild(m_ResourceManager.myPlayerSprite);

		// The placeholder's length sets how many characters the Text can hold later.
		m_ScoreText = new Text(240, 760, m_ResourceManager.myScoreFont,
				"Distant: 000000m Coin: 000000", m_VBOM);
		attachChild(m_ScoreText);

		// A touch on the left half moves the shark one lane left, on the right half one lane right.
		setOnSceneTouchListener(new IOnSceneTouchListener()
		{
			@Override
			public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent)
			{
				switch(pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						// getX is in scene units, so 240 is the middle of the 480-wide camera, and
						// a tap exactly at 240 counts as right; past lane 0 or 2 the clamp keeps
						// the shark where it is.
						setPlayerLane(m_nPlayerLane + (pSceneTouchEvent.getX() < 240 ? -1 : 1));
						break;

					default:
						break;
				}
				return true;
			}
		});

		// Every 0.1 s the distance grows by one metre; every 0.8 s an obstacle (one in three) or a
		// honey coin comes down a random lane, and a flower down the side.
		registerUpdateHandler(new TimerHandler(0.1f, true, new ITimerCallback()
		{
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler)
			{
				// Capped at 999999 so it fits the six-digit field of the score text.
				m_MainActivity.m_nDistCount = Math.min(m_MainActivity.m_nDistCount + 1, 999999);
				// The first tick makes 1, so items first come at distance 8, 0.8 s in, then at 16,
				// 24 and on.
				if (m_MainActivity.m_nDistCount % 8 == 0)
				{
					m_MainActivity.m_nLane = m_MainActivity.myRandom.nextInt(3);
					// A second, separate draw: with a Random that always returns the same n, lane
					// 0 always brings an obstacle and lanes 1 and 2 always honey.
					if (m_MainActivity.myRandom.nextInt(3) == 0)
					{
						m_MainActivity.myObstaclePool.obtainPoolItem();
					}
					else
					{
						m_MainActivity.myCoinPool.obtainPoolItem();
					}
					m_MainActivity.myFlowerPool.obtainPoolItem();
				}
				updateScoreText();
			}
		}));
	}

	@Override
	public void initScene()
	{
		// Lane 1 is the middle; without this the shark would start where the last run left it.
		setPlayerLane(1);
		updateScoreText();
		// The game music takes over from the menu music.
		m_ResourceManager.snd_background.pause();
		m_ResourceManager.snd_game.play();
	}

	@Override
	public void disposeScene()
	{
	}

	@Override
	public void onBackKeyPressed()
	{
		m_MainActivity.initMenuScene();
	}

	//---------------------------------------------
	// PLAYER AND SCORE
	//---------------------------------------------

	/**
	 * Puts the shark in the lane, 0 to 2, where that lane's path crosses PLAYER_Y: lane 1 at x 240,
	 * lane 0 on the line through m_nLanePos, lane 2 mirrored.
	 */
	private void setPlayerLane(final int pLane)
	{
		m_nPlayerLane = Math.max(0, Math.min(2, pLane));
		final float[][] lanePos = m_MainActivity.m_nLanePos;
		// Lane 0's x at the height PLAYER_Y, on the straight line between its two points: with
		// (200, 560) and (40, -40), x = 200 - 160 * 410 / 600, about 90.7, and lane 2 then lies at
		// about 389.3.
		final float laneX = lanePos[0][0] + (lanePos[1][0] - lanePos[0][0])
				* (lanePos[0][1] - PLAYER_Y) / (lanePos[0][1] - lanePos[1][1]);
		final float x = m_nPlayerLane == 1? 240f:m_nPlayerLane == 0? laneX:480f - laneX;
		m_ResourceManager.myPlayerSprite.setPosition(x, PLAYER_Y);
	}

	private void updateScoreText()
	{
		// Padded to six digits, the string keeps the placeholder's length while the counts stay
		// under a million.
		m_ScoreText.setText(String.format("Distant: %6dm Coin: %6d",
				m_MainActivity.m_nDistCount, m_MainActivity.m_nCoinCount));
	}
}
