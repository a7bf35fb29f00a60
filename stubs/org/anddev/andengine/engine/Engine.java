// Stand-in for AndEngine's Engine: no renderer; ticks the scene about 60 times a second on the main
// Looper (so Robolectric's clock drives it), running queued runnables, update handlers, then the scene.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
    /**
     * This stub uses a fixed delay between ticks, while AndEngine's update thread measures the
     * real time between its ticks.
     */
    private static final long TICK_MILLIS = 16;

    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
    /**
     * Every tick here runs on the main Looper's thread, whereas AndEngine runs its updates on a
     * separate update thread, so in this stub updates and UI callbacks share one thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLastTickMillis;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!Engine.this.mRunning) return;
            final long now = SystemClock.uptimeMillis();
            final float secondsElapsed = (now - Engine.this.mLastTickMillis) / 1000f;
            Engine.this.mLastTickMillis = now;
            Engine.this.onTick(secondsElapsed);
            if (Engine.this.mRunning) Engine.this.mHandler.postDelayed(this, TICK_MILLIS);
        }
    };

    public Engine(final EngineOptions pEngineOptions) {
        this.mEngineOptions = pEngineOptions;
    }

    public void start() {
        if (this.mRunning) return;
        this.mRunning = true;
        this.mLastTickMillis = SystemClock.uptimeMillis();
        this.mHandler.postDelayed(this.mTick, TICK_MILLIS);
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this.mTick);
    }

    private void onTick(final float pSecondsElapsed) {
        final ArrayList<Runnable> runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
        this.mUpdateThreadRunnables.clear();
        for (final Runnable runnable : runnables) runnable.run();
        for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        if (this.mScene != null) this.mScene.onUpdate(pSecondsElapsed);
    }

    /**
     * The runnable runs at the start of the next tick, on the main thread here; AndEngine runs it
     * on its update thread.
     */
    public void runOnUpdateThread(final Runnable pRunnable) {
        this.mUpdateThreadRunnables.add(pRunnable);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public Scene getScene() { return this.mScene; }

    public void setScene(final Scene pScene) { this.mScene = pScene; }

    public Camera getCamera() { return this.mEngineOptions.getCamera(); }

    public TextureManager getTextureManager() { return this.mTextureManager; }

    public FontManager getFontManager() { return this.mFontManager; }

    public SoundManager getSoundManager() { return this.mSoundManager; }

    public MusicManager getMusicManager() { return this.mMusicManager; }
}
