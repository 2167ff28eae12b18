/*
 * Tracks which scene is active and creates each scene after telling ResourceManager to load that
 * scene's resources. A scene must be created through its create method before setScene(SceneType)
 * can show it, because switching reads the matching field and calls its initScene. Switching also
 * hands the scene to the engine and records it as current, and getCurrentScene reads that record;
 * ObstaclePool attaches sprites to it. The splash scene is the only one that is disposed and
 * unloaded.
 */
package com.dordalia.shark.adventure;

public class SceneManager {
private static final SceneManager INSTANCE = new SceneManager();
    
    //====================================================
    // VARIABLES           
    //====================================================
    
	//All scenes
    public MainMenuScene menuScene;
    public SplashScene splashScene;
    public GameScene gameScene;
    public EndScene endScene;
    public StatScene statScene;
    
    /**
     * Set both by setScene and by createSplashScene.
     */
    private BaseScene currentScene;
    
    private SceneType currentSceneType;
    
    //====================================================
    // BASIC METHODS
    //====================================================
    
    public static SceneManager getInstance() {
        return INSTANCE;
    }
    
    public synchronized SceneType getCurrentSceneType() {
        return this.currentSceneType;
    }
    
    public synchronized BaseScene getCurrentScene(){
        return this.currentScene;
    }
    
    /**
     * Updates both the engine's scene and the recorded current scene, so the two stay the same.
     */
    public synchronized void setScene(BaseScene pScene){
        ResourceManager.getInstance().m_Engine.setScene(pScene);
        this.currentScene = pScene;
    }
    
    public synchronized void setScene(SceneType pSceneType) {
        // The type is recorded before the switch, so it changes even when the matching scene is
        // then shown.
        currentSceneType = pSceneType;
        switch (pSceneType) {
            case SCENE_SPLASH:
                setScene(splashScene);
                splashScene.initScene();
                break;
            case SCENE_MENU:
                setScene(menuScene);
                menuScene.initScene();
                break;
            case SCENE_GAME:
                setScene(gameScene);
                gameScene.initScene();
                break;
            case SCENE_STAT:
            	setScene(statScene);
            	statScene.initScene();
            	break;
            case SCENE_END:
                setScene(endScene);
                endScene.initScene();
                break;
            // Never reached with the five current enum values.
            default:
                break;
        }
    }
    
    //====================================================
    // ADDITIONAL METHODS
    //====================================================
    
    public synchronized void createSplashScene(){
        ResourceManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        // Records splash as current without handing it to the engine;
        // setScene(SceneType.SCENE_SPLASH) shows it.
        this.currentScene = splashScene;
    }
    
    public synchronized void disposeSplashScene(){
        // Frees the splash textures before disposing the scene and clearing the field; the splash
        // scene cannot be shown again until createSplashScene runs.
        ResourceManager.getInstance().unloadSplashScreen();
        splashScene.disposeScene();
        splashScene = null;
    }
    
    public synchronized void createMenuScene(){
        // Resources are loaded first, so they are ready when the scene is built; the other create
        // methods follow the same order.
        ResourceManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
    }
    
    public synchronized void createGameScene(){
        ResourceManager.getInstance().loadGameResources();
        gameScene = new GameScene();
    }
    
    public synchronized void createStatScene(){
    	ResourceManager.getInstance().loadStatResources();
    	statScene = new StatScene();
    }
    
    public synchronized void createEndScene(){
    	ResourceManager.getInstance().loadEndResources();
        endScene = new EndScene();
    }
    
    //===========================================================
    // Enum 
    //===========================================================
    
    public enum SceneType{
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_STAT,
        SCENE_END
    }
}
