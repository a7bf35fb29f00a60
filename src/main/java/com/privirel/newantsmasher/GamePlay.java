/*
 * Runs one round of an AndEngine bug-smashing game as an Android activity: it loads textures,
 * fonts, sounds and music, builds a 640x960 scene, and turns touches into smashed bugs, three
 * power-ups and a pause panel. The engine calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in that order, and the last step builds the nested Scorer and
 * ScheduledbugReleaser, which read the sprites and texts made in onLoadScene. ScheduledbugReleaser
 * keeps the live bug total in a static counter that removeBug lowers; when it reaches zero the
 * next stage is announced and released in timed groups. Scorer keeps score, misses and kill
 * streaks in static fields, turns streaks into power-up buttons and turns a fourth miss into game
 * over.
 */
package com.privirel.newantsmasher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;

import java.io.IOException;
import java.util.ArrayList;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.DelayModifier;
import org.anddev.andengine.entity.modifier.FadeInModifier;
import org.anddev.andengine.entity.modifier.FadeOutModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.PointParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AccelerationInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.RotationInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.ColorBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseElasticOut;
import org.anddev.andengine.util.modifier.ease.EaseStrongOut;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * The activity is its own scene and area touch listener: onAreaTouched handles downs on registered
 * areas (bottom bar, leaves, pause-panel buttons and anything that casts to Bug), and
 * onSceneTouchEvent handles spray-line drawing and misses.
 */
public class GamePlay extends BaseGameActivity implements Scene.IOnSceneTouchListener, Scene.IOnAreaTouchListener{
	
	/**
	 * Scene coordinates used everywhere below; the FillResolutionPolicy in onLoadEngine stretches
	 * this 640x960 space to the screen.
	 */
	public static final int CAMERA_WIDTH = 640;
	public static final int CAMERA_HEIGHT = 960;
	
	/**
	 * Set in onLoadComplete from getBaseContext and exposed statically.
	 */
	public static Context CONTEXT;
	
	/**
	 * Static, so these flags outlive one activity instance; onLoadComplete resets both, and
	 * Scorer.setCross sets _game_over.
	 */
	public static boolean _paused = false;
	public static boolean _game_over = false;
	
	/**
	 * Set when a down lands on a bug; onSceneTouchEvent reads it so that tapping a bug does not
	 * count as a miss that ends the streak.
	 */
	private boolean _bugs_touched;
	private boolean _leaves_consuming;
	private boolean _leaves_releasing;
	
	// ===========================================================
	// Fields
	// ===========================================================
	private Camera _gameCamera;
	
	//texture atlases
	private BitmapTextureAtlas mBitmapTextureAtlas1;	
	private BitmapTextureAtlas mBitmapTextureAtlas2;
	private BitmapTextureAtlas mBitmapTextureAtlas3;
	private BitmapTextureAtlas mBitmapTextureAtlas4;
	private BitmapTextureAtlas mBitmapTextureAtlas5;
	private BitmapTextureAtlas mBitmapTextureAtlas6;
	private BitmapTextureAtlas mBitmapTextureAtlas7;
	private BitmapTextureAtlas mBitmapTextureAtlas8;
	private BitmapTextureAtlas mBitmapTextureAtlas9;
	private BitmapTextureAtlas mBitmapTextureAtlas10;
	private BitmapTextureAtlas mBitmapTextureAtlas11;
	private BitmapTextureAtlas mBitmapTextureAtlas12;
	
	private TextureRegion _groundBGTex;
	private TextureRegion _leavesBGTex;
	private TextureRegion _pauseBGTex;
	/**
	 * Index 0 is the swat button, 1 the gas button and 2 the spray button; the same index is used
	 * in _power_up_button, _power_up_enabled and _power_up_activated.
	 */
	private TextureRegion [] _upgrade_buttonTex = new TextureRegion[3];
	private TextureRegion _game_pause_buttonTex;
	private TextureRegion _x_wrongTex;
	private TextureRegion _topBarBGTex;
	private TextureRegion _bottomBarBGTex;
	/**
	 * By how onAreaTouched uses them: index 0 continues (or restarts at game over), 1 opens
	 * SubmitScore with the high-score list, 2 quits.
	 */
	private TextureRegion [] _paused_buttonTex = new TextureRegion[3];
	/**
	 * One region per bug color 0 to 2, each a sheet of two side-by-side frames; Bug.getColor
	 * indexes this array and _bugSmashedTex.
	 */
	private TiledTextureRegion [] _bugTex = new TiledTextureRegion[3];
	private TextureRegion _swatter_tapTex;
	private TextureRegion [] _bugSmashedTex = new TextureRegion[3];
	
	private Sprite _groundBG;
	private Sprite _leavesBG;
	private Sprite _pauseBG;

	/**
	 * Miss markers; Scorer.setCross shows markers 0 through its miss count.
	 */
	private Sprite [] _x_wrong = new Sprite[3];
	private Sprite [] _power_up_button = new Sprite[3];
	/**
	 * Makes announceGameOver run its work at most once per activity instance.
	 */
	boolean game_over_announcement_done_already = false;

	private Sprite _game_pause_button;
	private Sprite _blastBG;
	private Sprite _bottomBarBG;
	private Sprite [] _paused_button = new Sprite[3] ;
	private Sprite _topBarBG;
	private Sprite _swatter_tap;
	
	private TextureRegion _particleTex;
	private TextureRegion _blastBGTex;
	
	private ChangeableText _score_text;
	private ChangeableText _changeable_text;
	private ChangeableText _announcement_text;

	private ChangeableText _highest_score_text;
	
	/**
	 * True while an announce animation runs; announce calls made meanwhile are dropped, and the
	 * flag clears when the fifth step of the sequence finishes.
	 */
	private boolean _announce_lock;
	
	private Scene _scene;
	public Scorer _scorer;
	private ScheduledbugReleaser _scheduledbugReleaser;
	
	private Font _font_small;
	private Font _font_big;
	private Font _green_font;
	private Font _red_font;
	private Font _font_really_small;
	
	/**
	 * Held while the pause or unpause panel animation runs so repeated taps are ignored; each
	 * animation's last step clears it.
	 */
	private boolean _lock_pause_button = false;

	private Music bg_music;

	private Sound sound_bgmusic;
	private Sound sound_menuclick;
	private Sound sound_smash;
	private Sound sound_bomb;
	private Sound sound_bug_miss;
	
	/**
	 * Enabled means the button has been earned by a streak and can be tapped; activated means the
	 * power-up is in use. A bottom-bar tap moves an index from enabled to activated. Swat ends on
	 * a 10 second timer, gas when its particle sequence ends, spray when the finger lifts after
	 * drawing.
	 */
	private boolean [] _power_up_enabled = new boolean[3]; 
	private boolean [] _power_up_activated = new boolean[3];
	
	/**
	 * Pixel source for the leaves hit test in onAreaTouched; dropped in onPauseGame and decoded
	 * again in onResumeGame.
	 */
	private Bitmap _leavesBGBitmap;
	/**
	 * Holds only the group made by the latest createBugs call; release_wave copies the reference
	 * right after each call.
	 */
	private Bug[] _bug;
	private int topStreak = 0;
	
	private BitmapTextureAtlas _fontTexture_small;
	private BitmapTextureAtlas _fontTexture_big;
	private BitmapTextureAtlas _stencil_fontTexAtlas;
	private BitmapTextureAtlas _unreal_fontTexAtlas;

	private BitmapTextureAtlas _particleTextureAtlas;
	
	private EasyTracker easyTracker = null;
	
	/**
	 * True while a gas particle system exists; a second gas tap in that time plays the sound but
	 * makes no new system.
	 */
	private boolean _still_gas_active = false;
	
	/**
	 * Red squares laid down by dragging in spray mode, at most 100; the update handler registered
	 * in onLoadScene tests bugs against each square every frame.
	 */
	private ArrayList<Rectangle> _line_of_poison = new ArrayList<Rectangle>();
	/**
	 * True from the down that starts a spray line until the lift that arms it.
	 */
	private boolean _line_of_poison_drawing = false;
	/**
	 * Turned on by the down that starts drawing and off by the poll timer once the hits run out;
	 * it gates the collision handler and withholds the spray reward in Scorer.showKillStreak.
	 */
	private boolean _line_of_poison_still_active = false;
	/**
	 * Number of bugs the current poison line may still kill; set to 5 on lift and counted down by
	 * the collision handler.
	 */
	private int _poison_line_bug_hit_remaining = 0;

