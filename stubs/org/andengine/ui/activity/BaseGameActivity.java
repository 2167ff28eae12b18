// Stand-in for AndEngine's BaseGameActivity (no GL surface): when created it builds the engine and runs
// the game's life cycle (engine options, resources, scene, populate scene), then starts the engine.
// A plain view is the content; its touches reach the current scene in scene coordinates.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;

	public interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback);

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback);

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback);

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = new Engine(onCreateEngineOptions());
		final View view = new View(this);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
				final Camera camera = mEngine.getCamera();
				return mEngine.getScene().onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
						pMotionEvent.getX() * camera.getWidth() / pView.getWidth(),
						camera.getHeight() - pMotionEvent.getY() * camera.getHeight() / pView.getHeight()));
			}
		});
		setContentView(view);
		// Resources and scene are built at once in onCreate here; AndEngine waits until its GL
		// surface has been created.
		onCreateResources(new OnCreateResourcesCallback() {
			@Override
			public void onCreateResourcesFinished() {
				onCreateScene(new OnCreateSceneCallback() {
					@Override
					public void onCreateSceneFinished(final Scene pScene) {
						mEngine.setScene(pScene);
						onPopulateScene(pScene, new OnPopulateSceneCallback() {
							@Override
							public void onPopulateSceneFinished() {
								mEngine.start();
							}
						});
					}
				});
			}
		});
	}

	@Override
	protected void onDestroy() {
		mEngine.stop();
		super.onDestroy();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}
}
