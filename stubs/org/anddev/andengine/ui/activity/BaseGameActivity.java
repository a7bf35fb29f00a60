// Stand-in for AndEngine's BaseGameActivity: sets up the engine and the scene on the first resume,
// starts/stops the engine clock on resume/pause, and turns the view's touches into scene touches.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;

public abstract class BaseGameActivity extends Activity {
    protected Engine mEngine;
    private boolean mGameLoaded;

    public abstract Engine onLoadEngine();

    public abstract void onLoadResources();

    public abstract Scene onLoadScene();

    public abstract void onLoadComplete();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mEngine = this.onLoadEngine();
        this.setContentView(new EngineView(this, this.mEngine));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.mGameLoaded) {
            this.mGameLoaded = true;
            this.onLoadResources();
            final Scene scene = this.onLoadScene();
            this.mEngine.setScene(scene);
            this.onLoadComplete();
        }
        this.onResumeGame();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.onPauseGame();
    }

    @Override
    protected void onDestroy() {
        // Only stops the engine; AndEngine also interrupts its update thread and calls an
        // onUnloadResources hook, which this class does not have.
        this.mEngine.stop();
        super.onDestroy();
    }

    public void onResumeGame() {
        this.mEngine.start();
    }

    public void onPauseGame() {
        this.mEngine.stop();
    }

    public Engine getEngine() { return this.mEngine; }

    public SoundManager getSoundManager() { return this.mEngine.getSoundManager(); }

    public FontManager getFontManager() { return this.mEngine.getFontManager(); }

    /** Queues the runnable; the engine runs it at the start of its next tick. */
    public void runOnUpdateThread(final Runnable pRunnable) {
        this.mEngine.runOnUpdateThread(pRunnable);
    }

    /** The content view: stretches the camera over the whole view and hands touches to the scene. */
    public static class EngineView extends View {
        private final Engine mEngine;

        public EngineView(final Context pContext, final Engine pEngine) {
            super(pContext);
            this.mEngine = pEngine;
        }

        @Override
        public boolean onTouchEvent(final MotionEvent pEvent) {
            final Scene scene = this.mEngine.getScene();
            if (scene != null) {
                final Camera camera = this.mEngine.getCamera();
                final float viewWidth = this.getWidth() > 0 ? this.getWidth() : camera.getWidth();
                final float viewHeight = this.getHeight() > 0 ? this.getHeight() : camera.getHeight();
                // Scales by camera size only, ignoring where the camera sits; AndEngine adds the
                // camera's minimum x and y.
                final float x = pEvent.getX() * camera.getWidth() / viewWidth;
                final float y = pEvent.getY() * camera.getHeight() / viewHeight;
                scene.onSceneTouchEvent(new TouchEvent(x, y, pEvent.getActionMasked()));
            }
            return true;
        }
    }
}
