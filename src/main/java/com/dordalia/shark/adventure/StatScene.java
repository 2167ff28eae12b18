/*
 * Shows end-of-run statistics over a sprite background, with a home button and an ad button.
 * createScene builds three text lines and registers both buttons as touch areas. initScene must
 * run after createScene, because it writes MainActivity's stat counters into those Text fields.
 * The ad button hides itself on every frame unless the ad request status is REQUEST_LOADED. Both
 * the back key and the home button return to the menu.
 */
package com.dordalia.shark.adventure;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.align.HorizontalAlign;

public class StatScene extends BaseScene 
{
	private Text m_StatScoreText;
    private Text m_StatDistText;
    private Text m_StatCoinText;
    
    //---------------------------------------------
	// INHERITED METHODS
	//---------------------------------------------

	@Override
	public void createScene() 
	{
		setBackground(new SpriteBackground(new Sprite(240, 400,
                m_ResourceManager.myStatTextureRegion, m_VBOM)));
        
        // The placeholder strings set each Text's character capacity to their own length, so the
        // text written later must fit. For example, "Distant: %6dm" gives 16 characters for values
        // of up to six digits, which matches the 16-character placeholder.
        m_StatScoreText = new Text(240, 580, 
                m_ResourceManager.myStatFont, "Score: 000000m", m_VBOM);
        m_StatDistText = new Text(240, 520, 
                m_ResourceManager.myStatFont, "Distant: 000000m", m_VBOM);
        m_StatCoinText = new Text(240, 460, 
                m_ResourceManager.myStatFont, "Coin: 000000m", m_VBOM);
        
        attachChild(m_StatScoreText);
        attachChild(m_StatDistText);
        attachChild(m_StatCoinText);
        
        Sprite homeButtonSprite = new Sprite(140, 220,
                m_ResourceManager.myHomeButtonTextureRegion,
                m_VBOM)
        {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
            	// Only the press triggers navigation, but every action returns true, so the whole
            	// touch sequence is consumed.
            	switch(pSceneTouchEvent.getAction())
                {
                    case TouchEvent.ACTION_DOWN:
                    	m_MainActivity.initMenuScene();
                    	break;
                    
                    default:
                    	break;
                }
                return true;
            }
        };
        attachChild(homeButtonSprite);
        // Without this registration onAreaTouched would never be called for the sprite.
        registerTouchArea(homeButtonSprite);

        Sprite freeButtonSprite = new Sprite(140, 350,
                m_ResourceManager.myFreeButtonTextureRegion, 
                m_VBOM)
        {
            public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, 
                    final float pTouchAreaLocalX, final float pTouchAreaLocalY)
            {
            	switch(pSceneTouchEvent.getAction())
                {
                    case TouchEvent.ACTION_DOWN:
                    	m_MainActivity.showInterstitial();
                    	break;
                    
                    default:
                    	break;
                }
                return true;
            }
            
            // Runs on every frame, so the button appears as soon as the request status changes to
            // loaded and hides again if it changes back.
            protected void onManagedUpdate(float pSecondsElapsed)
        	{
        		setVisible(m_MainActivity.m_nAdMobRequest == MainActivity.AdRequestStatus.REQUEST_LOADED);
        		super.onManagedUpdate(pSecondsElapsed);
        	}
        };
        attachChild(freeButtonSprite);
        registerTouchArea(freeButtonSprite);
	}

	@Override
	public void initScene() 
	{
		// The return value is discarded; the call runs before the three stat fields are read.
		m_MainActivity.getHighScore();
		// %6d pads the number to six characters, so a score of 42 shows as "Score:     42".
		m_StatScoreText.setText(String.format("Score: %6d", m_MainActivity.m_nStatScore));
			
		m_StatDistText.setText(String.format("Distant: %6dm", m_MainActivity.m_nStatDistCount));
			
		m_StatCoinText.setText(String.format("Coin: %6d", m_MainActivity.m_nStatCoinCount));
		
		m_StatScoreText.setHorizontalAlign(HorizontalAlign.RIGHT);
		m_StatDistText.setHorizontalAlign(HorizontalAlign.RIGHT);
		m_StatCoinText.setHorizontalAlign(HorizontalAlign.RIGHT);
	}

	@Override
	public void disposeScene() 
	{
	}
	
	@Override
	public void onBackKeyPressed() 
	{
		// Unlike the splash scene, back here returns to the menu instead of exiting.
		m_MainActivity.initMenuScene();
	}

}
