/*
 * Shows the menu: a background, an animated hero and two buttons; play starts a fresh run through
 * MainActivity.initGameScene, the stat button opens the stat scene through SceneManager, and Back
 * quits.
 */
package com.dordalia.shark.adventure;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

import com.dordalia.shark.adventure.SceneManager.SceneType;

public class MainMenuScene extends BaseScene
{
	//---------------------------------------------
	// INHERITED METHODS
	//---------------------------------------------

	@Override
	public void createScene()
	{
		// A SpriteBackground is drawn behind every child, centred on the 480 x 800 camera.
		setBackground(new SpriteBackground(new Sprite(240, 400,
				m_ResourceManager.myMenuTextureRegion, m_VBOM)));

		AnimatedSprite heroSprite = new AnimatedSprite(240, 540,
				m_ResourceManager.myHeroTextureRegion, m_VBOM);
		heroSprite.animate(150);
		attachChild(heroSprite);

		AnimatedSprite playButtonSprite = new AnimatedSprite(240, 300,
				m_ResourceManager.myPlayButtonTextureRegion, m_VBOM)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				switch(pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						// Through initGameScene rather than setScene, so the counts and pools are
						// reset first.
						m_MainActivity.initGameScene();
						break;

					default:
						break;
				}
				// Every touch action on the button counts as handled, though only ACTION_DOWN
				// acts.
				return true;
			}
		};
		playButtonSprite.animate(90);
		attachChild(playButtonSprite);
		// Without registerTouchArea, onAreaTouched is never called; attachChild only draws the
		// button.
		registerTouchArea(playButtonSprite);

		Sprite statButtonSprite = new Sprite(240, 200,
				m_ResourceManager.myStatButtonTextureRegion, m_VBOM)
		{
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				switch(pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						SceneManager.getInstance().setScene(SceneType.SCENE_STAT);
						break;

					default:
						break;
				}
				return true;
			}
		};
		attachChild(statButtonSprite);
		registerTouchArea(statButtonSprite);
	}

	@Override
	public void initScene()
	{
		// The menu music takes over from the game music.
		m_ResourceManager.snd_game.pause();
		m_ResourceManager.snd_background.play();
	}

	@Override
	public void disposeScene()
	{
	}

	// Back key leaves the game
	@Override
	public void onBackKeyPressed()
	{
		m_MainActivity.finish();
	}
}