    /**
     * Builds a full-screen portrait engine around the fixed camera; sound and music must be
     * switched on in the options here, or the SoundFactory and MusicFactory calls in
     * onLoadResources have no managers to use.
     */
    @Override
        public Engine onLoadEngine() {
                final GoogleAnalytics GA = GoogleAnalytics.getInstance(this);
                GA.getTracker("UA-XXXXXXXX-X");
                easyTracker = EasyTracker.getInstance(this);

                this._gameCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
                final EngineOptions engineOptions = new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), this._gameCamera);  
                engineOptions.setNeedsSound(true);
                engineOptions.setNeedsMusic(true);

                return new Engine(engineOptions);
        }

	// ===========================================================
	// METHODS FOR/FROM SUPERCLASS/INTERFACES
	// ===========================================================
    @Override
    public void onLoadResources() {
        //Google Analytics
        EasyTracker.getInstance(this).activityStart(this);

        //image texture sizes
        this.mBitmapTextureAtlas1 = new BitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Each atlas is sized to hold the images placed into it at the offsets given below, for
        // example atlas 4 is 128x128 and holds three buttons at (0,0), (0,34) and (79,0).
        this.mBitmapTextureAtlas2 = new BitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBitmapTextureAtlas3 = new BitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBitmapTextureAtlas4 = new BitmapTextureAtlas(128,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBitmapTextureAtlas5 = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBitmapTextureAtlas6 = new BitmapTextureAtlas(64,64, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBitmapTextureAtlas7 = new BitmapTextureAtlas(1024,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBitmapTextureAtlas8 = new BitmapTextureAtlas(1024,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBitmapTextureAtlas9 = new BitmapTextureAtlas(512,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBitmapTextureAtlas10 = new BitmapTextureAtlas(256,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBitmapTextureAtlas11 = new BitmapTextureAtlas(256,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.mBitmapTextureAtlas12 = new BitmapTextureAtlas(256,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // Set the base Path of all images
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        //Load all base game images
        this._groundBGTex = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas1, this, "ground_bg.png", 0, 0);
        this._leavesBGTex = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas2, this, "leaves_bg.png", 0, 0);
        this._pauseBGTex = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas3, this, "game_pause_bg_scaled.png", 0, 0);
        // The offsets keep the three button images from overlapping inside the one 128x128 atlas.
        this._upgrade_buttonTex[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas4, this, "game_swat_button.png", 0, 0);
        this._upgrade_buttonTex[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas4, this, "game_gas_button.png", 0, 34);
        this._upgrade_buttonTex[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas4, this, "game_spray_button.png", 79, 0);
        Utils.l("ok up to here");
        this._game_pause_buttonTex = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas5, this, "game_pause_button.png", 0, 0);
        this._x_wrongTex = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas6, this, "x_wrong.png", 0, 0);
        this._topBarBGTex = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas7, this, "game_top_bar_bg.png", 0, 0);
        this._bottomBarBGTex = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas8, this, "game_bottom_bar_bg.png", 0, 0);
        this._paused_buttonTex[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas9, this, "game_paused_cont_button.png", 0, 0);
        this._paused_buttonTex[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas9, this, "game_paused_hs_button.png", 0, 33);
        this._paused_buttonTex[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas9, this, "game_paused_quit_button.png", 0, 66);

        //Tiled Textures are for spritesheets
        this._bugTex[0] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas10 , this, "bug_green_tiled.png", 0, 0, 2, 1);
        this._bugTex[1] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas10 , this, "bug_blue_tiled.png", 0, 88, 2, 1);
        this._bugTex[2] = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mBitmapTextureAtlas10 , this, "bug_red_tiled.png", 0, 176, 2, 1);

        this._swatter_tapTex = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas11, this, "game_swatter_tap.png", 0, 0);

        //Smashed ants
        this._bugSmashedTex[0] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas12 , this, "bug_green_smashed.png", 0, 0);
        this._bugSmashedTex[1] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas12 , this, "bug_blue_smashed.png", 0, 146);
        this._bugSmashedTex[2] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mBitmapTextureAtlas12 , this, "bug_red_smashed.png", 0, 286);

        //Load all the textures into memory
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas1);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas2);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas3);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas4);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas5);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas6);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas7);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas8);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas9);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas10);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas11);
        this.mEngine.getTextureManager().loadTexture(this.mBitmapTextureAtlas12);

        this._fontTexture_small = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this._fontTexture_big = new BitmapTextureAtlas(512,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // Plain system-typeface fonts with antialiasing on and the given ARGB color baked into the
        // glyphs.
        this._font_small = new Font(this._fontTexture_small, Typeface.create(Typeface.DEFAULT_BOLD, Typeface.BOLD), 30, true, Color.argb(150, 200, 200, 200));
        this._font_big = new Font(this._fontTexture_big, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 72, true, Color.argb(200, 200, 100, 100));

        this._stencil_fontTexAtlas = new BitmapTextureAtlas(512,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this._unreal_fontTexAtlas = new BitmapTextureAtlas(512,512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        FontFactory.setAssetBasePath("font/");

        // Both fonts come from the same font file and share one atlas, differing only in
        // size-independent color.
        this._green_font = FontFactory.createFromAsset(this._stencil_fontTexAtlas, this, "SFAtarianSystemBoldItalic.ttf", 72, true, Color.argb(240, 180, 230, 30));
        this._red_font = FontFactory.createFromAsset(this._stencil_fontTexAtlas, this, "SFAtarianSystemBoldItalic.ttf", 72, true, Color.argb(200, 200, 100, 100));
        this.mEngine.getTextureManager().loadTextures(this._fontTexture_small, this._fontTexture_big, this._stencil_fontTexAtlas, this._unreal_fontTexAtlas);

        // Fonts are registered after their atlases have been loaded.
        this.getFontManager().loadFonts(this._font_small, this._font_big, this._green_font, this._red_font);
           
        this._particleTextureAtlas = new BitmapTextureAtlas(32, 32, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
    	this._particleTex = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this._particleTextureAtlas, this, "particle_point.png", 0, 0);
        this.mEngine.getTextureManager().loadTexture(this._particleTextureAtlas);

        // inScaled false keeps the bitmap at its stored pixel size rather than scaling it for
        // screen density, so the local touch coordinates used in onAreaTouched index it directly.
        BitmapFactory.Options options = new BitmapFactory.Options();  
        options.inScaled = false; 
        this._leavesBGBitmap = BitmapFactory.decodeResource(this.getBaseContext().getResources(), R.drawable.leaves_bg, options);

        {
                //LOAD SOUNDS
                try {
                        // Each sound has its own try block, so a file that fails to load leaves
                        // only its own field null and the rest still load.
                        this.sound_bomb = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "snd/bomb.mp3");
                } catch (IOException e) {
                        e.printStackTrace();
                }
                try {
                        this.sound_menuclick = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "snd/button.ogg");
                } catch (IOException e) {
                        e.printStackTrace();
                }
                try {
                        this.sound_smash = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "snd/smashed.mp3");
                } catch (IOException e) {
                        e.printStackTrace();
                }
                try {
                        this.sound_bgmusic = SoundFactory.createSoundFromAsset(this.getSoundManager(), this.getApplicationContext(), "snd/bgmusic3.wav");
                } catch (IOException e) {
                        e.printStackTrace();
                }
        }

        {
                //LOAD MUISC
                MusicFactory.setAssetBasePath("mfx/");

                try {
                        this.bg_music = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "bgmusic3.wav");
                        this.bg_music.setLooping(true);

                } catch (IOException e) {
                        e.printStackTrace();
                }
        }

    }
	
    @Override
    public Scene onLoadScene() {	
		// Logs the frame rate through the engine's update loop.
		this.mEngine.registerUpdateHandler(new FPSLogger());
	
		this._scene = new Scene();
		this._scene.setBackground(new ColorBackground(0.09804f, 0.6274f, 0.8784f));

		// Attached first, so the ground is child 0; createBugs and the poison squares insert right
		// after it, which draws them above the ground and beneath the leaves.
		this._groundBG = new Sprite(0, 0, this._groundBGTex);
		this._scene.attachChild(this._groundBG);

		this._topBarBG = new Sprite(0, 0, this._topBarBGTex);
		// Aligned to the bottom edge: y is 960 minus the bar texture's height.
		this._bottomBarBG = new Sprite(0, GamePlay.CAMERA_HEIGHT - this._bottomBarBGTex.getHeight(), this._bottomBarBGTex);

		this._leavesBG = new Sprite(0, 0, this._leavesBGTex);

		// Three markers 50 units apart at y 50, hidden until misses occur.
		this._x_wrong[0] = new Sprite(80,50,this._x_wrongTex);
		this._x_wrong[1] = new Sprite(130,50,this._x_wrongTex);
		this._x_wrong[2] = new Sprite(180,50,this._x_wrongTex);
		this._x_wrong[0].setVisible(false);
		this._x_wrong[1].setVisible(false);
		this._x_wrong[2].setVisible(false);

		// Placed relative to the bottom bar; the tap zones in onAreaTouched use bottom-bar local x
		// thresholds (115, 230, 320), not these sprites' bounds.
		this._power_up_button[0] = new Sprite(this._bottomBarBG.getX() + 21, this._bottomBarBG.getY() + 64, this._upgrade_buttonTex[0]);
		this._power_up_button[1] = new Sprite(this._bottomBarBG.getX() + 130, this._bottomBarBG.getY() + 54, this._upgrade_buttonTex[1]);
		this._power_up_button[2] = new Sprite(this._bottomBarBG.getX() + 246, this._bottomBarBG.getY() + 47, this._upgrade_buttonTex[2]);

		this._game_pause_button = new Sprite(565, 900, this._game_pause_buttonTex);

		this._swatter_tap = new Sprite(0, 0, this._swatter_tapTex);

		// Centered horizontally: x is 320 minus half the texture width.
		this._paused_button[0] = new Sprite(CAMERA_WIDTH/2 - this._paused_buttonTex[0].getWidth()/2, 295, this._paused_buttonTex[0]);
		this._paused_button[1] = new Sprite(CAMERA_WIDTH/2 - this._paused_buttonTex[1].getWidth()/2, 387, this._paused_buttonTex[1]);
		this._paused_button[2] = new Sprite(CAMERA_WIDTH/2 - this._paused_buttonTex[2].getWidth()/2, 478, this._paused_buttonTex[2]);

		// With no length given, the initial text's length sets the capacity, so the score can show
		// at most 7 characters.
		this._score_text = new ChangeableText(455, 48, this._font_small, "1234567");
		this._score_text.setColor(1f, 1f, 1f);

		// The trailing 50 is the character capacity, enough for stage and game-over texts.
		this._announcement_text= new ChangeableText(200, 300, this._green_font, "Get Ready to Smash\n", 50);
		this._announcement_text.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		this._changeable_text = new ChangeableText(0, 0, this._green_font, "", 50);
		this._changeable_text.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		// Reads the saved best score from the private "highest_score" preferences (key "score", 0
		// if absent); announceGameOver writes it.
		this._highest_score_text = new ChangeableText(490, 85, this._font_small, "" + this.getSharedPreferences("highest_score", Context.MODE_PRIVATE).getInt("score", 0), 10);
		this._highest_score_text.setScale(0.65f);

		// Pause panel; its buttons are attached as children below so they fade and scale with it.
		this._pauseBG = new Sprite(0,125,this._pauseBGTex);
		this._pauseBG.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		//REGISTER TOUCH AREA
		this._scene.registerTouchArea(this._bottomBarBG);
		this._scene.registerTouchArea(this._leavesBG);

		// Attach order is draw order: leaves, swatter flash, pause panel, bars, texts, miss
		// markers, power-up buttons and pause button, each over the ones before.
		this._scene.attachChild(this._leavesBG);
		this._scene.attachChild(this._swatter_tap);
		this._swatter_tap.setVisible(false);
		this._swatter_tap.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		this._scene.attachChild(this._pauseBG);
		this._scene.attachChild(this._topBarBG);
		this._scene.attachChild(this._bottomBarBG);
		this._scene.attachChild(this._score_text);
		this._scene.attachChild(this._highest_score_text);
		this._scene.attachChild(this._announcement_text);
		this._scene.attachChild(this._changeable_text);
		
		//ATTACH THEM!
		for(int i = 0; i < 3; i++) {
			this._scene.attachChild(this._x_wrong[i]);
		}

		for(int i = 0; i < 3; i++) {
			this._scene.attachChild(this._power_up_button[i]);
			this._power_up_button[i].setVisible(false);
		}

		// This sprite is not a touch area; pausing is detected as a bottom-bar tap with local x
		// above 560.
		this._scene.attachChild(this._game_pause_button);

		for(int i = 0; i < 3; i++) {
			this._pauseBG.attachChild(this._paused_button[i]);
		}

		// kill bugs crossing the poison line, up to the remaining hit count
		this._scene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Nothing to test until a line has been started.
				if(!GamePlay.this._line_of_poison_still_active) return;

				// Hits are collected first and killed afterwards; kill_bug defers the detach to
				// the update thread, so the child indices walked here stay valid.
				ArrayList<Bug> bug_list = new ArrayList<Bug>();
				int child_num = GamePlay.this._scene.getChildCount();
				for(int i = 0; i < child_num; i++) {
					// Children that are not bugs fail the cast and are skipped by the empty catch,
					// the same pattern every scene scan in this class uses.
					try {
						Bug bug = (Bug)GamePlay.this._scene.getChild(i);
						int len = GamePlay.this._line_of_poison.size();
						for(int j = 0; j < len; j++) {
							// Only bugs above the bottom of the view count, and the per-bug flag
							// stops a bug from being collected again by another square or a later
							// frame.
							if(bug.getY() < CAMERA_HEIGHT && bug.collidesWith(GamePlay.this._line_of_poison.get(j)) && !bug.isHit_by_poison_line()) {
								bug_list.add(bug);
								bug.setHit_by_poison_line(true);
							}
						}
					} catch (Exception e) {}
				}
				// Kills stop at the remaining hit count; with 7 bugs collected and 5 hits left,
				// the first 5 in child order die and the count reaches 0. kill_bug gets false, so
				// these kills do not add to the streak.
				for(int i = 0; i < bug_list.size() && GamePlay.this._poison_line_bug_hit_remaining > 0; i++) {
					GamePlay.this._poison_line_bug_hit_remaining--;
					Utils.l("_poison_line_bug_hit_remaining: " + GamePlay.this._poison_line_bug_hit_remaining);
					GamePlay.this.kill_bug(bug_list.get(i), false);
				}
			}
		});

		this._scene.setOnSceneTouchListener(this);
		this._scene.setOnAreaTouchListener(this);
			
		// Records how many children the scene has before any bug exists.
		Config.NO_OF_CHILDS_WITHOUT_BUGS = this._scene.getChildCount();

		
	return this._scene;

    }
    
    @Override
    public void onLoadComplete() {
    	// Config.METRICS must be set before Config.init runs.
    	DisplayMetrics metrics = new DisplayMetrics();
    	Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        display.getMetrics(metrics);
        Config.METRICS = metrics;
        Config.init();
        
        this.CONTEXT = this.getBaseContext();
        // Statics may still hold values from an earlier round in the same process, so they are
        // cleared before the round starts.
        this._paused = false;
        this._game_over = false;
        
        // Starts hidden; the unPause call below also plays the panel's fade-out.
        this._pauseBG.setVisible(false);
                
        // Built here because both constructors read sprites and texts created in onLoadScene.
        this._scheduledbugReleaser = new ScheduledbugReleaser(this);
		this._scorer = new Scorer(this);
		
        this.unPause();
        // The releaser's constructor has just set BUG_COUNT to 0, so this announces stage 1 and
        // releases its bugs.
        this._scheduledbugReleaser.checkForEndOfWave();

        // If the music is already playing it is stopped and started again, so each round begins
        // the track afresh.
        if(this.bg_music != null) {
                if(this.bg_music.isPlaying()){
                        this.bg_music.stop();
                        this.bg_music.play();
                } else {
                        this.bg_music.play();
                }
        } else {
                this.bg_music.play();
        } 
    }

    @Override
    public void onPauseGame() {

        // The bitmap is dropped while paused and decoded again in onResumeGame.
        this.bg_music.pause();
        this._leavesBGBitmap = null;

        super.onPauseGame();
    }

    @Override
    public void onResumeGame() {


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        this.bg_music.resume();
        this._leavesBGBitmap = BitmapFactory.decodeResource(this.getBaseContext().getResources(), R.drawable.leaves_bg, options);

        super.onResumeGame();
    }  


	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			Scene.ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {

		// While spray mode is on, area touches are declined so the event goes on to
		// onSceneTouchEvent, which draws the line.
		if(this._power_up_activated[2]) {
			return false;
		}
		// Only downs act; any other action just clears _bugs_touched.
		if(pSceneTouchEvent.isActionDown()) {

			this._leaves_releasing = false;
			this._bugs_touched = false;
			this._leaves_consuming = false;

			Bug bug = null;
			try {
				// The cast decides the branch: a bug goes on to the bug handling after the catch,
				// anything else throws and is handled as a sprite.
				bug = (Bug) pTouchArea;
				this._bugs_touched = true;
				
	
				if(this._paused || this._game_over) {
					return false;
				}
			} catch (Exception e) {
				try{
					Sprite sprite = (Sprite) pTouchArea;
					// Zones by local x: above 560 toggles pause, below 115 is swat, 115 to 229 is
					// gas, 230 to 319 is spray, and 320 to 560 does nothing; for example x 150
					// selects gas.
					if(sprite == this._bottomBarBG){
	
	
	
						if(pTouchAreaLocalX > 560) {
							// When already paused, the same zone resumes play, except at game over
							// where the panel stays.
							if(!this._paused) {
								this.pause();
							} else {
								if(!this._game_over) {
									this.unPause();
								}
							}
						} else if(pTouchAreaLocalX < 115) {
	
							// Swat lasts 10 seconds from this tap; taps on the ground in that time
							// flash the swatter instead of the radius kill.
							if(this._power_up_enabled[0]) {
								Utils.l("getting called");
								this._power_up_activated[0] = true;
								this._power_up_enabled[0] = false;
								this.activate_swat_power_up();

							}
	
						} else if (pTouchAreaLocalX < 230) {
	
							// Gas waits for the next tap on the ground, handled in the leaves
							// branch below.
							if(this._power_up_enabled[1]) {
								this._power_up_activated[1] = true;
								this._power_up_enabled[1] = false;
							}
	
						} else if(pTouchAreaLocalX < 320) {
	
							// From now on touches bypass this method through the check at the top
							// and go to onSceneTouchEvent.
							if(this._power_up_enabled[2]) {
								this._power_up_activated[2] = true;
								this._power_up_enabled[2] = false;
							}
	
						}
	
	
						// Returning true stops the scene listener from seeing this tap, so bar
						// taps never end the streak.
						return true;
					}
	
					// At game over the continue button restarts the round through reload instead
					// of resuming.
					if(sprite == this._paused_button[0]) {
						if(!this._game_over) {
							this.sound_menuclick.play();
							this.unPause();
						} else {
							this.sound_menuclick.play();
							this.reload();
						}
						return true;
					}
	
					if(sprite == this._paused_button[1]) {
						this.sound_menuclick.play();
						Intent myIntent = new Intent(this, SubmitScore.class);
						myIntent.putExtra("showhighscore", true);
					    this.startActivity(myIntent);
					
						return true;
					}
	
					// Shows the menu's interstitial if one is ready, stops analytics for this
					// activity and closes it.
					if(sprite == this._paused_button[2]) {
						if(GameMenu.interstitial.isReadyToShow()) {
							GameMenu.interstitial.showAndLoad();
						}
						sound_menuclick.play();
						EasyTracker.getInstance(this).activityStop(this);
						this.finish();
						return true;
					}
	
					if(sprite == this._leavesBG) {
	
						// Local coordinates are truncated to whole pixels to index the bitmap; a
						// point outside the bitmap makes getPixel throw, which the outer catch
						// prints.
						int x = (int) pTouchAreaLocalX, y = (int) pTouchAreaLocalY;
						long pixel = this._leavesBGBitmap.getPixel(x, y);
	
						if(!this._paused && !this._game_over) {
							// transparent pixel: the tap hit the ground, not the leaves
							if(pixel == 0) {
								// Swat flashes the swatter at the tap; gas releases the cloud and
								// hides its button; otherwise every bug near the tap is killed.
								if(this._power_up_activated[0]) {
									Utils.l("getting called");
									this.show_swatter_tap(pTouchAreaLocalX, pTouchAreaLocalY);
								} else if (this._power_up_activated[1]) {
									this.release_spray_particle_system(pTouchAreaLocalX,pTouchAreaLocalY);
									this._power_up_button[1].setVisible(false);
								} else {
									kill_all_bugs_within_tap_kill_radious(pTouchAreaLocalX,pTouchAreaLocalY);
									return true;
								}
								// Returning false lets onSceneTouchEvent see the down, where
								// announce_end_kill_streak returns early because swat or gas is
								// still active.
								return false;
							} else {
								// An opaque pixel means the tap hit the leaves, which counts as a
								// miss.
								this.announce_end_kill_streak();
								return true;
							}
						}
					}
				} catch (Exception er) {
					 er.printStackTrace();
				}
			}
	
			if(bug != null) {
				// A bug whose bottom edge is still above the top bar's height cannot be smashed
				// yet.
				if(bug.getY() + bug.getHeight() < this._topBarBGTex.getHeight()) return false;
	
				// The state check stops a second tap, or another kill path, from killing the same
				// bug twice.
				if(bug.getState() == Bug.State.SMASHED) {
					return false;
				}
				
				bug.setState(Bug.State.SMASHED);
				
				
				// In swat or gas mode a tapped bug is only marked smashed here, not killed.
				if(!this._power_up_activated[0] && !this._power_up_activated[1]) {
					this.kill_bug(bug,true);
				}

			}
			
			// Returning false lets the scene listener see the down; with _bugs_touched true it
			// does not end the streak.
			return false;

		} else {
			
			this._bugs_touched = false;

			return false;

		}

	}
	
	/**
	 * Kills every bug whose center lies within Config.TAP_KILL_RADIOUS of the tap and below y 100,
	 * comparing squared distances to avoid a square root. If the radius were 60, a tap at
	 * (100,260) and a bug center at (130,300) give 30²+40² = 2500 < 3600, so the bug dies. An
	 * empty result counts as a miss and ends the streak; each bug killed adds one to the streak.
	 */
	private void kill_all_bugs_within_tap_kill_radious(float x, float y) {
		ArrayList<Bug> bug_list = new ArrayList<Bug>();
		
		int child_num = this._scene.getChildCount();
		for(int i = 0; i < child_num; i++) {
			try {
				Bug bug = (Bug)this._scene.getChild(i);
				float center_x = bug.getX() + bug.getWidth() / 2;
				float center_y = bug.getY() + bug.getHeight() / 2;
				if(bug.getY() > 100 && (center_x - x) * (center_x - x) + (center_y - y) * (center_y - y) < Config.TAP_KILL_RADIOUS * Config.TAP_KILL_RADIOUS) {
					bug_list.add(bug);
				}
			} catch (Exception e) {}
		}
		if(bug_list.size() == 0) {
			this.announce_end_kill_streak();
		}
		for(int i = 0; i < bug_list.size(); i++) {
			this.kill_bug(bug_list.get(i),true);
		}
	}

    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

        // Spray mode consumes every touch by returning true.
        if (this._power_up_activated[2]) {

            // The collision handler starts working on this down, so squares kill bugs while they
            // are still being drawn.
            if(pSceneTouchEvent.isActionDown()) {
                   this._line_of_poison_drawing = true;
                this._line_of_poison_still_active = true;

            } else if(pSceneTouchEvent.isActionUp()) {
                   // Only a lift that follows a down in this mode arms the line. The line then
                   // kills up to 5 bugs, and the spray button is hidden.
                   if(this._line_of_poison_drawing) {

                        // Spray mode ends here, so later touches are handled normally again.
                        this._power_up_activated[2] = false;
                        this._line_of_poison_drawing = false;
                        this._poison_line_bug_hit_remaining = 5;

                        this._power_up_button[2].setVisible(false);

                        // clear the poison line once its hits are used up
                        this._scene.registerUpdateHandler(new TimerHandler(0.100f, true, new ITimerCallback() {

                        @Override

                                        public void onTimePassed(TimerHandler pTimerHandler) {

                                                // Polls every 0.1 seconds; once no hits remain, the
                                                // line is switched off, its squares are detached on
                                                // the update thread, the list is emptied and the
                                                // timer unregisters itself.
                                                if(GamePlay.this._poison_line_bug_hit_remaining <= 0) {

                                                        GamePlay.this._line_of_poison_still_active = false;
                            int len = GamePlay.this._line_of_poison.size();
                            for(int i = 0; i < len; i++) {

                                GamePlay.this.removeEntity(GamePlay.this._line_of_poison.get(i));
                            }

                            GamePlay.this._line_of_poison = new ArrayList<Rectangle>();

                                                        GamePlay.this._scene.unregisterUpdateHandler(pTimerHandler);
                                                }

                    }

           		}));

    
                }

                   Utils.l("_power_up_activated[2] = false;");
                
            } else if (pSceneTouchEvent.isActionMove()) {
                if(this._line_of_poison_drawing) {

                        // Caps the line at 100 squares; further moves are ignored.
                        if(this._line_of_poison.size() >= 100) return true;
                        Utils.l("line draw");
                    float x = pSceneTouchEvent.getX();
                        float y = pSceneTouchEvent.getY();


                        // A 30x30 square centered on the finger.
                        float rect_size = 30;
                        Rectangle rect = new Rectangle(x - rect_size / 2, y - rect_size / 2, rect_size, rect_size);

                        rect.setColor(1f,0.1f,0.1f);
                        
                        this._scene.attachChild(rect);
                        // Moved to just above the ground so the square draws beneath the leaves.
                        int index = this._scene.getChildIndex(this._groundBG);
                    this._scene.setChildIndex(rect, index + 1);
                        this._line_of_poison.add(rect);
                }
            }
                
            return true;

        }

        // Outside spray mode, a down that did not hit a bug counts as a miss unless the game is
        // paused.
        if (pSceneTouchEvent.isActionDown()) {
            if (!this._bugs_touched && !this._paused) {
                    this.announce_end_kill_streak();
            }
            return true;
        }
        return false;
    }
    
    /**
     * Fades the swatter image in and out over 0.2 seconds each, centered on the tap, and kills
     * bugs under it at once rather than waiting for the animation.
     */
    private void show_swatter_tap(float x, float y) {
    	this._swatter_tap.setAlpha(0);
    	this._swatter_tap.setVisible(true);
    	this._swatter_tap.setPosition(x - this._swatter_tap.getWidth()/2 , y - this._swatter_tap.getHeight()/2);
    	
    	// The rectangle starts at the image's top-left corner and is half the image's width and
    	// height; kill_bugs_in_rect then widens it by half a bug on each side.
    	this.kill_bugs_in_rect(new Rectangle(x - this._swatter_tap.getWidth()/2, y - this._swatter_tap.getHeight()/2, this._swatter_tap.getWidth()/2, this._swatter_tap.getHeight()/2));
    	
    	this._swatter_tap.registerEntityModifier(new SequenceEntityModifier(
                        new SequenceEntityModifier.ISubSequenceShapeModifierListener() {
                                @Override
                                public void onSubSequenceStarted(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){
                                }

                                @Override
                                	public void onSubSequenceFinished(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){
	                                        		// Index 1 is the fade-out, after which the image is
	                                        		// hidden again.
	                                        		switch(pIndex) {
		                                                case 0:
		                                                        break;
		                                                case 1:
		                                                		GamePlay.this._swatter_tap.setVisible(false);
		                                                        break;
	                                        		}
                                }
                    	}, new FadeInModifier(0.2f), new FadeOutModifier(0.2f)));
    }
    
    /**
     * Widens the rectangle by half the green bug region's size on every side, then kills each bug
     * below y 100 whose center falls inside. For a 50x40 rectangle at (100,100) and a 160x88
     * region, the test area is 210x128 at (20,56). Kills here do not add to the streak.
     */
    private void kill_bugs_in_rect(Rectangle rect) {
    	ArrayList<Bug> bug_list = new ArrayList<Bug>();
		
		float bug_width = this._bugTex[0].getWidth();
		float bug_height = this._bugTex[0].getHeight();
		
		Rectangle rect2 = new Rectangle(rect.getX() - bug_width/2, rect.getY() - bug_height/2, rect.getWidth() + bug_width, rect.getHeight() + bug_height);
		
		int child_num = this._scene.getChildCount();
		for(int i = 0; i < child_num; i++) {
			try {
				Bug bug = (Bug)this._scene.getChild(i);
				if(bug.getY() > 100 && rect2.contains(bug.getX() + bug.getWidth() / 2, bug.getY() + bug.getHeight() / 2)) {
					bug_list.add(bug);
				}
			} catch (Exception e) {}
		}
		for(int i = 0; i < bug_list.size(); i++) {
			this.kill_bug(bug_list.get(i),false);
		}
	}
	
	 /**
	  * One-shot 10 second timer that ends swat mode and hides its button.
	  */
	 private void activate_swat_power_up() {
	       this._scene.registerUpdateHandler(new TimerHandler(10, new ITimerCallback() {

	       @Override

	       public void onTimePassed(TimerHandler pTimerHandler) {
	           GamePlay.this._power_up_activated[0] = false;
	           GamePlay.this._power_up_button[0].setVisible(false);
	       }}));
	    }
	 
       /**
        * Removes a bug and leaves a fading smashed sprite in its place, then adds points by color
        * and, outside swat and gas modes when asked, one to the streak.
        */
       public void kill_bug(Bug bug, boolean increase_kill_streak) {
               // removeBug defers the score and streak display to the update thread, so the
               // updates made at the end of this method are already counted when the display
               // refreshes.
               this.removeBug(bug);
               this.sound_smash.play();

               // The offsets and rotation centers differ per color so each smashed image lines up
               // with the bug image it replaces.
               Sprite smashedBug = new Sprite(0,0,this._bugSmashedTex[bug.getColor()]);
               switch(bug.getColor()) {
               case 0:
                  smashedBug.setPosition(bug.getX() - 33, bug.getY() - 42);
                  smashedBug.setRotationCenter(74, 86);
                  break;

                   case 1:
                         smashedBug.setPosition(bug.getX() - 20, bug.getY() - 55);
                         smashedBug.setRotationCenter(63, 100);
                         break;

                   case 2:
                         smashedBug.setPosition(bug.getX() - 40, bug.getY() - 31);
                         smashedBug.setRotationCenter(81, 73);
                         break;
              }
                smashedBug.setRotation(bug.getRotation());

                // Index 1 puts the smashed sprite just above the ground (child 0), beneath live
                // bugs and leaves.
                this._scene.attachChild(smashedBug,1);
                smashedBug.registerEntityModifier(new FadeOutModifier(1));
                smashedBug.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                // The bug is given the smashed sprite through setSmashedRemoveTimer.
                bug.setSmashedRemoveTimer(smashedBug);
               Scorer.score_increase(bug.getColor());
               if(!this._power_up_activated[0] && !this._power_up_activated[1] && increase_kill_streak) Scorer.kill_streak_increase();
    }
	 
	 /**
	  * Gas cloud: 150 green particles spread at up to 150 units per second on each axis, grow from
	  * scale 1 to 9 over 2 seconds, fade out by 4 seconds and expire at 5. After 0.5 seconds every
	  * bug on screen is killed; at 5 seconds gas mode ends and the system is removed.
	  */
	 private void release_spray_particle_system(float x, float y) {
		sound_bomb.play();
		if(!this._still_gas_active ) {
		
			this._still_gas_active = true;

			final PointParticleEmitter particleEmitter = new PointParticleEmitter(x, y);
			final ParticleSystem particleSystem = new ParticleSystem(particleEmitter, 150, 150, 150, this._particleTex);					
			particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
			particleSystem.addParticleInitializer(new VelocityInitializer(-150, 150, -150, 150));
			particleSystem.addParticleInitializer(new AccelerationInitializer(0, 0));
			particleSystem.addParticleInitializer(new RotationInitializer(0.0f, 360.0f));
			particleSystem.addParticleInitializer(new ColorInitializer(0, 1, 0));
			particleSystem.addParticleModifier(new ScaleModifier(1, 9, 0f, 2f));
			particleSystem.addParticleModifier(new ExpireModifier(5));
			particleSystem.addParticleModifier(new ColorModifier(1f, 1f, 1f, 1.0f, 1.0f, 1.0f, 0f, 5f));
			particleSystem.addParticleModifier(new AlphaModifier(0.7f, 0.5f, 0f, 3f));
			particleSystem.addParticleModifier(new AlphaModifier(0.5f, 0f, 3f, 4f));
			particleSystem.registerEntityModifier(new SequenceEntityModifier(new SequenceEntityModifier.ISubSequenceShapeModifierListener() {
				@Override
				public void onSubSequenceStarted(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){
					
				}
				@Override
				public void onSubSequenceFinished(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){
					switch(pIndex) {
					case 0:
						// First step done (0.5 seconds in): the cloud kills every bug.
						kill_all_bugs_in_screen();
						
						break;
					case 1:
						// Second step done (5 seconds in): gas can be used again and the system is
						// detached.
						_still_gas_active = false;
						_power_up_activated[1] = false;
						removeEntity(particleSystem);
						break;
					default:
						break;
				}
					
				}}, 
						new DelayModifier(0.5f), new DelayModifier(4.5f)
				)
			
			);

			this._scene.attachChild(particleSystem);
			// Placed one index below the top bar so the bars draw over the cloud.
			this._scene.setChildIndex(particleSystem, this._scene.getChildIndex(this._topBarBG) - 1);
			
		}
	}
	
	 /**
	  * Kills every bug with y under 1760, including bugs above the top edge since negative y
	  * passes; these kills do not add to the streak.
	  */
	 private void kill_all_bugs_in_screen() {
		 ArrayList<Bug> bug_list = new ArrayList<Bug>();
			
			int child_num = this._scene.getChildCount();
			for(int i = 0; i < child_num; i++) {
				try {
					 Bug bug = (Bug)this._scene.getChild(i);
					 if(1760 > bug.getY()) {
						 bug_list.add(bug);
					 }
				} catch (Exception e) {}
			}
			for(int i = 0; i < bug_list.size(); i++) {
				this.kill_bug(bug_list.get(i),false);
			}
	}
    
	private void announce_end_kill_streak() {
		// the streak is left alone while a power-up or the poison line is in use
		if(this._power_up_activated[0] || this._power_up_activated[1] || this._line_of_poison_drawing) return; 
		
		// The length comes from the 15-kill counter, which showKillStreak also zeroes when it
		// grants the spray, so it counts kills since that last reset. A miss after 8 kills
		// announces END OF STREAK 8; after 5 kills nothing is announced, but the counters still
		// reset.
		int size = Scorer.get_kill_streak();
		
		if(size > 5) {
			this.announce("END OF STREAK " + size, 320, 200);
		}
		Scorer.end_kill_streak();
		
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
	       // Back while paused (and not at game over) resumes play; otherwise the default handling
	       // applies.
	       if(this._paused && !this._game_over && pKeyCode == KeyEvent.KEYCODE_BACK && pEvent.getAction() == KeyEvent.ACTION_DOWN) {
	                unPause();
	                return true;
                } 
		return super.onKeyDown(pKeyCode, pEvent);
	}
	
	/**
	 * Restarts the round by finishing this activity and starting the same intent with no
	 * transition animation; onLoadComplete of the new instance resets the static state.
	 */
	public void reload(){
		Intent intent = this.getIntent();
		this.overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		this.finish();
		this.overridePendingTransition(0, 0);
	    this.startActivity(intent);
		if(GameMenu.interstitial.isReadyToShow()) {
			GameMenu.interstitial.showAndLoad();
		}

	}
	
	/**
	 * Makes a fresh array each call, so _bug holds only this group. Colors cycle from the color of
	 * the last bug made, so after a red (2) the next is green (0). Bugs are inserted just above
	 * the ground, beneath the leaves, and start with the current pause state.
	 */
	private void createBugs(int number_of_bugs, int positions_back) {
                this._bug = new Bug[number_of_bugs];
                
                int index_for_attaching_bugs_to_scene = this._scene.getChildIndex(this._groundBG) + 1;
                
                for(int i = 0; i < number_of_bugs; i++) {
                	int next_bug_color = (Bug.getColorOfLastBug() + 1 ) % 3;
                	
                	this._bug[i] = new Bug(0, positions_back, this._bugTex[next_bug_color], next_bug_color, this);
                    this._bug[i].setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    this._bug[i].setPaused(this._paused);
                    
                    this._scene.attachChild(this._bug[i], index_for_attaching_bugs_to_scene);
                }

	}
	
	private void initBug() {
		for(int i = 0; i < 20; i++) {
			this._bug[i].initBug();
		}
	}
	
	private void drawBugs() {
		for(int i = 0; i < 10; i++) {
			this._scene.attachChild(this._bug[i]);
		}
	}
	
	/**
	 * Ignored while a pause or unpause animation holds the lock. Play resumes at once: the panel
	 * buttons stop being touch areas on the update thread and every bug is unpaused, while the
	 * panel waits 0.2 seconds, then fades out and grows to twice its size over 0.4 seconds, and
	 * only then is hidden and the lock released.
	 */
	private void unPause() {
		if(!this._lock_pause_button) {
			this._lock_pause_button = true;
		}else {
			return;
		}
			this._paused = false;

                Utils.l("unpaused");
                runOnUpdateThread(new Runnable() {
                   @Override
                   public void run() 
                   {
                           GamePlay.this._scene.unregisterTouchArea(GamePlay.this._paused_button[0]);
                           GamePlay.this._scene.unregisterTouchArea(GamePlay.this._paused_button[1]);
                           GamePlay.this._scene.unregisterTouchArea(GamePlay.this._paused_button[2]);
                   }
                }); 


		
		this._pauseBG.registerEntityModifier(new SequenceEntityModifier(
                        new SequenceEntityModifier.ISubSequenceShapeModifierListener() {
                                @Override
                                public void onSubSequenceStarted(final IModifier<IEntity> pSequenceModifier_, final IEntity pItem_, final int pIndex_){
                                        switch(pIndex_) {
                                                case 0:
                                                        break;
                                                case 1:
                            					// Bound by the panel's child count, which is the
                            					// three buttons attached in onLoadScene.
                            					for(int i = 0; i < GamePlay.this._pauseBG.getChildCount(); i ++) {
                            						GamePlay.this._paused_button[i].setVisible(false);
                            					}
                            					
                                                        break;
                                        }
                                }

                                @Override
                                public void onSubSequenceFinished(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){
                                        switch(pIndex) {
                                                case 0:
                                                 
                                                        break;
                                                case 1:
                                                    GamePlay.this._pauseBG.setVisible(false);
                                                    GamePlay.this._lock_pause_button = false;
                                                	break;
                                        }

                    }
           }, new DelayModifier(0.2f), new ParallelEntityModifier(
                	new org.anddev.andengine.entity.modifier.AlphaModifier(0.4f, 1f, 0f, EaseStrongOut.getInstance()),
					new org.anddev.andengine.entity.modifier.ScaleModifier(0.4f, 1f, 2f, EaseStrongOut.getInstance()  )
    )));
		
		int child_num = this._scene.getChildCount();
		for(int i = 0; i < child_num; i++) {
			try {
				((Bug)this._scene.getChild(i)).setPaused(false);
			} catch (Exception e) {}
		}
	}
	
	/**
	 * At game over the lock is overridden, so Scorer.setCross can always bring up the panel even
	 * mid-animation. Bugs are paused at once; the panel starts transparent at half size, appears
	 * after a delay (2 seconds at game over so the GAME OVER text plays first, else 0.2), then
	 * fades in and springs to full size over 0.4 seconds. Its buttons become touch areas only
	 * after that.
	 */
	private void pause() {
		if(!this._lock_pause_button || this._game_over) {
			this._lock_pause_button = true;
		} else {
			return;
		}
		this._paused = true;
                Utils.l("paused");
		this._pauseBG.setAlpha(0f);
		this._pauseBG.setScale(0.5f);

		for(int i = 0; i < this._pauseBG.getChildCount(); i ++) {
			this._paused_button[i].setVisible(true);
		}
		
		this._pauseBG.registerEntityModifier(new SequenceEntityModifier(
                        new SequenceEntityModifier.ISubSequenceShapeModifierListener() {
                                @Override
                                public void onSubSequenceStarted(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){
                                }

                                @Override
                                public void onSubSequenceFinished(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){
                                        
                                        switch(pIndex) {
                                                case 0:
                                                         GamePlay.this._pauseBG.setVisible(true);
                                                        
                                                        break;
                                                case 1:
                                                	GamePlay.this._scene.registerTouchArea(GamePlay.this._paused_button[0]);
                            						GamePlay.this._scene.registerTouchArea(GamePlay.this._paused_button[1]);
                            						GamePlay.this._scene.registerTouchArea(GamePlay.this._paused_button[2]);
                            						GamePlay.this._lock_pause_button = false;
                            						break;
                                        }

                    }
           }, new DelayModifier(this._game_over?2f:0.2f), new ParallelEntityModifier(
                	new org.anddev.andengine.entity.modifier.AlphaModifier(0.4f, 0f, 1f, EaseStrongOut.getInstance()),
					new org.anddev.andengine.entity.modifier.ScaleModifier(0.4f, 0.5f, 1f, EaseElasticOut.getInstance())
    )));

		int child_num = this._scene.getChildCount();
		for(int i = 0; i < child_num; i++) {
			try {
				((Bug)this._scene.getChild(i)).setPaused(true);
			} catch (Exception e) {}
		}
	}
	
	/**
	 * Lowers the live bug count and checks for the end of the wave, so removing the last bug
	 * announces the next stage. Detaching the bug and refreshing the score, miss markers and
	 * streak rewards are deferred to the engine's update thread.
	 */
	public void removeBug(final Bug bug) {
		ScheduledbugReleaser.BUG_COUNT--;

		Utils.l(ScheduledbugReleaser.BUG_COUNT + "");
		this._scheduledbugReleaser.checkForEndOfWave();
		
		this.runOnUpdateThread(new Runnable() {
    							@Override
    							public void run() {
    								
    					            GamePlay.this._scene.detachChild(bug);
    					        	GamePlay.this._scorer.setScore();
    					        	GamePlay.this._scorer.setCross();
    					        	GamePlay.this._scorer.showKillStreak();
    					        	
								}
			});
	}

    /**
     * Detaches any entity on the engine's update thread rather than immediately.
     */
    public void removeEntity(final Entity entity) {
                        
                this.runOnUpdateThread(new Runnable() {
                                        @Override
                                        public void run() {
                                                GamePlay.this._scene.detachChild(entity);
                                        }
                        }
        );
    }
	
	/**
	 * Shows a short message centered on x: after setText, x minus half the text width is the left
	 * edge, so x 320 with a 300-wide text starts at 170. Five steps run: 0.2 s wait, 1 s fade-in
	 * while growing 0.3 to 0.6, 0.5 s hold, 1 s fade-out while growing to 3, 0.2 s wait; the lock
	 * is released when the last step (index 4) ends, about 2.9 s in.
	 */
	public void announce(final String str, final float x, final float y) {
		if(!this._announce_lock) {
			this._announce_lock = true;
		} else {
			return;
		}
	   
		this._changeable_text.setText(str);
		this._changeable_text.setPosition(x - this._changeable_text.getWidth() / 2, y);
		this._changeable_text.setColor(5f, 5f, 5f, 1f);
		this._changeable_text.setScale(0.3f);
		this._changeable_text.setAlpha(0f);

		this._changeable_text.registerEntityModifier(new SequenceEntityModifier(
                        new SequenceEntityModifier.ISubSequenceShapeModifierListener() {
                                @Override
                                public void onSubSequenceStarted(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){
                                }

                                @Override
                                public void onSubSequenceFinished(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){

                                    switch(pIndex) {
                                    case 0:
                                            break;
                                    case 4:
                                            GamePlay.this._announce_lock = false;
                                            break;
                                            }
                    }
           }, new DelayModifier(0.2f), new ParallelEntityModifier(
                	new org.anddev.andengine.entity.modifier.AlphaModifier(1f, 0f, 1f, EaseElasticOut.getInstance()),
					new org.anddev.andengine.entity.modifier.ScaleModifier(1f, 0.3f, 0.6f, EaseElasticOut.getInstance()  )
    ), new DelayModifier(0.5f), new ParallelEntityModifier(
            	new org.anddev.andengine.entity.modifier.AlphaModifier(1f, 1f, 0f, EaseStrongOut.getInstance()),
				new org.anddev.andengine.entity.modifier.ScaleModifier(1f, 0.6f, 3f, EaseStrongOut.getInstance()  )
), new DelayModifier(0.2f)));

	}
	
	/**
	 * Saves the score to preferences only when it beats the stored best, stops the music and plays
	 * GAME OVER with the same five-step shape as announce; when the last step ends, about 3.2
	 * seconds in, the score submission screen opens.
	 */
	public void announceGameOver() {
		if(this.game_over_announcement_done_already) return;
		
		this.game_over_announcement_done_already = true;
		SharedPreferences highest_score = this.getSharedPreferences("highest_score", Context.MODE_PRIVATE);
		if(Scorer._score > highest_score.getInt("score", 0)) highest_score.edit().putInt("score", Scorer._score).commit();

		if(this.bg_music.isPlaying()) this.bg_music.stop();
		
		this._announcement_text.setText("GAME OVER");
		this._announcement_text.setPosition(CAMERA_WIDTH / 2 - this._announcement_text.getWidth() / 2, 300);
		this._announcement_text.setColor(1.5f, 1f, 1f, 1f);
		this._announcement_text.setScale(0.5f);
		this._announcement_text.setAlpha(0f);
		
		 this._announcement_text.registerEntityModifier(new SequenceEntityModifier(
	                        new SequenceEntityModifier.ISubSequenceShapeModifierListener() {
	                                @Override
	                                public void onSubSequenceStarted(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){
	                                }

	                                @Override
	                                public void onSubSequenceFinished(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){
	                                    switch(pIndex) {
	                                    case 0:
	                                            break;
	                                    case 4:
	                                    		GamePlay.this.show_promt_for_high_score_name();
	                                    		
	                                    		break;
	                                            }
	                    }
           }, new DelayModifier(0.2f), new ParallelEntityModifier(
                	new org.anddev.andengine.entity.modifier.AlphaModifier(1f, 0f, 1f, EaseElasticOut.getInstance()),
					new org.anddev.andengine.entity.modifier.ScaleModifier(1f, 0.5f, 1f, EaseElasticOut.getInstance()  )
    ), new DelayModifier(0.5f), new ParallelEntityModifier(
            	new org.anddev.andengine.entity.modifier.AlphaModifier(1f, 1f, 0f, EaseStrongOut.getInstance()),
				new org.anddev.andengine.entity.modifier.ScaleModifier(1f, 1f, 4f, EaseStrongOut.getInstance())
), new DelayModifier(0.5f)));

	}
	
	/**
	 * Opens SubmitScore with this round's score as the "score" extra.
	 */
	protected void show_promt_for_high_score_name() {
		Intent myIntent = new Intent(this, SubmitScore.class);
		myIntent.putExtra("score", Scorer._score);
	    this.startActivity(myIntent);
	   
	}

	// ===========================================================
	// Inner and Anonymous Classes
	// ===========================================================
	public static class Scorer {
		GamePlay _gp;
		/**
		 * Static so kill_bug, the poison handler and others can update it without an instance; the
		 * constructor resets all counters for each round.
		 */
		public static int _score = 0;
		/**
		 * Misses start at -1; each increment from elsewhere moves it to 0, 1, 2, which show one,
		 * two and three markers, and 3 ends the game.
		 */
		private static int _cross;
		/**
		 * The three streak counters rise together on each counted kill; each is zeroed alone when
		 * its reward fires and all are zeroed when the streak ends.
		 */
		private static int _kill_streak5;
		private static int _kill_streak10;
		private static int _kill_streak15;

		
		public Scorer(GamePlay gp) {
			this._gp = gp;
			Scorer._score = 0;
			Scorer._cross = -1;
			Scorer._kill_streak5 = 0;
			Scorer._kill_streak10 = 0;
			Scorer._kill_streak15 = 0;
			this._gp._x_wrong[0].setVisible(false);
			this._gp._x_wrong[1].setVisible(false);
			this._gp._x_wrong[2].setVisible(false);
			this.setScore();
		}
		
		private void setScore() {

			this._gp._score_text.setText("" + Scorer._score);
			
		}
		
		/**
		 * Shows markers 0 through the miss count, so a count of 1 shows the first two. Past 2,
		 * game over is set once, the game pauses (which overrides the pause lock) and the
		 * game-over announcement starts.
		 */
		public void setCross() {
			if(Scorer._cross > -1 && Scorer._cross < 3) {
				for(int i = 0; i <= Scorer._cross; i++) this._gp._x_wrong[i].setVisible(true);
			}
			if(Scorer._cross > 2 && !GamePlay._game_over) {
				GamePlay._game_over = true;
				Utils.l("_game_over = true;");
				this._gp.pause();
				this._gp.announceGameOver();
			}
		}
		
		/**
		 * Each reward fires one kill past its number: the 6th, 11th and 16th counted kills without
		 * a reset. The announcement plays only when the button was hidden, so re-earning a held
		 * power-up is silent; the counter resets so the reward can come again. The spray reward is
		 * held back while a poison line is live, and its counter keeps rising meanwhile.
		 */
		public void showKillStreak() {
			if(Scorer._kill_streak5 > 5) {
				
				if(!this._gp._power_up_button[0].isVisible()) { 
					this._gp.announce("KILL STREAK 5", 320, 200);
				}
				this._gp._power_up_enabled[0] = true;
				this._gp._power_up_button[0].setVisible(true);
				Scorer._kill_streak5 = 0;
			}
			
			if(Scorer._kill_streak10 > 10) {
				if(!this._gp._power_up_button[1].isVisible()) { 
					this._gp.announce("KILL STREAK 10", 320, 200);
				}
				this._gp._power_up_enabled[1] = true;
				this._gp._power_up_button[1].setVisible(true);
				Scorer._kill_streak10 = 0;
			}
			
			if(Scorer._kill_streak15 > 15 && !this._gp._line_of_poison_still_active) {
				if(!this._gp._power_up_button[2].isVisible()) {
					this._gp.announce("KILL STREAK 15", 320, 200);
				}
				
				this._gp._power_up_enabled[2] = true;
				this._gp._power_up_button[2].setVisible(true);
				Scorer._kill_streak15 = 0;
			}

		}
		
		public static void cross_increase() {
			Scorer._cross++;
		}
		
		/**
		 * Green adds 10, blue 20 and red 30; any other color value adds nothing.
		 */
		public static void score_increase(int color) {
			
			switch(color) {
			
			case 0: Scorer._score += 10; break;
			case 1: Scorer._score += 20; break;
			case 2: Scorer._score += 30; break;
			}
		}
		
		public static void kill_streak_increase() {
            Scorer._kill_streak5++;
            Scorer._kill_streak10++;
            Scorer._kill_streak15++;
		}
		
		public static void end_kill_streak() {
            Scorer._kill_streak5 = 0;
            Scorer._kill_streak10 = 0;
            Scorer._kill_streak15 = 0;
		}

		/**
		 * The streak length reported is the 15-kill counter.
		 */
		public static int get_kill_streak() {
			return Scorer._kill_streak15;
		}
	}
	
	public static class ScheduledbugReleaser {
		GamePlay _gp;
		/**
		 * Static count of bugs still alive in the current wave; removeBug lowers it and
		 * release_wave sets it to the wave's full size before any bug appears.
		 */
		static int BUG_COUNT = 0;
		/**
		 * Zero-based number of the wave about to be released; the stage text shows it plus one.
		 */
		int WAVE_NO = 0;
		
		public ScheduledbugReleaser(GamePlay gp) {
			this._gp = gp;
			ScheduledbugReleaser.BUG_COUNT = 0;
		}
		
		
		
		/**
		 * Called from onLoadComplete and from each removeBug; only a count of zero starts the next
		 * wave.
		 */
		public void checkForEndOfWave() {
			if(ScheduledbugReleaser.BUG_COUNT == 0) {
				this.show_wave_no_and_release();
				Utils.l("cheking for end of wave with bug count 0");
			}
		}
		
		/**
		 * Shows "STAGE n" centered at y 300 and releases the wave when the first 1 second wait
		 * ends, while the text is still fading in.
		 */
		private void show_wave_no_and_release() {
			this._gp._announcement_text.setText("STAGE " + (this.WAVE_NO + 1));
			this._gp._announcement_text.setPosition(CAMERA_WIDTH / 2 - this._gp._announcement_text.getWidth() / 2, 300);
			
    		this._gp._announcement_text.registerEntityModifier(new SequenceEntityModifier(
                       new SequenceEntityModifier.ISubSequenceShapeModifierListener() {
                               @Override
                               public void onSubSequenceStarted(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){
                               }

                               @Override
                               public void onSubSequenceFinished(final IModifier<IEntity> pSequenceModifier, final IEntity pItem, final int pIndex){
                            	   switch(pIndex) {
                               		case 0:
                               			ScheduledbugReleaser.this.release_wave();
                               			break;
                            	   }
                   }
          }, new DelayModifier(1f), new ParallelEntityModifier(
               	new org.anddev.andengine.entity.modifier.AlphaModifier(1f, 0f, 1f, this.easeElasticOut()),
						new org.anddev.andengine.entity.modifier.ScaleModifier(1f, 0.5f, 1f, this.easeElasticOut()  )
), new DelayModifier(0.5f), new ParallelEntityModifier(
    	new org.anddev.andengine.entity.modifier.AlphaModifier(1f, 1f, 0f, this.easeStrongOut() ),
				new org.anddev.andengine.entity.modifier.ScaleModifier(1f, 1f, 4f, this.easeStrongOut()  )
), new DelayModifier(1f)));
		}
		
        private IEaseFunction easeElasticOut() {
                return EaseElasticOut.getInstance();
        }

        private IEaseFunction easeStrongOut() {
                return EaseStrongOut.getInstance();
        }


		
		/**
		 * Clamps the wave index to the last entry of Config.WAVE_BUG_NUMBER, so waves past the
		 * table repeat its last count. Bugs are released in groups of 1, 2, 3 and so on, the last
		 * group taking the remainder, with group k starting at 2k seconds. For 8 bugs: groups of
		 * 1, 2, 3 and 2 at 0, 2, 4 and 6 seconds.
		 */
		public void release_wave() {
			int index_for_number_of_bugs = this.WAVE_NO;
			int remaining_bugs;
			if(this.WAVE_NO > Config.WAVE_BUG_NUMBER.length - 1) {
				index_for_number_of_bugs = Config.WAVE_BUG_NUMBER.length - 1;
			}
			
			remaining_bugs = Config.WAVE_BUG_NUMBER[index_for_number_of_bugs];
			ScheduledbugReleaser.BUG_COUNT = Config.WAVE_BUG_NUMBER[index_for_number_of_bugs];
			int bugs_in_group = 0;
			int positions_back = 0;
			// groups grow by one bug each and are released two seconds apart
			while(remaining_bugs > 0) {
				// Group size is positions_back plus one, or what is left if that is less.
				bugs_in_group = positions_back + 1 < remaining_bugs ?  positions_back + 1 : remaining_bugs;
				
				this._gp.createBugs(bugs_in_group, positions_back);
				// Copied here because the next createBugs call replaces _bug with a new array.
				final Bug[] group = this._gp._bug;
				// One-shot engine timer that unregisters itself and calls setTimerCallBack on each
				// bug of its group; the first group's 0 second timer fires on the next update.
				this._gp.getEngine().registerUpdateHandler(new TimerHandler(positions_back * 2, new ITimerCallback()
	            {
	                @Override
	                public void onTimePassed(final TimerHandler pTimerHandler)
	                {
	                	ScheduledbugReleaser.this._gp.getEngine().unregisterUpdateHandler(pTimerHandler) ;
	                	for(int i = 0; i < group.length; i++) {
	                		group[i].setTimerCallBack();
	                	}
	                }
	            }));
				// Subtracting the full step rather than the group size only matters on the last
				// group, where the loop ends either way.
				remaining_bugs -= positions_back + 1;
				positions_back++;
			}
			// Advances the number shown by the next stage announcement.
			this.WAVE_NO++;
		}
	}
}
