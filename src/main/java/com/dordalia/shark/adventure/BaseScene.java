/*
 * Abstract base for game screens: the constructor copies shared engine, activity, camera and
 * vertex-buffer references from the ResourceManager singleton and then immediately builds the
 * scene. Subclasses supply scene creation, back-key handling, disposal and re-initialisation.
 */
package com.dordalia.shark.adventure;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {

	protected ResourceManager m_ResourceManager;
	protected Engine m_Engine;
	protected MainActivity m_MainActivity;
	protected Camera m_Camera;
	protected VertexBufferObjectManager m_VBOM;

	public BaseScene()
	{
		m_ResourceManager   = ResourceManager.getInstance();
		m_Engine            = m_ResourceManager.m_Engine;
		m_MainActivity      = m_ResourceManager.m_MainActivity;
		m_Camera            = m_ResourceManager.m_Camera;
		m_VBOM              = m_ResourceManager.m_VBOM;
		// The references above must be set first because createScene uses them. This call runs
		// before any subclass field initialisers, so a subclass field given an initial value would
		// overwrite what createScene assigned to it.
		this.createScene();
	}

	public abstract void createScene();
	public abstract void onBackKeyPressed();
	public abstract void disposeScene();
	public abstract void initScene();
}
