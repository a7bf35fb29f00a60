package com.privirel.newantsmasher;

import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * A walking bug. It waits above the top edge until its group is released, then walks down the
 * screen. A bug that walks off the bottom escapes and costs a cross.
 */
public class Bug extends AnimatedSprite {
	
	public enum State { ALIVE, SMASHED }
	
	// camera units per second
	private static final float SPEED = 120;
	private static final long FRAME_DURATION = 150;
	
	// 2, so that the first bug made is green (0)
	private static int _color_of_last_bug = 2;
	
	private final GamePlay _gp;
	private final int _color;
	private State _state = State.ALIVE;
	private boolean _released = false;
	private boolean _paused = false;
	private boolean _escaped = false;
	private boolean _hit_by_poison_line = false;
	
	/**
	 * positions_back is the bug's group's place in the wave, 0 first; the group's release timer
	 * holds the bug back, so it does not change where the bug starts.
	 */
	public Bug(float pX, int positions_back, TiledTextureRegion pTiledTextureRegion, int color, GamePlay gamePlay) {
		super(pX, 0, pTiledTextureRegion);
		this._gp = gamePlay;
		this._color = color;
		Bug._color_of_last_bug = color;
		this.initBug();
	}
	
	public static int getColorOfLastBug() {
		return Bug._color_of_last_bug;
	}
	
	public int getColor() {
		return this._color;
	}
	
	public State getState() {
		return this._state;
	}
	
	public void setState(State state) {
		this._state = state;
	}
	
	public boolean isHit_by_poison_line() {
		return this._hit_by_poison_line;
	}
	
	public void setHit_by_poison_line(boolean hit_by_poison_line) {
		this._hit_by_poison_line = hit_by_poison_line;
	}
	
	/**
	 * Puts the bug at its start: a random x across the screen, just above the top edge.
	 */
	public void initBug() {
		this.setPosition(Utils.getNextRandomFloat() * (GamePlay.CAMERA_WIDTH - this.getWidth()), -this.getHeight());
	}
	
	/**
	 * Releases the bug: from now on it walks down the screen.
	 */
	public void setTimerCallBack() {
		this._released = true;
		if(!this._paused) this.animate(FRAME_DURATION);
	}
	
	public void setPaused(boolean paused) {
		this._paused = paused;
		if(paused) {
			this.stopAnimation();
		} else if(this._released) {
			this.animate(FRAME_DURATION);
		}
	}
	
	/**
	 * Removes the smashed sprite once its 1 s fade is over.
	 */
	public void setSmashedRemoveTimer(final Sprite smashedBug) {
		this._gp.getEngine().registerUpdateHandler(new TimerHandler(1, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				Bug.this._gp.getEngine().unregisterUpdateHandler(pTimerHandler);
				Bug.this._gp.removeEntity(smashedBug);
			}
		}));
	}
	
	// A bug is a touch area of the scene while it is in it.
	@Override
	public void onAttached() {
		this._gp.getEngine().getScene().registerTouchArea(this);
	}
	
	@Override
	public void onDetached() {
		this._gp.getEngine().getScene().unregisterTouchArea(this);
	}
	
	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if(this._released && !this._paused) {
			this.setPosition(this.getX(), this.getY() + SPEED * pSecondsElapsed);
			if(this.getY() > GamePlay.CAMERA_HEIGHT && !this._escaped) {
				this._escaped = true;
				GamePlay.Scorer.cross_increase();
				this._gp.removeBug(this);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
