// Stand-in for AndEngine's Music: keeps the player's state (playing, paused); no sound.
package org.anddev.andengine.audio.music;

public class Music {
    private boolean mPlaying;
    private boolean mPaused;

    public void play() {
        this.mPlaying = true;
        this.mPaused = false;
    }

    public void pause() {
        if (this.mPlaying) {
            this.mPlaying = false;
            this.mPaused = true;
        }
    }

    public void resume() {
        if (this.mPaused) {
            this.mPlaying = true;
            this.mPaused = false;
        }
    }

    public void stop() {
        this.mPlaying = false;
        this.mPaused = false;
    }

    public boolean isPlaying() { return this.mPlaying; }

    /**
     * Ignored in this stub, so looping is never recorded; AndEngine's Music passes the flag to its
     * MediaPlayer.
     */
    public void setLooping(final boolean pLooping) { }
}
