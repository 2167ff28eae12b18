/*
 * Holds, as one shared instance, the engine, activity, camera and vertex buffer manager, together
 * with every texture, font, sound and music track the scenes use. prepareManager must run first,
 * because each load method reads m_Engine and m_MainActivity and relies on the asset base paths it
 * sets. Resources are loaded per scene group through one public method each (splash, menu, game,
 * stat, end), and each one calls private graphics, font and audio loaders in that order. Only the
 * splash group has an unload method. Every method holds the instance lock, and the public loaders
 * re-enter it when they call the private ones.
 */
package com.dordalia.shark.adventure;

import android.graphics.Color;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ResourceManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final ResourceManager INSTANCE = new ResourceManager();

	// General declaration
	public Engine m_Engine;
	public MainActivity m_MainActivity;
	public Camera m_Camera;
	public VertexBufferObjectManager m_VBOM;
	
    //====================================================
    // SPLASH RESOURCES
    //====================================================
    
    public BitmapTextureAtlas mySplashTextureAtlas;
    public ITextureRegion mySplashTextureRegion;
    public ITextureRegion mySplashLoadingTextureRegion;
    
    //====================================================
    // MAINMENU RESOURCES
    //====================================================
    
    //GRAPHICS
    public BitmapTextureAtlas myMenuTextureAtlas;
    public ITextureRegion myMenuTextureRegion;
    public BitmapTextureAtlas myHeroTextureAtlas;
    public TiledTextureRegion myHeroTextureRegion;
    public BitmapTextureAtlas myButtonTextureAtlas;
    public TiledTextureRegion myPlayButtonTextureRegion;
    public ITextureRegion myStatButtonTextureRegion;
    public ITextureRegion myHomeButtonTextureRegion;
    public ITextureRegion myFreeButtonTextureRegion;
    AnimatedSprite myLeftFlowerSprite, myRightFlowerSprite;
    
    //SOUNDS AND MUSIC
    public Music snd_background;
    
    //====================================================
    // GAME RESOURCES
    //====================================================
    
    //GRAPHICS
    public BitmapTextureAtlas myBackgroundTextureAtlas;
    public ITextureRegion myBackgroundTextureRegionLayer0;
	public ITextureRegion myBackgroundTextureRegionLayer1;
    public BitmapTextureAtlas myRoadTextureAtlas;
    public TextureRegion myRoadTextureRegion;
    public BitmapTextureAtlas myCoinTextureAtlas;
    public TiledTextureRegion myCoinTextureRegion;
    public BitmapTextureAtlas myObstacleTextureAtlas;
    public TiledTextureRegion myObstacleTextureRegion;
    public BitmapTextureAtlas myFlowerTextureAtlas;
    public TiledTextureRegion myFlowerTextureRegion;
    public BitmapTextureAtlas myPlayerTextureAtlas;
    public TiledTextureRegion myPlayerTextureRegion;
    /**
     * Read by the obstacle collision check; this class never assigns it.
     */
    public AnimatedSprite myPlayerSprite;
    
    //FONTS
    public ITexture myScoreFontTexture;
    public Font myScoreFont;
    
    //SOUNDS AND MUSIC
    public Music snd_game;
	public Sound snd_coin;
	public Sound snd_crash;
	
	//====================================================
	// STAT RESOURCES
	//====================================================
	
	//GRAPHICS
	public BitmapTextureAtlas myStatTextureAtlas;
	public ITextureRegion myStatTextureRegion;
	
	//FONTS
	public ITexture myStatFontTexture;
	public Font myStatFont;
	
	//====================================================
	// END RESOURCES
	//====================================================
	
	//GRAPHICS
	public BitmapTextureAtlas myGameOverTextureAtlas;
	public ITextureRegion myGameOverTextureRegion;
	public BitmapTextureAtlas myStampTextureAtlas;
	public TextureRegion myStampTextureRegion;
	public Sprite myStampSprite;
	
	//SOUNDS AND MUSIC
	public Sound snd_cheer;

    /**
     * Sets the base paths as well as the shared references, so later asset names are relative:
     * "splash.png" resolves to images/splash.png, and both sounds and music resolve under sound/.
     */
    public static void prepareManager(Engine pEngine,
			MainActivity pActivity, Camera pCamera,
			VertexBufferObjectManager pVertexBufferObjectManager) {
        getInstance().m_Engine = pEngine;
        getInstance().m_MainActivity = pActivity;
        getInstance().m_Camera = pCamera;
        getInstance().m_VBOM = pVertexBufferObjectManager;

		// Set base path
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
        FontFactory.setAssetBasePath("fonts/");
        SoundFactory.setAssetBasePath("sound/");
        MusicFactory.setAssetBasePath("sound/");
    }
    
    //====================================================
    // BASIC METHODS           
    //====================================================
    
    public static ResourceManager getInstance() {
        return INSTANCE;
    }
    
    //====================================================
    // SPLASH SCENE LOADING RESOURCES     
    //====================================================
    public synchronized void loadSplashScreen(){
        // The 480x960 atlas holds the splash image at the top and the loading image starting at
        // row 800, leaving 160 rows for the loading image.
        mySplashTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 
                480, 960, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        mySplashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mySplashTextureAtlas, 
                m_MainActivity, "splash.png", 0, 0);
        mySplashLoadingTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mySplashTextureAtlas, 
                m_MainActivity, "loading.png", 0, 800);
        // Regions only reserve space in the atlas; nothing reaches the GPU until the atlas is
        // loaded here.
        m_Engine.getTextureManager().loadTexture(mySplashTextureAtlas);
    }
    
    /**
     * Requires loadSplashScreen to have run; it frees the atlas and drops both regions, so the
     * splash scene must not draw them afterwards.
     */
    public synchronized void unloadSplashScreen(){
        mySplashTextureAtlas.unload();
        mySplashTextureRegion = null;
        mySplashLoadingTextureRegion = null;
    }
    
    //====================================================
    // OTHER SCENES LOADING RESOURCES      
    //====================================================
    
    public synchronized void loadMenuResources(){
    	// Graphics, then fonts, then audio; the same order is used for each scene group below.
    	loadMenuGraphics();
    	loadMenuFonts();
    	loadMenuAudio();
    }
    
    public synchronized void loadGameResources(){
    	loadGameGraphics();
    	loadGameFonts();
    	loadGameAudio();
    }
    
    public synchronized void loadStatResources(){
    	loadStatGraphics();
    	loadStatFonts();
    	loadStatAudio();
    }
    
    public synchronized void loadEndResources(){
    	loadEndGraphics();
    	loadEndFonts();
    	loadEndAudio();
    }
    
    private synchronized void loadMenuGraphics(){
        myMenuTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 
                480, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        myMenuTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myMenuTextureAtlas, 
                m_MainActivity, "mainmenu.png", 0, 0);
        
        myHeroTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 1152, 576, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // A tiled region splits the image into equal tiles, here 4 columns in 1 row.
        myHeroTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myHeroTextureAtlas, 
        		m_MainActivity, "hero.png", 0, 0, 4, 1);
        
        myButtonTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(),
        		480, 192, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The play button is 3 tiles across the top row. The other three buttons sit side by side
        // from y 75, at x 0, 160 and 320, which splits the 480 width into 160-pixel columns.
        myPlayButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myButtonTextureAtlas,
        		m_MainActivity, "play_button.png", 0, 0, 3, 1);
        myStatButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myButtonTextureAtlas,
        		m_MainActivity, "stat_button.png", 0, 75);
        myHomeButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myButtonTextureAtlas,
        		this.m_MainActivity, "menu_button.png", 160, 75);
        myFreeButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myButtonTextureAtlas,
        		m_MainActivity, "free_button.png", 320, 75);
        
        m_Engine.getTextureManager().loadTexture(myMenuTextureAtlas);
        m_Engine.getTextureManager().loadTexture(myHeroTextureAtlas);
        m_Engine.getTextureManager().loadTexture(myButtonTextureAtlas);
    }
    
    /**
     * Left empty; the menu has no fonts of its own.
     */
    private synchronized void loadMenuFonts(){
    	
    }
    
    private synchronized void loadMenuAudio(){
    	try {
    		// If creation throws, the stack trace is printed and snd_background keeps its previous
    		// value, which is null on the first load.
    		snd_background = MusicFactory.createMusicFromAsset(m_Engine.getMusicManager(), m_MainActivity, "music.ogg");
    		snd_background.setLooping(true);
    		snd_background.setVolume(0.5f);
    	} catch (IllegalStateException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    }
    
    private synchronized void loadGameGraphics(){
    	// No TextureOptions are passed, so this atlas uses the engine's default options and,
    	// unlike the others, not premultiplied alpha.
    	myBackgroundTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(),
    			480, 480);
    	myBackgroundTextureRegionLayer0 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				myBackgroundTextureAtlas, m_MainActivity, "scene.png", 0, 0);
		// The cloud layer starts at y 365 - 105 = 260, below the scene image in the same atlas.
		myBackgroundTextureRegionLayer1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				myBackgroundTextureAtlas, m_MainActivity, "mistycloud.png", 0, 365 - 105);
    	
    	myRoadTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(),
    			480, 576,
    			TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        myRoadTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myRoadTextureAtlas,
        		m_MainActivity, "road.png", 0, 0);
        
        myCoinTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(),
        		480, 96, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        myCoinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myCoinTextureAtlas,
        		m_MainActivity, "honey.png", 0, 0, 8, 1);
        
        // Width 145 * 10 = 1450 allows room for nine obstacle tiles in one row; ObstaclePool
        // groups them into three three-tile animations.
        myObstacleTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(),
        		145 * 10, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        myObstacleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myObstacleTextureAtlas,
        		m_MainActivity, "obstacle.png", 0, 0, 9, 1);
        
        // The flower atlas is 130 * 4 = 520 wide and holds three tiles.
        myFlowerTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(),
        		130 * 4, 610, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        myFlowerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(myFlowerTextureAtlas,
        		m_MainActivity, "flower.png", 0, 0, 3, 1);
        
        myPlayerTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(),
        		480, 192, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        myPlayerTextureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				myPlayerTextureAtlas, m_MainActivity, "player.png", 0,
				0, 4, 1);
        
        // All six game atlases are loaded after their regions are defined; an atlas left out here
        // would never reach the GPU.
        m_Engine.getTextureManager().loadTexture(myBackgroundTextureAtlas);
        m_Engine.getTextureManager().loadTexture(myRoadTextureAtlas);
        m_Engine.getTextureManager().loadTexture(myCoinTextureAtlas);
        m_Engine.getTextureManager().loadTexture(myObstacleTextureAtlas);
        m_Engine.getTextureManager().loadTexture(myPlayerTextureAtlas);
        m_Engine.getTextureManager().loadTexture(myFlowerTextureAtlas);
    }
    
    private synchronized void loadGameFonts(){
        myScoreFontTexture = new BitmapTextureAtlas(m_Engine.getTextureManager(),
        		256, 256, TextureOptions.BILINEAR);
    	// 30-pixel antialiased black glyphs, rendered into the 256x256 texture created above.
    	myScoreFont = FontFactory.createFromAsset(m_Engine.getFontManager(), myScoreFontTexture,
        		m_MainActivity.getAssets(), "Plok.ttf", 30, true, Color.BLACK);
        // The font has to be loaded before any text drawn with it can appear.
        myScoreFont.load();
    }
    
    private synchronized void loadGameAudio(){
    	try {
    		snd_coin = SoundFactory.createSoundFromAsset(m_Engine.getSoundManager(), m_MainActivity, "coin.wav");
    		// The crash sound comes from slap.wav; ObstaclePool plays it on a collision.
    		snd_crash = SoundFactory.createSoundFromAsset(m_Engine.getSoundManager(), m_MainActivity, "slap.wav");
    		// Unlike the menu music, the game music's volume is left at its default. If any of
    		// these three creations throws, the ones after it are not created.
    		snd_game = MusicFactory.createMusicFromAsset(m_Engine.getMusicManager(), m_MainActivity, "music2.ogg");
    		snd_game.setLooping(true);
    	} catch (IllegalStateException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    	    e.printStackTrace();
    	}
    }
    
    private synchronized void loadEndGraphics(){
        // The game-over atlas is full screen, 480x800, like the menu and stat atlases.
        myGameOverTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(), 
                480, 800, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        myGameOverTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
        		myGameOverTextureAtlas, m_MainActivity, "gameover.png", 0, 0);
        
        myStampTextureAtlas = new BitmapTextureAtlas(m_Engine.getTextureManager(),
        		128, 160, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The new-record stamp has its own 128x160 atlas.
        myStampTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(myStampTextureAtlas,
        		m_MainActivity, "newrecord.png", 0, 0);
        
        m_Engine.getTextureManager().loadTexture(myGameOverTextureAtlas);
        m_Engine.getTextureManager().loadTexture(myStampTextureAtlas);
    }
    
    /**
     * Left empty; the end scene loads no fonts.
     */
    private synchronized void loadEndFonts(){
    	
    }
    
    private synchronized void loadEndAudio(){
    	try {
    		// On failure snd_cheer keeps its previous value.
    		snd_cheer = SoundFactory.createSoundFromAsset(m_Engine.getSoundManager(), m_MainActivity, "cheer.wav");
    	} catch (IllegalStateException e) {
    		e.printStackTrace();
    	} catch (IOException e) {
    	    e.printStackTrace();
    	}
    }
    
    private synchronized void loadStatGraphics(){
    	// Full-screen background atlas for the statistics scene.
    	myStatTextureAtlas = new BitmapTextureAtlas(
    			m_Engine.getTextureManager(), 480, 800,
    			TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	myStatTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
    			myStatTextureAtlas, m_MainActivity, "statistic.png", 0, 0);
    	m_Engine.getTextureManager().loadTexture(myStatTextureAtlas);
    }
    
    private synchronized void loadStatFonts(){
    	myStatFontTexture = new BitmapTextureAtlas(m_Engine.getTextureManager(),
    			768, 256, TextureOptions.BILINEAR);
    	// 24-pixel antialiased white glyphs; the 768x256 texture gives the glyphs more room than
    	// the 256x256 score font texture.
    	myStatFont = FontFactory.createFromAsset(m_Engine.getFontManager(), myStatFontTexture,
        		m_MainActivity.getAssets(), "segoeprb.ttf", 24, true, Color.WHITE);
        myStatFont.load();
    }
    
    /**
     * Left empty; the stat scene loads no audio.
     */
    private synchronized void loadStatAudio(){
    	
    }
}
