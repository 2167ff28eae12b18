/*
 * Shows a splash image with a loading image beneath it, drawing no background behind them. The
 * scene has no per-entry setup in initScene. disposeScene releases the splash sprite and then
 * detaches and disposes the scene itself. Pressing back ends the process rather than changing
 * scenes.
 */
package com.dordalia.shark.adventure;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene
{
	private Sprite m_SplashSprite;
	
    //---------------------------------------------
	// INHERITED METHODS
	//---------------------------------------------
    
    public SplashScene()
    {
        super();
    }
    
    @Override
    public void createScene()
    {
        setBackgroundEnabled(false);
        m_SplashSprite = new Sprite(240, 400, 
                m_ResourceManager.mySplashTextureRegion, 
                m_VBOM);
        attachChild(m_SplashSprite);
        
        Sprite loadingText = new Sprite(240, 100, 
        		m_ResourceManager.mySplashLoadingTextureRegion, m_VBOM);
        attachChild(loadingText);
    }

    @Override
    public void initScene() {
        
    }

    @Override
    public void disposeScene() {
        // Only the splash sprite is kept in a field; the loading sprite is reachable only as a
        // child of this scene.
        m_SplashSprite.detachSelf();
        m_SplashSprite.dispose();
        
        // After this the scene is gone and must not be shown again.
        this.detachSelf();
        this.dispose();
    }
    
    // Back key exits the application
    @Override
    public void onBackKeyPressed()
    {
        System.exit(0);
    }
	
}
