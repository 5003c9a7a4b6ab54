/*
 * Runs one play session of a vertically scrolling shooter as an Activity that is also the OpenGL
 * ES renderer and receives touch, accelerometer and external controller input. After onStart
 * passes a license check, or skips it when resuming, go builds a GLSurfaceView that draws only on
 * request and starts MyCount. Each 30 ms tick of MyCount either just requests a frame while a
 * full-screen message is up, or runs gameLoop to advance the static Level and Nave and then
 * requests a frame. onDrawFrame paints that shared static state using texture indices fixed by the
 * order in which readTexturesComun fills the textures list, and gameLoop and onDrawFrame are
 * synchronized on this activity so the update and the draw never overlap. Pausing always finishes
 * the activity, first saving the session into Menu.intent extras unless the game already ended,
 * and onCreate restores from such extras.
 */
package drowning.zebra.allmyenemiespriv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.vending.licensing.AESObfuscator;
import com.android.vending.licensing.LicenseChecker;
import com.android.vending.licensing.LicenseCheckerCallback;
import com.android.vending.licensing.ServerManagedPolicy;
import com.zeemote.zc.event.BatteryEvent;
import com.zeemote.zc.event.ButtonEvent;
import com.zeemote.zc.event.ControllerEvent;
import com.zeemote.zc.event.DisconnectEvent;
import com.zeemote.zc.event.IButtonListener;
import com.zeemote.zc.event.IJoystickListener;
import com.zeemote.zc.event.IStatusListener;
import com.zeemote.zc.event.JoystickEvent;

import drowning.zebra.enemies.Asteroid;
import drowning.zebra.enemies.FinalBoss2;
import drowning.zebra.enemies.FinalBoss52;
import drowning.zebra.enemies.FinalBoss6;
import drowning.zebra.enemies.Nightmare;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

/**
 * Holds the renderer, the input listeners and the session lifecycle in one class; most game state
 * is kept in static fields so that Level, Nave and the other game classes can read it directly.
 */
public class Starship extends Activity implements GLSurfaceView.Renderer,
		AccelerometerListener, MediaPlayer.OnCompletionListener, View.OnTouchListener,
		IStatusListener, IJoystickListener, IButtonListener {
	/**
	 * Created in go; it is set to render only when dirty, so nothing is drawn unless MyCount or
	 * gameLoop calls requestRender on it.
	 */
	private GLSurfaceView screen;
	/**
	 * Earliest wall-clock time in ms at which dispatchTouchEvent forwards another move event;
	 * onTouch pushes it TIME_DELAY ms ahead after every handled event.
	 */
	private long mLastTime;
	private SharedPreferences preferences;
	public static SoundManager mSoundManager;
	public static MyCount counter;
	/**
	 * False until onDrawFrame shows the first play frame. That frame starts the level music, shows
	 * the Loading or Resumed toast, builds the level backgrounds and then sets this flag; the play
	 * update in gameLoop waits for it, and go(true) clears it so a resumed session repeats that
	 * setup.
	 */
	static boolean texturas_cargadas = false;
	static Context context;
	/**
	 * Direct native-order copies of vertex_xyz, texture_uv and line_xyz, built in
	 * onSurfaceCreated; GL reads them through pointers on every draw.
	 */
	public FloatBuffer buffervertex;
	public FloatBuffer buffertexture;
	public FloatBuffer linevertex;
	public static GL10 glmain;
	public static Nave nave;
	public static Level level;
	boolean game_running;
	/**
	 * Set when the last life is lost or after the final level; once the message screen is
	 * dismissed (pulso false) gameLoop stores level and score and finishes the activity.
	 */
	static boolean gameover;
	/**
	 * False makes the next gameLoop tick advance nivel and build a new Level; set false by
	 * gameLoop when level.acabado() reports the end of the level.
	 */
	static boolean level_running;
	static MediaPlayer mediap_fb;
	static MediaPlayer mediap_nivel;
	/**
	 * Tells the next gameLoop tick to reset lives, score and level and to build a fresh Level and
	 * Nave.
	 */
	public static boolean initgame;
	public static boolean zee = false;
	/**
	 * False means onDrawFrame must start the level track on its next play frame; cleared again
	 * after each lost life.
	 */
	public static boolean initmusic;
	public static int puntos;
	public static int puntos_items;
	public static int vidas;
	/**
	 * Surface size in pixels from onSurfaceChanged; mediow and medioh are the integer halves used
	 * to centre full-screen quads.
	 */
	public static int ancho = 0;
	public static int alto = 0;
	public static int mediow;
	/**
	 * Tilt displacement summed by onAccelerationChanged and clamped to plus or minus 7; in tilt
	 * mode gameLoop hands it to nave.refresh and then zeroes it, so each tick uses only the motion
	 * since the previous tick.
	 */
	static float xx;
	static float yy;
	/**
	 * Touch or joystick target written by onTouch and joystickMoved and zeroed on touch release;
	 * this class itself never reads it.
	 */
	static float xd;
	static float yd;
	static int medioh;
	/**
	 * True when the GL renderer string names the PixelFlinger software renderer; decides the
	 * first-run quality level.
	 */
	static boolean lowgraphics = false;
	public static int nivel;
	/**
	 * Frame-rate bookkeeping for onDrawFrame: framerate counts frames in the current second,
	 * avgFPS sums three one-second counts before it is divided and logged.
	 */
	public static long time;
	public static long fpsTime;
	public static long frameTime;
	public static short framerate;
	public static float avgFPS;
	/**
	 * Scale from the 480 by 800 virtual playfield to pixels; every sprite position and size is
	 * multiplied by these before drawing.
	 */
	static float ratiow;
	static float ratioh;
	/**
	 * A unit square centred on the origin, four vertices drawn as one triangle strip (12 floats /
	 * 3 = 4), so translating and then scaling it by a sprite's width and height gives the sprite's
	 * screen rectangle.
	 */
	float[] vertex_xyz = { -0.5f, -0.5f, 0.0f, 0.5f, -0.5f, 0.0f, -0.5f, 0.5f,
			0.0f, 0.5f, 0.5f, 0.0f };
	/**
	 * One u,v pair per vertex of vertex_xyz in the same order; v runs from 0 to -1 across the
	 * quad.
	 */
	float[] texture_uv = { 0.0f, 0.0f, 1f, 0.0f, 0.0f, -1f, 1f, -1f };
	/**
	 * Two vertices for one line; only its length is used (6 / 3 = 2 vertices per draw) because
	 * linevertex is overwritten with each big laser's endpoints.
	 */
	float[] line_xyz = { 0.0f, -1f, 0.0f, 0.0f, 1f, 0.0f };
	long dobleclick = -1L;
	public static int dificultad;
	public static boolean music;
	public static boolean sound;
	public static boolean flip;
	public static boolean tilt;
	public static boolean oldschool;
	public static int quality;
	/**
	 * Multiplier applied to accelerometer readings, chosen from the stored sense level in go; 1.0
	 * unless that level is 1 to 8.
	 */
	public static float sensi;
	/**
	 * Both counters are decremented once per play tick and stop at zero; this class never sets
	 * them.
	 */
	public static int contsonidos;
	public static int conttaps;
	public static final String clasenave = "KEY_CLASENAVE";
	public static final String claselevel = "KEY_CLASELEVEL";
	/**
	 * True while a full-screen message is shown (level intro, game over or completion). Ticks then
	 * only redraw, and a touch or controller button 5 clears it to continue.
	 */
	public static boolean pulso = false;
	/**
	 * Chooses which message onDrawFrame shows while pulso is set: 0 is the intro screen picked by
	 * nivel, 1 is game over (texture 142), 2 is the completion screen (texture 149).
	 */
	public static int tipoMensaje = 0;
	/**
	 * Ticks during which the nuke button shows its pressed texture 74 instead of 73; onTouch sets
	 * it to 10 and gameLoop counts it down.
	 */
	public int contboton = 0;
	/**
	 * Background animation on level 6: conttapiz is the frame step from 1 to 8 and acttapiz counts
	 * drawn frames, stepping conttapiz once every 5.
	 */
	int conttapiz = 0;
	int acttapiz = 0;
	
	/**
	 * Created in onStart on the UI thread; the license callback posts its work through it so that
	 * go and the dialog calls run on that thread.
	 */
	private Handler mHandler;

	private ProgressDialog progressDialog;

	private LicenseChecker mChecker;
    private LicenseCheckerCallback mLicenseCheckerCallback;
    
    /**
     * Public key given to LicenseChecker for checking license responses.
     */
    private static final String BASE64_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlAlWGTe4XDOUW0Mxr7CMIRHedAtUqXKhhYrM8rqfxScpn5WzZ5tu+BMERAeYw+YPjVUjYIARJX9jP1CaEjXqLfx2h0L6tpz/UzEv7fjV3O8zAGfk0R9+/zHH2+5wQX2PtxaoNWlL5ErR072OEhV3IE8TtRcbfQlf9QPHdbgZp1Do+wxJjIzlKSS6TBgXa8cX5KkAK9sD4tpvo/EjaTItVg4Hiu+5fKnmOCxgyY76VlgxO8pi1eyNoOS/pU9sN1tvOGW98Vs8eoYZO5dsds3vweOHNDldGXPeW6UGOYQN5BUVLvZ857lvT5dRUkNy5Ijmcna2NqxLUYoRWAPnWUnxswIDAQAB";

    // Generate your own 20 random bytes, and put them here.
    private static final byte[] SALT = new byte[] {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

	/**
	 * Milliseconds after each handled touch during which dispatchTouchEvent drops further move
	 * events.
	 */
	public static final int TIME_DELAY = 100;
	public static Activity activity;
	/**
	 * Set by gameLoop when a finished game closes the activity, so onPause does not save a
	 * resumable session.
	 */
	public static boolean finalizado = false;

	/**
	 * Fixed indices into textures that must match the order of readTexturesComun: 75 and 76 are
	 * navex and nukex, 47 to 53 the prize, nuke, diamond and ruby items, 45 shield, 44 option
	 * item, 27 to 29 the three clouds, 55 ojo.
	 */
	public static final int PANEL_NAVEX = 75;
	public static final int PANEL_NUKEX = 76;
	public static final int ITEM_PREMIO1 = 47;
	public static final int ITEM_PREMIO2 = 48;
	public static final int ITEM_PREMIO3 = 49;
	public static final int ITEM_PREMIO4 = 50;
	public static final int ITEM_DIAMOND = 52;
	public static final int ITEM_RUBY = 53;
	public static final int ITEM_SHIELD = 45;
	public static final int ITEM_NUKE = 51;
	public static final int ITEM_OPTION = 44;
	public static final int ADORNO_NUBE1 = 27;
	public static final int ADORNO_NUBE2 = 28;
	public static final int ADORNO_NUBE3 = 29;
	public static final int ADORNO_OJO = 55;

	public static int[] pauta_items = new int[8];
	public static int contnukeitem = 0;
	public static int contlifeitem = 0;
	/**
	 * True while a saved session is being restored: onStart then skips the license check and calls
	 * go(true), and onDrawFrame clears it on the first play frame after showing the Resumed toast.
	 */
	public static boolean stateSaved = false;

	/**
	 * More item indices from readTexturesComun: 40 newlife, 41 rapidfire, 42 triplefire, 46
	 * missilefire.
	 */
	public static final int ITEM_NEWLIFE = 40;
	public static final int ITEM_RAPIDFIRE = 41;
	public static final int ITEM_TRIPLEFIRE = 42;
	public static final int ITEM_MISSILEFIRE = 46;

	/**
	 * Background tiles for the current level, each 800 virtual units tall; onDrawFrame picks the
	 * tile at scrolly / 800 and the one above it.
	 */
	public static Fondo[] fondos;

	/**
	 * Every texture the game draws, addressed by position; dibujo values and the constants above
	 * are indices into it, so entries may only be appended in the order the loaders use.
	 */
	public static ArrayList<Texture> textures = new ArrayList<Texture>();

	/**
	 * Playback positions in ms of the boss track and the level track, taken by saveState and read
	 * back by restoreState so seekMusic can continue where the session paused.
	 */
	public static int fbseek = 0;
	public static int nivelseek = 0;

	/**
	 * Rebuilds the level track for a resumed session, positioned at nivelseek but not started;
	 * onDrawFrame starts it on the first play frame. A playing boss track is stopped and prepared
	 * again asynchronously, because a stopped MediaPlayer must be prepared before it can start
	 * again.
	 */
	private void seekMusic() {
		if (music) {
			if (mediap_nivel != null) {
				mediap_nivel.stop();
				mediap_nivel.release();
			}
			if (mediap_fb!=null && mediap_fb.isPlaying()) {
				mediap_fb.stop();
				try {
					mediap_fb.prepareAsync();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}
			}
			// Even levels use naydbep and odd ones naydbe, the same split onCompletion uses: nivel
			// 6 loads naydbep, nivel 7 naydbe.
			if (nivel % 2 == 0) {
				mediap_nivel = MediaPlayer.create(context, R.raw.naydbep);
			} else {
				mediap_nivel = MediaPlayer.create(context, R.raw.naydbe);
			}
			if (mediap_nivel != null) {
				mediap_nivel.setLooping(false);
				mediap_nivel.seekTo(nivelseek);
				mediap_nivel.setOnCompletionListener(this);
			}

		}
	}

	/**
	 * The bundle given here is left as the superclass fills it; the game session is instead saved
	 * by onPause through saveState into Menu's intent.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	/**
	 * Reads back every key saveState writes except finalizado, and marks stateSaved so onStart
	 * takes the resume path. The key names, including gamerunnig, must stay identical in both
	 * methods.
	 */
	public void restoreState(Bundle savedState) {
		Starship.vidas = savedState.getInt("vidas");
		Starship.puntos = savedState.getInt("puntos");
		Starship.puntos_items = savedState.getInt("puntositems");
		Starship.nivel = savedState.getInt("nivel");
		Starship.gameover = savedState.getBoolean("gameover");
		Starship.initgame = savedState.getBoolean("initgame");
		game_running = savedState.getBoolean("gamerunnig");
		tipoMensaje = savedState.getInt("tipoMensaje");
		Starship.pulso = savedState.getBoolean("pulso");
		conttapiz = savedState.getInt("conttapiz");
		acttapiz = savedState.getInt("acttapiz");
		level_running = savedState.getBoolean("levelrunning");
		// Writes into the static nave left over from the paused session, since no new Nave is
		// built before this runs.
		nave.activo = savedState.getBoolean("naveactivo");
		fbseek = savedState.getInt("fbseek");
		nivelseek = savedState.getInt("nivelseek");
		stateSaved = true;

	}

	/**
	 * Copies the session into the given bundle and returns it; a null bundle is returned unchanged
	 * and leaves stateSaved as it was.
	 */
	public Bundle saveState(Bundle map) {
		if (map != null) {
			map.putInt("vidas", Starship.vidas);
			map.putInt("puntos", Starship.puntos);
			map.putInt("puntositems", Starship.puntos_items);
			map.putInt("nivel", Starship.nivel);
			map.putBoolean("gameover", Starship.gameover);
			map.putBoolean("initgame", Starship.initgame);
			map.putBoolean("gamerunnig", game_running);
			map.putInt("tipoMensaje", tipoMensaje);
			map.putBoolean("pulso", Starship.pulso);
			map.putInt("conttapiz", conttapiz);
			map.putInt("acttapiz", acttapiz);
			map.putBoolean("levelrunning", level_running);
			map.putBoolean("naveactivo", nave.activo);
			map.putBoolean("finalizado", Starship.finalizado);
			// Track positions are stored only with music on; otherwise 0 is written so seekMusic
			// starts from the beginning.
			if (music == true && mediap_fb != null) {
				map.putInt("fbseek", mediap_fb.getCurrentPosition());
			} else {
				map.putInt("fbseek", 0);
			}
			if (music == true && mediap_nivel != null) {
				map.putInt("nivelseek", mediap_nivel.getCurrentPosition());
			} else {
				map.putInt("nivelseek", 0);
			}
			stateSaved = true;
		}
		return map;
	}

	
	/**
	 * Builds the GL view, loads preferences, sounds and music and starts the tick timer.
	 * frompaused true only forces the first-frame setup to run again; false also resets the
	 * session flags so gameLoop starts a new game.
	 */
	public void go(boolean frompaused) {
		// Emptied so that readTexturesComun, run again in onSurfaceCreated, refills the list from
		// index 0 and the hard-coded indices stay valid.
		if (textures.size() > 0) {
			textures.clear();
		}

		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		screen = new GLSurfaceView(this);
		// Asks EGL for any config with at least a 16-bit depth buffer and takes the first one
		// returned.
		screen.setEGLConfigChooser(new GLSurfaceView.EGLConfigChooser() {
			@Override
			public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
				int[] attributes = new int[] { EGL10.EGL_DEPTH_SIZE, 16,
						EGL10.EGL_NONE };
				EGLConfig[] configs = new EGLConfig[1];
				int[] result = new int[1];
				egl.eglChooseConfig(display, attributes, configs, 1, result);
				return configs[0];
			}
		});
		screen.setRenderer(this);

		setContentView(screen);
		// Frames are produced only on requestRender, so the frame rate is bounded by the 30 ms
		// MyCount ticks, about 33 per second.
		screen.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		screen.setOnTouchListener(this);

		Starship.activity = this;
		Starship.context = getApplicationContext();

		music = isMusic();
		// On the first run the stored quality is not read yet; determineGraphicSupport picks and
		// saves it when the surface is created. Quality 1 turns music off for the session.
		if (isPrimeraVezQuality() == false) {
			quality = getQuality();
			if (quality == 1) {// Baja
				music = false;
			}
		}
		sound = isSound();
		// Sound ids 1 to 7 are loaded here; the code that plays sounds uses these ids.
		if (sound) {
			mSoundManager = new SoundManager();

			mSoundManager.initSounds(context);
			mSoundManager.addSound(1, R.raw.boom1);
			mSoundManager.addSound(2, R.raw.monedas);
			mSoundManager.addSound(3, R.raw.cogerarma);
			mSoundManager.addSound(4, R.raw.cogervida);
			mSoundManager.addSound(5, R.raw.explosionfb);
			mSoundManager.addSound(6, R.raw.nuke);
			mSoundManager.addSound(7, R.raw.corazon);

		}
		// The boss track loops; it is started from onCompletion and stopped whenever a level ends.
		if (music) {
			mediap_fb = MediaPlayer.create(context, R.raw.naydbefb);
			mediap_fb.setLooping(true);
		}
		// 10 s countdown with 30 ms ticks; each onFinish replaces it with a new one, so ticks
		// never stop until fin cancels the current counter.
		counter = new MyCount(10000, 30);
		conttapiz = 1;
		acttapiz = 0;
		dificultad = getDificulty();
		flip = isFlip();
		tilt = isTilt();
		oldschool = isOldSchool();
		zee = isZeemote();
		sensi = 1.0f;
		// Maps the stored sense level to a multiplier: 1 gives 0.5, 2 gives 0.75, 3 gives 1.0,
		// then 0.5 more per level up to 8 giving 3.5; the default level 6 gives 2.5.
		int sense = getSense();
		if (sense == 1) {
			sensi = 0.5f;
		}
		if (sense == 2) {
			sensi = 0.75f;
		}
		if (sense == 3) {
			sensi = 1.0f;
		}
		if (sense == 4) {
			sensi = 1.5f;
		}
		if (sense == 5) {
			sensi = 2.0f;
		}
		if (sense == 6) {
			sensi = 2.5f;
		}
		if (sense == 7) {
			sensi = 3.0f;
		}
		if (sense == 8) {
			sensi = 3.5f;
		}

		// On a resume only the first-frame setup is redone; a new game also clears the end flag,
		// the message state and requests initgame.
		if (frompaused == true) {
			texturas_cargadas = false;
		} else {
			finalizado = false;
			game_running = true;
			Starship.initgame = true;
			tipoMensaje = 0;
			Starship.pulso = false;
		}
		// Ticks may start before the surface exists; nothing is drawn until the 150 common
		// textures are loaded, and play updates wait for texturas_cargadas.
		counter.start();

	}
	
	/**
	 * A fresh launch must pass the license check before go runs; a restored session goes straight
	 * to go(true).
	 */
	@Override
    public void onStart() {
        super.onStart();
		// A resumed game skips the license check
		if(stateSaved==false){
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("Validating game, please wait");
			progressDialog.show();
			mHandler = new Handler();
			mLicenseCheckerCallback = new MyLicenseCheckerCallback();
			String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			
	        mChecker = new LicenseChecker(
	            this, new ServerManagedPolicy(this,
	                new AESObfuscator(SALT, getPackageName(), deviceId)),
	            BASE64_PUBLIC_KEY);  // Your public licensing key.			
	
	    	// checkAccess returns before the verdict, so the dialog is dismissed at once; go runs
	    	// only later from MyLicenseCheckerCallback.allow.
	    	mChecker.checkAccess(mLicenseCheckerCallback);
	    	progressDialog.dismiss();
		}else{
			go(stateSaved);
		}
    }

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Extras on the launching intent mean a paused session is being resumed; without them
		// stateSaved is cleared so a flag left from an earlier session cannot send onStart down
		// the resume path.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Placeholder content; go replaces it with the GL view.
		setContentView(R.layout.main);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			restoreState(extras);

		} else {
			Starship.stateSaved = false;

		}

	}

	@Override
	protected void onResume() {
		// Listeners are removed before being added again so that repeated resumes leave exactly
		// one registration of each; exceptions from the removal are ignored.
		super.onResume();
		if (AccelerometerManager.isSupported()) {
			AccelerometerManager.startListening(this);
		}
		try {
			if (Menu.controller != null) {
				Menu.controller.removeButtonListener(this);
				Menu.controller.removeJoystickListener(this);
				Menu.controller.removeStatusListener(this);
			}
		} catch (Exception e) {

		}

		// With the controller preference set, Menu.controller must already exist, because it is
		// used here without a null check.
		if (isZeemote()) {

			Menu.controller.addStatusListener(this);
			Menu.controller.addButtonListener(this);
			Menu.controller.addJoystickListener(this);
		}
		
		// A fresh session asks gameLoop for a new game and lets onDrawFrame start the music; a
		// resumed one only rebuilds the level track at its saved position.
		if(this.stateSaved==false){
			initgame = true;
			game_running = true;
			initmusic = false;
			Starship.stateSaved = false;
		}else{
			seekMusic();
		}

	}

	/**
	 * Tears the session down: flags off, both tracks stopped, reset, released and nulled so later
	 * null checks skip them, the tick timer cancelled so gameLoop stops running, and the
	 * accelerometer detached.
	 */
	private void fin() {
		game_running = false;
		nave.activo = false;
		level_running = false;
		gameover = false;
		tipoMensaje = 0;
		if (music) {
			if (mediap_nivel != null) {
				mediap_nivel.stop();
				mediap_nivel.reset();
				mediap_nivel.release();
				mediap_nivel = null;
			}
			if (mediap_fb != null) {
				mediap_fb.stop();
				mediap_fb.reset();
				mediap_fb.release();
				mediap_fb = null;
			}
		}

		if (counter != null) {
			counter.cancel();
			counter = null;
		}
		if (AccelerometerManager.isListening()) {
			AccelerometerManager.stopListening();
		}
		game_running = false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Unless the game already ended, the session goes into Menu.intent as extras and
		// Menu.resumido is set, so a later launch with those extras resumes through onCreate.
		if (finalizado == false){
            Bundle extras = saveState(new Bundle());
            Menu.intent.putExtras(extras);
            Menu.resumido = true;
		}
		try{
			if (Menu.controller != null) {
				Menu.controller.removeButtonListener(this);
				Menu.controller.removeJoystickListener(this);
				Menu.controller.removeStatusListener(this);
			}
		}catch(Exception e){
			
		}

		// The activity never survives a pause: it always tears down and finishes here.
		fin();
		finish();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Runs each time a GL context is created; the texture list was emptied in go, so
	 * readTexturesComun rebuilds indices 0 to 149 before the buffers are made.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		glmain = gl;
		determineGraphicSupport(glmain);

		readTexturesComun();
		initGL();
		// Direct buffers in native byte order, 4 bytes per float, because GL reads the memory
		// itself; position is reset to 0 so GL reads from the first vertex.
		ByteBuffer byteBuf1 = ByteBuffer.allocateDirect(vertex_xyz.length * 4);
		byteBuf1.order(ByteOrder.nativeOrder());
		buffervertex = byteBuf1.asFloatBuffer();
		buffervertex.put(vertex_xyz);
		buffervertex.position(0);

		byteBuf1 = ByteBuffer.allocateDirect(texture_uv.length * 4);
		byteBuf1.order(ByteOrder.nativeOrder());
		buffertexture = byteBuf1.asFloatBuffer();
		buffertexture.put(texture_uv);
		buffertexture.position(0);

		byteBuf1 = ByteBuffer.allocateDirect(line_xyz.length * 4);
		byteBuf1.order(ByteOrder.nativeOrder());
		linevertex = byteBuf1.asFloatBuffer();
		linevertex.put(line_xyz);
		linevertex.position(0);
		// A fresh game begins on the intro screen for the current level and waits for a tap; a
		// restored session goes straight back to play.
		if (!Starship.stateSaved) {
			Starship.pulso = true;
		}

	}

	/**
	 * Detects the software renderer by its name PixelFlinger. Only on the first run does it choose
	 * quality 2 for software or 4 otherwise, store it and clear the first-run flag, so later
	 * sessions read the stored value in go.
	 */
	public void determineGraphicSupport(GL10 gl) {
		String extensions = gl.glGetString(gl.GL_EXTENSIONS);
		String renderer = gl.glGetString(gl.GL_RENDERER);
		boolean draw_texture = extensions.contains("draw_texture");
		int[] arGlMaxTextureSize = new int[1];
		gl.glGetIntegerv(gl.GL_MAX_TEXTURE_SIZE, arGlMaxTextureSize, 0);
		boolean software = renderer.contains("PixelFlinger");
		if (software == true) {
			lowgraphics = true;
		} else {
			lowgraphics = false;
		}
		if (isPrimeraVezQuality()) {
			if (lowgraphics) {
				quality = 2;
			} else {
				quality = 4;
			}
			setQuality(quality);
			setPrimeraVezQuality(false);
		}

	}

	/**
	 * Sets the fixed GL state: no depth test, dithering or lighting, textures on, and REPLACE so
	 * textures ignore the current colour until the draws switch to MODULATE.
	 */
	private void initGL() {
		glmain.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		glmain.glDisable(GL10.GL_DEPTH_TEST);
		glmain.glDisable(GL10.GL_DITHER);
		glmain.glDisable(GL10.GL_LIGHTING);
		glmain.glShadeModel(GL10.GL_SMOOTH);
		glmain.glEnable(GL10.GL_TEXTURE_2D);
		glmain.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
				GL10.GL_REPLACE);
		glmain.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		glmain.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		ancho = width;
		alto = height;
		mediow = ancho / 2;
		medioh = alto / 2;
		ratiow = ancho / 480f;
		ratioh = alto / 800f;
		changeGl();

	}

	/**
	 * One simulation step per MyCount tick while no message is up. It ends the session after a
	 * dismissed game over, starts a new game when asked, updates the level and ship, moves to the
	 * next level when one ends, and handles the death countdown. Synchronized with onDrawFrame on
	 * this activity.
	 */
	private synchronized void gameLoop() {
		// A game over is acted on only after its message has been dismissed: the reached level and
		// the score go to preferences, finalizado stops onPause from saving, and the activity
		// finishes.
		if (gameover && pulso == false) {
			setNivel(nivel);
			setPuntos(puntos);
			finalizado = true;
			finish();
		}
		if (game_running) {
			// New game: 3 lives, zero score, the starting level from the inicnivel preference
			// (default 1), a new Level and Nave.
			if (initgame) {
				vidas = 3;
				puntos = 0;
				puntos_items = 0;
				nivel = getInicNivel();
				gameover = false;
				initgame = false;
				level = new Level(nivel);
				if (music && mediap_nivel != null) {
					mediap_nivel.setOnCompletionListener(this);
				}
				nave = new Nave();														
			}
			
			// The play update runs only while a level is on, the ship is active and onDrawFrame
			// has finished the first-frame setup.
			if (level_running && nave.activo && texturas_cargadas) {
				Level.playimpact = false;
				level.incScrolly();
				// A dying ship (deadcont above 0) neither moves nor collects items nor fires; its
				// bullets still move.
				if (nave.deadcont == 0) {
					nave.refresh(xx, yy);
					nave.refreshOptions();
				}
				// In tilt mode the accumulated tilt is used up by this tick's refresh.
				if(tilt){
					xx=0;
					yy=0;
				}
				if(contboton>0)contboton--;
				if (contsonidos > 0) {
					contsonidos--;
				}
				if (conttaps > 0) {
					conttaps--;
				}
				// Each refresh of enemies and adornos is followed by its index refresh;
				// onDrawFrame draws enemies only from level.inde to level.inue and adornos from
				// level.inda to level.inua.
				level.refreshEnemies();
				level.refreshIndicesEnemies();
				level.refreshAdornos();
				level.refreshIndicesAdornos();
				level.refreshBalas();
				level.destroyEnemies();
				level.creaItems();
				level.refreshExplosions();
				if (nave.deadcont == 0) {
					level.refreshItems();
					nave.getItems();
					nave.fire();
					nave.fireOptions();
					nave.destroyNave();
				}
				nave.refreshBalas();
				nave.refreshLasersOptions();
				screen.requestRender();
				// Once the level reports it is finished, the next block advances to the next level
				// in this same tick.
				level_running = level.acabado() ? false : true;

			} else {
				screen.requestRender();
			}
			// Level change: nivel goes up by one and an odd new level shows its intro screen.
			// Example: finishing level 4 gives nivel 5, pulso true and texto5_6 (texture 145).
			// Reaching 13 ends the game with the completion message and puts nivel back to 12.
			if (level_running == false) {
				nivel++;
				if (nivel == 1 || nivel == 3 || nivel == 5 || nivel == 7
						|| nivel == 9 || nivel == 11 || nivel == 13) {
					Starship.pulso = true;
					if (nivel == 13) {
						gameover = true;
						tipoMensaje = 2;
						nivel = 12;
					}
				}
				// The boss track is stopped and prepared again so onCompletion can start it later.
				if (music && mediap_fb != null) {
					mediap_fb.stop();
					try {
						mediap_fb.prepareAsync();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					}
				}
				level = new Level(nivel);
				if (music && mediap_nivel != null) {
					mediap_nivel.setOnCompletionListener(this);
				}
				// With oldschool set the ship is always reset with false; otherwise odd levels
				// reset it with true and even ones with false.
				if (oldschool) {
					nave.resetNave(false);
				} else {
					if (nivel == 1 || nivel == 3 || nivel == 5 || nivel == 7
							|| nivel == 9 || nivel == 11) {
						nave.resetNave(true);
					} else {
						nave.resetNave(false);
					}
				}

			}
			// deadcont counts down once per tick while above 1; reaching 1 costs a life.
			if (nave.deadcont > 1) {
				nave.deadcont--;
			}
			if (nave.deadcont == 1) {

				// Lives start at 3 and game over comes when they drop below 0, so the fourth death
				// ends the game. Otherwise the same level is rebuilt, the ship reset and the music
				// restarted on the next play frame.
				vidas--;
				if (vidas < 0) {
					Starship.pulso = true;
					gameover = true;
					tipoMensaje = 1;
				} else {
					nave.deadcont = 0;
					initmusic = false;
					nave.activo = false;
					level = new Level(nivel);
					nave.resetNave(true);
					if (music && mediap_nivel != null) {
						mediap_nivel.setOnCompletionListener(this);
					}
				}
			}
		}
	}

	/**
	 * Projection in pixels with the origin at the bottom-left, matching the ratiow and ratioh
	 * scaling. With the depth test off, layering is decided only by drawing order.
	 */
	private void changeGl() {

		// Misma configuracion para todos
		glmain.glViewport(0, 0, ancho, alto);
		glmain.glMatrixMode(GL10.GL_PROJECTION);
		glmain.glLoadIdentity();
		glmain.glOrthof(0, ancho, 0, alto, 0f, 1f);
		glmain.glShadeModel(GL10.GL_FLAT);
		glmain.glDisable(GL10.GL_DEPTH_TEST);
		glmain.glDepthFunc(GL10.GL_GREATER);
		glmain.glDisable(GL10.GL_BLEND);

	}

	@Override
	public synchronized void onDrawFrame(GL10 gl) {
		if (Starship.pulso) {
			if (tipoMensaje > 0) {
				// More than 149 entries means readTexturesComun has finished; the message textures
				// are at 142 to 149.
				if (textures.size() > 149) {
					showGameOver();
				}
			} else {
				if (textures.size() > 149) {
					showScreen();
				}
			}
		} else {

			// Play drawing needs the common textures, a running level, an active ship and no game
			// over; the first such frame also runs the one-time setup below.
			if (textures.size() > 149 && gameover == false && level_running
					&& nave.activo) {
				// Runs once per level start or resume, on the GL thread; the toast is posted to
				// the UI thread because it cannot be shown from here.
				if (texturas_cargadas == false) {
					if (Starship.stateSaved == false) {
						runOnUiThread(new Runnable() {
							public void run() {
								Toast toast = Toast.makeText(context, "Loading",
										Toast.LENGTH_SHORT);
								toast.show();
							}
						});
					} else {
						runOnUiThread(new Runnable() {
							public void run() {
								Toast toast = Toast.makeText(context, "Resumed",
										Toast.LENGTH_SHORT);
								toast.show();
							}
						});
					}
					if (mediap_nivel != null) {
						mediap_nivel.start();
					}
					Starship.stateSaved = false;
					level.creaFondos(nivel);
					texturas_cargadas = true;
				}
				if (initmusic == false && mediap_nivel != null && music) {
					mediap_nivel.start();
					initmusic = true;
				}

				// Background tiles are 800 virtual units tall: scrolly 1900 gives tile 2, drawn
				// with tile 3 above it.
				int numfondo = (int) (level.getScrolly() / 800.0f);
				float auxx, auxy;
				auxx = 0.0f;
				auxy = 0.0f;
				if (numfondo < level.totalfondos) {
					glmain.glMatrixMode(GL10.GL_MODELVIEW);
					glmain.glLoadIdentity();
					auxx = fondos[numfondo].getX();
					auxx += mediow;
					auxy = fondos[numfondo].getY();
					auxy -= level.getScrolly();
					auxy -= medioh;
					fondos[numfondo].calculaRectPantallaD();
					glmain.glDisable(GL10.GL_ALPHA_TEST);
					glmain.glDisable(GL10.GL_BLEND);
					glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
					glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					glmain.glVertexPointer(3, glmain.GL_FLOAT, 0,
							fondos[numfondo].buffervertex);
					glmain.glTexCoordPointer(2, glmain.GL_FLOAT, 0,
							fondos[numfondo].buffertexture);
					// On level 6 background textures 150 and 156 animate by conttapiz. Tile 150
					// moves through offsets 0,1,2,3,4,3,2,1 and tile 156 through 0,1,2,1,0,1,2,1.
					// If readTexturesLevel6 was appended straight after the 150 common textures,
					// those are its frames a1 to a5 (150 to 154) and fondo3 a1 to a3 (156 to 158).
					if (nivel == 6) {
						if (fondos[numfondo].dibujo == 150) {
							if (conttapiz == 1) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo).texture[0]);
							}
							if (conttapiz == 2) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 1).texture[0]);
							}
							if (conttapiz == 3) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 2).texture[0]);
							}
							if (conttapiz == 4) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 3).texture[0]);
							}
							if (conttapiz == 5) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 4).texture[0]);
							}
							if (conttapiz == 6) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 3).texture[0]);
							}
							if (conttapiz == 7) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 2).texture[0]);
							}
							if (conttapiz == 8) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 1).texture[0]);
							}

						} else if (fondos[numfondo].dibujo == 156) {
							if (conttapiz == 1) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo).texture[0]);
							}
							if (conttapiz == 2) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 1).texture[0]);
							}
							if (conttapiz == 3) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 2).texture[0]);
							}
							if (conttapiz == 4) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 1).texture[0]);
							}
							if (conttapiz == 5) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo).texture[0]);
							}
							if (conttapiz == 6) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 1).texture[0]);
							}
							if (conttapiz == 7) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 2).texture[0]);
							}
							if (conttapiz == 8) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo].dibujo + 1).texture[0]);
							}

						} else {
							glmain.glBindTexture(
									GL10.GL_TEXTURE_2D,
									textures.get(fondos[numfondo].dibujo).texture[0]);
						}

					} else {
						glmain.glBindTexture(
								GL10.GL_TEXTURE_2D,
								textures.get(fondos[numfondo].dibujo).texture[0]);
					}
					// These parameters apply to the texture just bound: linear filtering, no
					// mipmaps and clamped edges for the background tile.
					glmain.glTexParameterf(glmain.GL_TEXTURE_2D,
							GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
					glmain.glTexParameterf(glmain.GL_TEXTURE_2D,
							GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
					glmain.glTexParameterf(glmain.GL_TEXTURE_2D,
							GL11.GL_GENERATE_MIPMAP, GL10.GL_FALSE);
					glmain.glTexParameterf(glmain.GL_TEXTURE_2D,
							GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
					glmain.glTexParameterf(glmain.GL_TEXTURE_2D,
							GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
					glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
							vertex_xyz.length / 3);
					glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
					glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

				}

				// The next tile up is drawn only while it exists, so the top tile of a level is
				// drawn alone.
				if (numfondo + 1 < level.totalfondos) {
					gl.glMatrixMode(GL10.GL_MODELVIEW);
					gl.glLoadIdentity();
					auxx = fondos[numfondo + 1].getX();
					auxx += mediow;
					auxy += fondos[numfondo + 1].getAlto();
					fondos[numfondo + 1].calculaRectPantallaU();
					glmain.glDisable(GL10.GL_ALPHA_TEST);
					glmain.glDisable(GL10.GL_BLEND);
					glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
					glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					glmain.glVertexPointer(3, glmain.GL_FLOAT, 0,
							fondos[numfondo + 1].buffervertex);
					glmain.glTexCoordPointer(2, glmain.GL_FLOAT, 0,
							fondos[numfondo + 1].buffertexture);
					if (nivel == 6) {
						if (fondos[numfondo + 1].dibujo == 150) {
							if (conttapiz == 1) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo).texture[0]);
							}
							if (conttapiz == 2) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 1).texture[0]);
							}
							if (conttapiz == 3) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 2).texture[0]);
							}
							if (conttapiz == 4) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 3).texture[0]);
							}
							if (conttapiz == 5) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 4).texture[0]);
							}
							if (conttapiz == 6) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 3).texture[0]);
							}
							if (conttapiz == 7) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 2).texture[0]);
							}
							if (conttapiz == 8) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 1).texture[0]);
							}

						} else if (fondos[numfondo + 1].dibujo == 156) {
							if (conttapiz == 1) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo).texture[0]);
							}
							if (conttapiz == 2) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 1).texture[0]);
							}
							if (conttapiz == 3) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 2).texture[0]);
							}
							if (conttapiz == 4) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 1).texture[0]);
							}
							if (conttapiz == 5) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo).texture[0]);
							}
							if (conttapiz == 6) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 1).texture[0]);
							}
							if (conttapiz == 7) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 2).texture[0]);
							}
							if (conttapiz == 8) {
								glmain.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(fondos[numfondo + 1].dibujo + 1).texture[0]);
							}

						} else {
							glmain.glBindTexture(
									GL10.GL_TEXTURE_2D,
									textures.get(fondos[numfondo + 1].dibujo).texture[0]);
						}

					} else {
						glmain.glBindTexture(
								GL10.GL_TEXTURE_2D,
								textures.get(fondos[numfondo + 1].dibujo).texture[0]);
					}

					// The animation step advances once per frame, and only on frames where the
					// upper tile is drawn: 5 frames per step and 8 steps give a 40-frame cycle.
					if (nivel == 6) {
						acttapiz++;
						if (acttapiz >= 5) {
							conttapiz++;
							acttapiz = 0;
						}
						if (conttapiz > 8) {
							conttapiz = 1;
						}
					}

					glmain.glTexParameterf(glmain.GL_TEXTURE_2D,
							GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
					glmain.glTexParameterf(glmain.GL_TEXTURE_2D,
							GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
					glmain.glTexParameterf(glmain.GL_TEXTURE_2D,
							GL11.GL_GENERATE_MIPMAP, GL10.GL_FALSE);
					glmain.glTexParameterf(glmain.GL_TEXTURE_2D,
							GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
					glmain.glTexParameterf(glmain.GL_TEXTURE_2D,
							GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
					glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
							vertex_xyz.length / 3);
					glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
					glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				}

				// Get Nubes
				if (quality >= 3) {
					glmain.glEnable(GL10.GL_TEXTURE_2D);
					glmain.glAlphaFunc(GL10.GL_GREATER, 0.01f);
					glmain.glEnable(GL10.GL_ALPHA_TEST);
					glmain.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
							GL10.GL_MODULATE);
					glmain.glEnable(GL10.GL_BLEND);
					glmain.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
					for (int ii = level.inda; ii <= level.inua; ii++) {
						if (level.adornos[ii].isActivo()) {
							gl.glMatrixMode(GL10.GL_MODELVIEW);
							gl.glLoadIdentity();
							if (nivel == 4) {
								glmain.glColor4f(0.6f, 0.5f, 0.3f, 1.0f);
							}
							if (nivel == 8) {
								glmain.glColor4f(0.64f, 0.18f, 0.07f, 1.0f);
							}
							if (nivel == 10) {
								glmain.glColor4f(0.75f, 0.75f, 0.99f, 1.0f);
							}
							if (nivel == 12) {
								glmain.glColor4f(0.99f, 0.85f, 0.85f, 1.0f);
							}
							if (nivel == 30) {
								glmain.glColor4f(0.64f, 0.18f, 0.07f, 1.0f);
							}
							glmain.glTranslatef(
									level.adornos[ii].getX() * ratiow,
									(level.adornos[ii].getY() - level.scrolly) * ratioh,
									0.0f);
							glmain.glScalef((level.adornos[ii].getAncho()) * ratiow,
									(level.adornos[ii].getAlto()) * ratioh, 1.0f);
							glmain.glRotatef(level.adornos[ii].getAngulo(), 0.0f,
									0.0f, 1.0f);
							glmain.glEnableClientState(GL10.GL_VERTEX_ARRAY);
							glmain.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
							glmain.glVertexPointer(3, glmain.GL_FLOAT, 0,
									buffervertex);
							glmain.glTexCoordPointer(2, glmain.GL_FLOAT, 0,
									buffertexture);
							glmain.glBindTexture(
									GL10.GL_TEXTURE_2D,
									textures.get(level.adornos[ii].getDibujo()).texture[0]);
							glmain.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
									vertex_xyz.length / 3);
							glmain.glDisableClientState(GL10.GL_VERTEX_ARRAY);
							glmain.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						}
					}

				}
				// The tint colour is reset to white so it does not carry over into the sprites
				// drawn next in MODULATE mode.
				if (nivel == 4 || nivel == 8 || nivel == 10 || nivel == 12
						|| nivel == 30) {
					glmain.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
				}
				// Draw items
				gl.glEnable(GL10.GL_TEXTURE_2D);
				gl.glAlphaFunc(GL10.GL_GREATER, 0.3f);
				gl.glEnable(GL10.GL_ALPHA_TEST);
				gl.glDisable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE);
				for (int ii = 0; ii < level.nitems; ii++) {
					if (level.items[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								level.items[ii].getX() * ratiow,
								(level.items[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						if (level.items[ii].getDibujo() == ITEM_RUBY
								|| level.items[ii].getDibujo() == ITEM_DIAMOND) {
							gl.glScalef((level.items[ii].getAncho()) * ratiow * 2f,
									(level.items[ii].getAlto()) * ratioh * 2f,
									1.0f);
						} else {
							gl.glScalef((level.items[ii].getAncho()) * ratiow,
									(level.items[ii].getAlto()) * ratioh, 1.0f);
						}

						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
						gl.glBindTexture(GL10.GL_TEXTURE_2D,
								textures.get(level.items[ii].getDibujo())
										.texture[0]);
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}

				// Draw Biglasers
				for (int ii = level.inde; ii <= level.inue; ii++) {
					if (level.enemies[ii].isActivo() && nivel < 20
							&& level.enemies[ii].getBiglaser() != null
							&& level.enemies[ii].getBiglaser().isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						linevertex.clear();
						linevertex
								.put((level.enemies[ii].getBiglaser().xo * ratiow));
						linevertex
								.put(((level.enemies[ii].getBiglaser().yo - level.scrolly) * ratioh));
						linevertex.put(0.0f);
						linevertex.put((level.enemies[ii].getBiglaser().xd * ratiow));
						linevertex.put(((level.enemies[ii].getBiglaser().yd - level.scrolly) * ratioh));
						linevertex.put(0.0f);
						linevertex.position(0);
						gl.glDisable(GL10.GL_TEXTURE_2D);
						gl.glLineWidth(5);
						gl.glEnable(GL10.GL_LINE_SMOOTH);
						gl.glColor4f(level.enemies[ii].getBiglaser().r,
								level.enemies[ii].getBiglaser().g,
								level.enemies[ii].getBiglaser().b, 1.0f);
						gl.glAlphaFunc(GL10.GL_GREATER, 0.1f);
						gl.glEnable(GL10.GL_ALPHA_TEST);
						gl.glEnable(GL10.GL_BLEND);
						gl.glBlendFunc(GL10.GL_SRC_ALPHA,
								GL10.GL_ONE_MINUS_SRC_ALPHA);
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, linevertex);
						gl.glDrawArrays(GL10.GL_LINES, 0, line_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
						gl.glDisable(GL10.GL_LINE_SMOOTH);

					}
				}

				// Draw Enemies
				gl.glEnable(GL10.GL_TEXTURE_2D);
				gl.glAlphaFunc(GL10.GL_GREATER, 0.3f);
				gl.glEnable(GL10.GL_ALPHA_TEST);
				gl.glDisable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA,
						GL10.GL_ONE_MINUS_SRC_ALPHA);
				gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
						GL10.GL_MODULATE);
				for (int ii = level.inde; ii <= level.inue; ii++) {
					if (level.enemies[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								level.enemies[ii].getX() * ratiow,
								(level.enemies[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						gl.glScalef((level.enemies[ii].getAncho()) * ratiow,
								(level.enemies[ii].getAlto()) * ratioh, 1.0f);
						if (!(level.enemies[ii] instanceof FinalBoss2
								|| level.enemies[ii] instanceof FinalBoss52 || level.enemies[ii] instanceof FinalBoss6)) {
							gl.glRotatef(level.enemies[ii].getAngulo(), 0.0f,
									0.0f, 1.0f);
						}
						if (level.enemies[ii] instanceof Asteroid
								|| level.enemies[ii] instanceof Nightmare
								|| level.enemies[ii] instanceof FinalBoss2
								|| level.enemies[ii] instanceof FinalBoss52 
								|| level.enemies[ii] instanceof FinalBoss6) {
							gl.glRotatef(level.enemies[ii].getRotacion(), 0.0f,
									0.0f, 1.0f);
						}
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
						gl.glBindTexture(
								GL10.GL_TEXTURE_2D,
								textures.get(level.enemies[ii].getDibujo()).texture[0]);
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}

				// Player bullets
				gl.glEnable(GL10.GL_TEXTURE_2D);
				gl.glAlphaFunc(GL10.GL_GREATER, 0.3f);
				gl.glEnable(GL10.GL_ALPHA_TEST);
				gl.glEnable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA,
						GL10.GL_ONE_MINUS_SRC_ALPHA);
				for (int ii = 0; ii < nave.nbullets; ii++) {
					if (nave.bullets[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								nave.bullets[ii].getX() * ratiow,
								(nave.bullets[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						gl.glRotatef(nave.bullets[ii].getAngulo(), 0.0f, 0.0f,
								1.0f);
						gl.glScalef((nave.bullets[ii].getAncho()) * ratiow,
								(nave.bullets[ii].getAlto()) * ratioh, 1.0f);

						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);

						if (ii == 0) {
							gl.glBindTexture(GL10.GL_TEXTURE_2D,
									textures.get(nave.bullets[ii].getDibujo()).texture[0]);
						}
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}
				for (int ii = 0; ii < nave.nmissiles; ii++) {
					if (nave.missiles[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								nave.missiles[ii].getX() * ratiow,
								(nave.missiles[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						gl.glRotatef(nave.missiles[ii].getAngulo(), 0.0f, 0.0f, 1.0f);
						gl.glScalef((nave.missiles[ii].getAncho()) * ratiow, (nave.missiles[ii].getAlto()) * ratioh, 1.0f);

						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);

						if (ii == 0) {
							gl.glBindTexture(GL10.GL_TEXTURE_2D,
									textures.get(nave.missiles[ii].getDibujo()).texture[0]);
						}
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}

				// Player lasers
				for (int i = 0; i < 4; i++) {
					if (nave.options[i].isActivo()) {
						for (int j = 0; j < nave.options[i].nlasers; j++) {
							if (nave.options[i].lasers[j].isActivo()) {
								gl.glMatrixMode(GL10.GL_MODELVIEW);
								gl.glLoadIdentity();
								gl.glTranslatef(
										nave.options[i].lasers[j].getX() * ratiow,
										(nave.options[i].lasers[j].getY() - level.scrolly) * ratioh,
										0.0f);
								gl.glRotatef(nave.options[i].lasers[j]
										.getAngulo(), 0.0f, 0.0f, 1.0f);
								gl.glScalef((nave.options[i].lasers[j].getAncho())
										* ratiow, (nave.options[i].lasers[j]
										.getAlto()) * ratioh, 1.0f);
								gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
								gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
								gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
								gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
								gl.glBindTexture(GL10.GL_TEXTURE_2D,
										textures.get(nave.options[i].lasers[j].getDibujo()).texture[0]);
								gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
										vertex_xyz.length / 3);
								gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
								gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
							}
						}
					}
				}

				// Draw Nuke
				gl.glEnable(GL10.GL_BLEND);
				if(nave.nuke.isActivo()){
				gl.glMatrixMode(GL10.GL_MODELVIEW);
				gl.glLoadIdentity();
				gl.glTranslatef(nave.nuke.getX() * ratiow,(nave.nuke.getY() - level.scrolly) * ratioh,0.0f);
				gl.glRotatef(nave.nuke.getAngulo(), 0.0f, 0.0f,	1.0f);
				if (nave.nuke.isKilling()) {
					gl.glScalef((nave.nuke.getOnda()) * ratiow,(nave.nuke.getOnda()) * ratioh, 1.0f);
				} else {
					gl.glScalef((nave.nuke.getAncho()) * ratiow,(nave.nuke.getAlto()) * ratioh, 1.0f);
				}
				gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
				gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
				if (nave.nuke.isKilling()) {
					gl.glBindTexture(GL10.GL_TEXTURE_2D,textures.get(nave.nuke.getDibujob()).texture[0]);
				} else {
					gl.glBindTexture(GL10.GL_TEXTURE_2D,textures.get(nave.nuke.getDibujo()).texture[0]);
				}
				gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,vertex_xyz.length / 3);
				gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				}
				

				// Draw Explosions
				gl.glEnable(GL10.GL_TEXTURE_2D);
				gl.glAlphaFunc(GL10.GL_GREATER, 0.1f);
				gl.glEnable(GL10.GL_ALPHA_TEST);
				gl.glEnable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA,
						GL10.GL_ONE_MINUS_SRC_ALPHA);
				for (int ii = 0; ii < level.totalexplosions; ii++) {
					if (level.explosions[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								level.explosions[ii].getX() * ratiow,
								(level.explosions[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						gl.glScalef((level.explosions[ii].getAncho()) * ratiow,
								(level.explosions[ii].getAlto()) * ratioh, 1.0f);
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
						gl.glBindTexture(
								GL10.GL_TEXTURE_2D,
								textures.get(level.explosions[ii].getDibujo()).texture[0]);
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}

				// Get Player
				gl.glEnable(GL10.GL_TEXTURE_2D);
				gl.glAlphaFunc(GL10.GL_GREATER, 0.3f);
				gl.glEnable(GL10.GL_ALPHA_TEST);
				gl.glDisable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA,
						GL10.GL_ONE_MINUS_SRC_ALPHA);
				// The ship is hidden while dying. While safecont is non-zero it blinks: drawn only
				// when safecont mod 5 is 0 or 1, so of the values 5 to 9 only 5 and 6 show it. It
				// uses texture 2 with a shield and texture 0 without.
				if (nave.deadcont == 0) {
					if (nave.safecont % 5 == 0 || nave.safecont % 5 == 1) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(nave.x * ratiow, nave.y * ratioh, 0.0f);
						gl.glScalef(nave.ancho * ratiow, nave.alto * ratioh,
								1.0f);
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
						if (nave.shield) {
							gl.glBindTexture(
									GL10.GL_TEXTURE_2D,
									textures.get(2).texture[0]);
						} else {
							gl.glBindTexture(
									GL10.GL_TEXTURE_2D,
									textures.get(0).texture[0]);
						}
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}

				gl.glEnable(GL10.GL_TEXTURE_2D);
				gl.glAlphaFunc(GL10.GL_GREATER, 0.3f);
				gl.glEnable(GL10.GL_ALPHA_TEST);
				gl.glDisable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA,
						GL10.GL_ONE_MINUS_SRC_ALPHA);
				// The options are drawn with the ship and vanish while it is dying.
				if (nave.deadcont == 0) {
					for (int i = 0; i < 4; i++) {
						if (nave.options[i].isActivo()) {
							gl.glMatrixMode(GL10.GL_MODELVIEW);
							gl.glLoadIdentity();
							gl.glTranslatef(nave.options[i].x * ratiow,
									nave.options[i].y * ratioh, 0.0f);
							gl.glScalef(nave.options[i].ancho * ratiow,
									nave.options[i].alto * ratioh, 1.0f);
							gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
							gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
							gl.glVertexPointer(3, glmain.GL_FLOAT, 0,
									buffervertex);
							gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0,
									buffertexture);
							if (i == 0) {
								gl.glBindTexture(
										GL10.GL_TEXTURE_2D,
										textures.get(nave.options[i].getDibujo()).texture[0]);
							}
							gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
									vertex_xyz.length / 3);
							gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
							gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						}
					}
				}
				gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
						GL10.GL_MODULATE);

				// Get enemies bullets
				gl.glEnable(GL10.GL_TEXTURE_2D);
				gl.glAlphaFunc(GL10.GL_GREATER, 0.3f);
				gl.glEnable(GL10.GL_ALPHA_TEST);
				gl.glDisable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA,
						GL10.GL_ONE_MINUS_SRC_ALPHA);
				// Enemy shots: bullets, waves, rays, plasmas, lasers and missiles, each pool drawn
				// up to its count and only when active.
				for (int ii = 0; ii < level.nbullets; ii++) {
					if (level.bullets[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								level.bullets[ii].getX() * ratiow,
								(level.bullets[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						gl.glScalef((level.bullets[ii].getAncho()) * ratiow,
								(level.bullets[ii].getAlto()) * ratioh, 1.0f);
						gl.glRotatef(level.bullets[ii].getAngulo(), 0.0f, 0.0f,
								1.0f);
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
						if (ii == 0) {
							gl.glBindTexture(GL10.GL_TEXTURE_2D,
									textures.get(level.bullets[ii].getDibujo()).texture[0]);
						}
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}
				for (int ii = 0; ii < level.nwaves; ii++) {
					if (level.waves[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								level.waves[ii].getX() * ratiow,
								(level.waves[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						gl.glScalef((level.waves[ii].getAncho()) * ratiow,
								(level.waves[ii].getAlto()) * ratioh, 1.0f);
						gl.glRotatef(level.waves[ii].getAngulo(), 0.0f, 0.0f,
								1.0f);
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
						if (ii == 0) {
							gl.glBindTexture(GL10.GL_TEXTURE_2D,
									textures.get(level.waves[ii].getDibujo()).texture[0]);
						}
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}
				for (int ii = 0; ii < level.nrayos; ii++) {
					if (level.rayos[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								level.rayos[ii].getX() * ratiow,
								(level.rayos[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						gl.glScalef((level.rayos[ii].getAncho()) * ratiow,
								(level.rayos[ii].getAlto()) * ratioh, 1.0f);
						gl.glRotatef(level.rayos[ii].getAngulo(), 0.0f, 0.0f,
								1.0f);
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
						if (ii == 0) {
							gl.glBindTexture(GL10.GL_TEXTURE_2D,
									textures.get(level.rayos[ii].getDibujo()).texture[0]);
						}
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}
				for (int ii = 0; ii < level.nplasmas; ii++) {
					if (level.plasmas[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								level.plasmas[ii].getX() * ratiow,
								(level.plasmas[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						gl.glScalef((level.plasmas[ii].getAncho()) * ratiow,
								(level.plasmas[ii].getAlto()) * ratioh, 1.0f);
						gl.glRotatef(level.plasmas[ii].getAngulo(), 0.0f, 0.0f,
								1.0f);
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
						if (ii == 0) {
							gl.glBindTexture(GL10.GL_TEXTURE_2D,
									textures.get(level.plasmas[ii].getDibujo()).texture[0]);
						}
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}
				for (int ii = 0; ii < level.nlasers; ii++) {
					if (level.lasers[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								level.lasers[ii].getX() * ratiow,
								(level.lasers[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						gl.glScalef((level.lasers[ii].getAncho()) * ratiow,
								(level.lasers[ii].getAlto()) * ratioh, 1.0f);
						gl.glRotatef(level.lasers[ii].getAngulo(), 0.0f, 0.0f,
								1.0f);
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
						if (ii == 0) {
							gl.glBindTexture(GL10.GL_TEXTURE_2D,
									textures.get(level.lasers[ii].getDibujo()).texture[0]);
						}
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}

				for (int ii = 0; ii < level.nmissis; ii++) {
					if (level.missis[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								level.missis[ii].getX() * ratiow,
								(level.missis[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						gl.glScalef((level.missis[ii].getAncho()) * ratiow,
								(level.missis[ii].getAlto()) * ratioh, 1.0f);
						gl.glRotatef(level.missis[ii].getAngulo(), 0.0f, 0.0f,
								1.0f);
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
						if (ii == 0) {
							gl.glBindTexture(GL10.GL_TEXTURE_2D,
									textures.get(level.missis[ii].getDibujo()).texture[0]);
						}
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}

				// Halos and rocks are drawn last among the sprites, alpha-blended.
				gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
						GL10.GL_MODULATE);
				gl.glAlphaFunc(GL10.GL_GREATER, 0.3f);
				gl.glEnable(GL10.GL_ALPHA_TEST);
				gl.glEnable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA,
						GL10.GL_ONE_MINUS_SRC_ALPHA);
				for (int ii = 0; ii < level.nhalos; ii++) {
					if (level.halos[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								level.halos[ii].getX() * ratiow,
								(level.halos[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						gl.glScalef((level.halos[ii].getAncho()) * ratiow,
								(level.halos[ii].getAlto()) * ratioh, 1.0f);
						gl.glRotatef(level.halos[ii].getAngulo(), 0.0f, 0.0f,
								1.0f);
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
						if (ii == 0) {
							gl.glBindTexture(GL10.GL_TEXTURE_2D,
									textures.get(level.halos[ii].getDibujo()).texture[0]);
						}
						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					}
				}
				for (int ii = 0; ii < level.nrocks; ii++) {
					if (level.rocks[ii].isActivo()) {
						gl.glMatrixMode(GL10.GL_MODELVIEW);
						gl.glLoadIdentity();
						gl.glTranslatef(
								level.rocks[ii].getX() * ratiow,
								(level.rocks[ii].getY() - level.scrolly) * ratioh,
								0.0f);
						// Rock height is scaled by ratiow, the same factor as width.
						gl.glScalef((level.rocks[ii].getAncho()) * ratiow,
								(level.rocks[ii].getAlto()) * ratiow, 1.0f);
						gl.glRotatef(level.rocks[ii].getAngulo(), 0.0f, 0.0f,
								1.0f);
						gl.glRotatef(level.rocks[ii].getRotacion(), 0.0f,
								0.0f, 1.0f);

						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
						gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);

						if (ii == 0) {
							gl.glBindTexture(GL10.GL_TEXTURE_2D,
									textures.get(level.rocks[ii].getDibujo()).texture[0]);
						}

						gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0,
								vertex_xyz.length / 3);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

					}
				}

				// Imprime Texto Marcador
				gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
						GL10.GL_MODULATE);
				gl.glAlphaFunc(GL10.GL_GREATER, 0.3f);
				gl.glEnable(GL10.GL_ALPHA_TEST);
				gl.glDisable(GL10.GL_BLEND);
				gl.glBlendFunc(GL10.GL_SRC_ALPHA,
						GL10.GL_ONE_MINUS_SRC_ALPHA);
				// HUD: the panels and the nuke button, then lives, score and nukes as digit rows
				// 22 virtual units below the top edge, at virtual x 70, 200 and 440.
				printPanel();
				printNums(70f * ratiow, alto - 22f * ratioh, vidas);
				printNums(200f * ratiow, alto - 22f * ratioh, puntos);
				printNums(440f * ratiow, alto - 22f * ratioh,
						nave.numbernukes);

				// Every second the frame count is added to avgFPS; every three seconds the sum is
				// divided by 3 and logged. Example: 30, 28 and 32 frames log 30.
				time = SystemClock.uptimeMillis();
				if (time >= (frameTime + 1000f)) {
					frameTime = time;
					avgFPS += framerate;
					framerate = 0;
				}
				if (time >= (fpsTime + 3000f)) {
					fpsTime = time;
					avgFPS /= 3f;
					Log.d("FPS: ", Float.toString(avgFPS));
					avgFPS = 0f;
				}
				framerate++;
			}
		}
	} // Fin onDrawFrame

	/**
	 * Draws the ship icon at virtual (30, top-22), the nuke icon at (400, top-22) and the nuke
	 * button at (60, 60) near the bottom-left, 80 units square, pressed while contboton is above
	 * 0. The button's place matches the touch area in onTouch.
	 */
	private void printPanel() {
		GL10 gl;
		gl = glmain;
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glTranslatef(30f * ratiow, alto - 22f * ratioh, 0.0f);
		gl.glScalef(60f * ratiow, 30f * ratiow, 1.0f);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
		gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
		gl.glBindTexture(GL10.GL_TEXTURE_2D,
				textures.get(PANEL_NAVEX).texture[0]);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glTranslatef(400f * ratiow, alto - 22f * ratioh, 0.0f);
		gl.glScalef(60f * ratiow, 30f * ratioh, 1.0f);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
		gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
		gl.glBindTexture(GL10.GL_TEXTURE_2D,
				textures.get(PANEL_NUKEX).texture[0]);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
		
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glTranslatef(60f*ratiow, 60f*ratioh, 0.0f);
		gl.glScalef(80f * ratiow,80f * ratiow,1.0f);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
		gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
		if(contboton>0){
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures.get(74).texture[0]);
		}else{
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures.get(73).texture[0]);
		}
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		
	}

	/**
	 * Draws a non-negative integer as 20-unit digit sprites from posX to the right; digit d uses
	 * texture 30 + d. Example: 305 draws textures 33, 30, 35 at posX, posX + 20*ratiow and posX +
	 * 40*ratiow; a negative number is drawn as 0.
	 */
	private void printNums(float posX, float posY, int num) {
		GL10 gl;
		gl = glmain;
		String strpuntos = Integer.toString(num < 0 ? 0 : num);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glAlphaFunc(GL10.GL_GREATER, 0.3f);
		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		int dib = 0;
		int inic = 30; // El inicial es cero
		char letra;
		for (int ii = 0; ii < strpuntos.length(); ii++) {
			letra = strpuntos.charAt(ii);
			if (letra == '0') {
				dib = inic;
			}
			if (letra == '1') {
				dib = inic + 1;
			}
			if (letra == '2') {
				dib = inic + 2;
			}
			if (letra == '3') {
				dib = inic + 3;
			}
			if (letra == '4') {
				dib = inic + 4;
			}
			if (letra == '5') {
				dib = inic + 5;
			}
			if (letra == '6') {
				dib = inic + 6;
			}
			if (letra == '7') {
				dib = inic + 7;
			}
			if (letra == '8') {
				dib = inic + 8;
			}
			if (letra == '9') {
				dib = inic + 9;
			}
			gl.glLoadIdentity();
			gl.glTranslatef(posX, posY, 0.0f);
			gl.glTranslatef(ii * 20 * ratiow, 0.0f, 0.0f);
			gl.glScalef(20f * ratiow, 20f * ratioh, 1.0f);
			gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
			gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textures.get(dib).texture[0]);
			gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);
		}
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	/**
	 * Fills the screen with the end message: texture 149 after the last level (tipoMensaje 2),
	 * otherwise 142.
	 */
	public void showGameOver() {
		GL10 gl;
		gl = glmain;
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glTranslatef(mediow, medioh, 0.0f);
		gl.glScalef(ancho, alto, 1.0f);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
		gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
		if (tipoMensaje == 2) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D,
					textures.get(149).texture[0]);
		} else {
			gl.glBindTexture(GL10.GL_TEXTURE_2D,
					textures.get(142).texture[0]);
		}
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);

	}

	/**
	 * Fills the screen with the intro picture of the pair of levels starting at nivel: 1 uses 143,
	 * 3 uses 144, up to 11 using 148.
	 */
	public void showScreen() {
		GL10 gl;
		gl = glmain;
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glTranslatef(mediow, medioh, 0.0f);
		gl.glScalef(ancho, alto, 1.0f);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(3, glmain.GL_FLOAT, 0, buffervertex);
		gl.glTexCoordPointer(2, glmain.GL_FLOAT, 0, buffertexture);
		if (nivel == 1) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D,
					textures.get(143).texture[0]);
		}
		if (nivel == 3) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D,
					textures.get(144).texture[0]);
		}
		if (nivel == 5) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D,
					textures.get(145).texture[0]);
		}
		if (nivel == 7) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D,
					textures.get(146).texture[0]);
		}
		if (nivel == 9) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D,
					textures.get(147).texture[0]);
		}
		if (nivel == 11) {
			gl.glBindTexture(GL10.GL_TEXTURE_2D,
					textures.get(148).texture[0]);
		}
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertex_xyz.length / 3);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public static Context getContext() {
		return context;
	}

	@Override
	public void onAccelerationChanged(float x, float y, float z) {
		if(tilt==true){

	    if (flip == true) {
			xx += sensi * x;
			yy += sensi * y;
		} else {
			xx -=  sensi * x;
			yy -=  sensi * y;
		}

		if (xx > 7f) {
			xx = 7f;
		}
		if (xx < -7f) {
			xx = -7f;
		}
		if (yy > 7f) {
			yy = 7f;
		}
		if (yy < -7f) {
			yy = -7f;
		}
		}
		

	}

	@Override
	public void onShake(float force) {
		if (Starship.pulso == false) {
			if(tilt==true){
				nave.deployNuke();
			}
		}
	}

	/**
	 * Endless tick source on the thread that started it: every 30 ms it either redraws the message
	 * screen or runs gameLoop, and when the 10 s run ends it starts a new one.
	 */
	public class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			counter = new MyCount(10000, 30);
			counter.start();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			if (Starship.pulso) {
				screen.requestRender();
			} else {
				gameLoop();
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (nivel % 2 == 0) {
			try {
				mediap_fb.prepare();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (mediap_fb != null) {
				mediap_fb.seekTo(0);
				mediap_fb.start();
			}
		}

	}

	/**
	 * Appends the 16 background entries of one level: twelve tiles and four dummy entries. Each
	 * loader below appends exactly 16, so a level's block always has the same size.
	 */
	static void readTexturesLevel1() {
		// Fondos
		textures.add(new Texture("universo1/", "level1_fondo0.dzi", true, true));
		textures.add(new Texture("universo1/", "level1_fondo1.dzi", true, true));
		textures.add(new Texture("universo1/", "level1_fondo2.dzi", true, true));
		textures.add(new Texture("universo1/", "level1_fondo3.dzi", true, true));
		textures.add(new Texture("universo1/", "level1_fondo4.dzi", true, true));
		textures.add(new Texture("universo1/", "level1_fondo5.dzi", true, true));
		textures.add(new Texture("universo1/", "level1_fondo6.dzi", true, true));
		textures.add(new Texture("universo1/", "level1_fondo7.dzi", true, true));
		textures.add(new Texture("universo1/", "level1_fondo8.dzi", true, true));
		textures.add(new Texture("universo1/", "level1_fondo9.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level1_fondo10.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level1_fondo11.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
	}

	static void readTexturesLevel2() {
		// Fondos
		textures.add(new Texture("universo1/", "level2_fondo0.dzi", true, true));
		textures.add(new Texture("universo1/", "level2_fondo1.dzi", true, true));
		textures.add(new Texture("universo1/", "level2_fondo2.dzi", true, true));
		textures.add(new Texture("universo1/", "level2_fondo3.dzi", true, true));
		textures.add(new Texture("universo1/", "level2_fondo4.dzi", true, true));
		textures.add(new Texture("universo1/", "level2_fondo5.dzi", true, true));
		textures.add(new Texture("universo1/", "level2_fondo6.dzi", true, true));
		textures.add(new Texture("universo1/", "level2_fondo7.dzi", true, true));
		textures.add(new Texture("universo1/", "level2_fondo8.dzi", true, true));
		textures.add(new Texture("universo1/", "level2_fondo9.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level2_fondo10.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level2_fondo11.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
	}

	static void readTexturesLevel3() {
		// Fondos
		textures.add(new Texture("universo1/", "level3_fondo0.dzi", true, true));
		textures.add(new Texture("universo1/", "level3_fondo1.dzi", true, true));
		textures.add(new Texture("universo1/", "level3_fondo2.dzi", true, true));
		textures.add(new Texture("universo1/", "level3_fondo3.dzi", true, true));
		textures.add(new Texture("universo1/", "level3_fondo4.dzi", true, true));
		textures.add(new Texture("universo1/", "level3_fondo5.dzi", true, true));
		textures.add(new Texture("universo1/", "level3_fondo6.dzi", true, true));
		textures.add(new Texture("universo1/", "level3_fondo7.dzi", true, true));
		textures.add(new Texture("universo1/", "level3_fondo8.dzi", true, true));
		textures.add(new Texture("universo1/", "level3_fondo9.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level3_fondo10.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level3_fondo11.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
	}

	static void readTexturesLevel4() {
		// Fondos
		textures.add(new Texture("universo1/", "level4_fondo0.dzi", true, true));
		textures.add(new Texture("universo1/", "level4_fondo1.dzi", true, true));
		textures.add(new Texture("universo1/", "level4_fondo2.dzi", true, true));
		textures.add(new Texture("universo1/", "level4_fondo3.dzi", true, true));
		textures.add(new Texture("universo1/", "level4_fondo4.dzi", true, true));
		textures.add(new Texture("universo1/", "level4_fondo5.dzi", true, true));
		textures.add(new Texture("universo1/", "level4_fondo6.dzi", true, true));
		textures.add(new Texture("universo1/", "level4_fondo7.dzi", true, true));
		textures.add(new Texture("universo1/", "level4_fondo8.dzi", true, true));
		textures.add(new Texture("universo1/", "level4_fondo9.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level4_fondo10.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level4_fondo11.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
	}

	static void readTexturesLevel5() {
		// Fondos
		textures.add(new Texture("universo1/", "level5_fondo0.dzi", true, true));
		textures.add(new Texture("universo1/", "level5_fondo1.dzi", true, true));
		textures.add(new Texture("universo1/", "level5_fondo2.dzi", true, true));
		textures.add(new Texture("universo1/", "level5_fondo3.dzi", true, true));
		textures.add(new Texture("universo1/", "level5_fondo4.dzi", true, true));
		textures.add(new Texture("universo1/", "level5_fondo5.dzi", true, true));
		textures.add(new Texture("universo1/", "level5_fondo6.dzi", true, true));
		textures.add(new Texture("universo1/", "level5_fondo7.dzi", true, true));
		textures.add(new Texture("universo1/", "level5_fondo8.dzi", true, true));
		textures.add(new Texture("universo1/", "level5_fondo9.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level5_fondo10.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level5_fondo11.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
	}

	/**
	 * Level 6 also appends 16 entries but in another layout: five frames of tile 1, tile 2, three
	 * frames of tile 3, tile 4, the final tile, four joining tiles and one dummy. The frame groups
	 * are what the animation in onDrawFrame steps through.
	 */
	static void readTexturesLevel6() {
		// Fondos
		textures.add(new Texture("universo1/", "level6_fondo1_a1_tile.dzi",
				true, true));
		textures.add(new Texture("universo1/", "level6_fondo1_a2_tile.dzi",
				true, true));
		textures.add(new Texture("universo1/", "level6_fondo1_a3_tile.dzi",
				true, true));
		textures.add(new Texture("universo1/", "level6_fondo1_a4_tile.dzi",
				true, true));
		textures.add(new Texture("universo1/", "level6_fondo1_a5_tile.dzi",
				true, true));
		textures.add(new Texture("universo1/", "level6_fondo2_tile.dzi", true,
				true));
		textures.add(new Texture("universo1/", "level6_fondo3_a1_tile.dzi",
				true, true));
		textures.add(new Texture("universo1/", "level6_fondo3_a2_tile.dzi",
				true, true));
		textures.add(new Texture("universo1/", "level6_fondo3_a3_tile.dzi",
				true, true));
		textures.add(new Texture("universo1/", "level6_fondo4_tile.dzi", true,
				true));
		textures.add(new Texture("universo1/", "level6_fondo5_final.dzi", true,
				true));
		textures.add(new Texture("universo1/", "level6_fondo_nexo_1_2.dzi",
				true, true));
		textures.add(new Texture("universo1/", "level6_fondo_nexo_2_3.dzi",
				true, true));
		textures.add(new Texture("universo1/", "level6_fondo_nexo_3_4.dzi",
				true, true));
		textures.add(new Texture("universo1/", "level6_fondo_nexo_4_5.dzi",
				true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));

	}

	static void readTexturesLevel7() {
		// Fondos
		textures.add(new Texture("universo1/", "level7_fondo0.dzi", true, true));
		textures.add(new Texture("universo1/", "level7_fondo1.dzi", true, true));
		textures.add(new Texture("universo1/", "level7_fondo2.dzi", true, true));
		textures.add(new Texture("universo1/", "level7_fondo3.dzi", true, true));
		textures.add(new Texture("universo1/", "level7_fondo4.dzi", true, true));
		textures.add(new Texture("universo1/", "level7_fondo5.dzi", true, true));
		textures.add(new Texture("universo1/", "level7_fondo6.dzi", true, true));
		textures.add(new Texture("universo1/", "level7_fondo7.dzi", true, true));
		textures.add(new Texture("universo1/", "level7_fondo8.dzi", true, true));
		textures.add(new Texture("universo1/", "level7_fondo9.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level7_fondo10.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level7_fondo11.dzi", true, true));

		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
	}

	static void readTexturesLevel8() {
		// Fondos
		textures.add(new Texture("universo1/", "level8_fondo0.dzi", true, true));
		textures.add(new Texture("universo1/", "level8_fondo1.dzi", true, true));
		textures.add(new Texture("universo1/", "level8_fondo2.dzi", true, true));
		textures.add(new Texture("universo1/", "level8_fondo3.dzi", true, true));
		textures.add(new Texture("universo1/", "level8_fondo4.dzi", true, true));
		textures.add(new Texture("universo1/", "level8_fondo5.dzi", true, true));
		textures.add(new Texture("universo1/", "level8_fondo6.dzi", true, true));
		textures.add(new Texture("universo1/", "level8_fondo7.dzi", true, true));
		textures.add(new Texture("universo1/", "level8_fondo8.dzi", true, true));
		textures.add(new Texture("universo1/", "level8_fondo9.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level8_fondo10.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level8_fondo11.dzi", true, true));

		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
	}

	static void readTexturesLevel9() {
		// Fondos
		textures.add(new Texture("universo1/", "level9_fondo0.dzi", true, true));
		textures.add(new Texture("universo1/", "level9_fondo1.dzi", true, true));
		textures.add(new Texture("universo1/", "level9_fondo2.dzi", true, true));
		textures.add(new Texture("universo1/", "level9_fondo3.dzi", true, true));
		textures.add(new Texture("universo1/", "level9_fondo4.dzi", true, true));
		textures.add(new Texture("universo1/", "level9_fondo5.dzi", true, true));
		textures.add(new Texture("universo1/", "level9_fondo6.dzi", true, true));
		textures.add(new Texture("universo1/", "level9_fondo7.dzi", true, true));
		textures.add(new Texture("universo1/", "level9_fondo8.dzi", true, true));
		textures.add(new Texture("universo1/", "level9_fondo9.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level9_fondo10.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level9_fondo11.dzi", true, true));

		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
	}

	static void readTexturesLevel10() {
		// Fondos
		textures.add(new Texture("universo1/", "level10_fondo0.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level10_fondo1.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level10_fondo2.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level10_fondo3.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level10_fondo4.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level10_fondo5.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level10_fondo6.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level10_fondo7.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level10_fondo8.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level10_fondo9.dzi", true, true));
		textures.add(new Texture("universo1/", "level10_fondo10.dzi", true,
				true));
		textures.add(new Texture("universo1/", "level10_fondo11.dzi", true,
				true));

		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
	}

	static void readTexturesLevel11() {
		// Fondos
		textures.add(new Texture("universo1/", "level11_fondo0.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level11_fondo1.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level11_fondo2.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level11_fondo3.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level11_fondo4.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level11_fondo5.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level11_fondo6.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level11_fondo7.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level11_fondo8.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level11_fondo9.dzi", true, true));
		textures.add(new Texture("universo1/", "level11_fondo10.dzi", true,
				true));
		textures.add(new Texture("universo1/", "level11_fondo11.dzi", true,
				true));

		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
	}

	static void readTexturesLevel12() {
		// Fondos
		textures.add(new Texture("universo1/", "level12_fondo0.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level12_fondo1.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level12_fondo2.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level12_fondo3.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level12_fondo4.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level12_fondo5.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level12_fondo6.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level12_fondo7.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level12_fondo8.dzi", true, true));
		textures
				.add(new Texture("universo1/", "level12_fondo9.dzi", true, true));
		textures.add(new Texture("universo1/", "level12_fondo10.dzi", true,
				true));
		textures.add(new Texture("universo1/", "level12_fondo11.dzi", true,
				true));

		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
		textures.add(new Texture("", "dummy.dzi", true, true));
	}

	/**
	 * Appends the 150 common textures whose positions the rest of the class uses as fixed ids: 0
	 * to 3 player, 4 to 29 enemies and clouds, 30 to 55 digits and items, 56 to 72 shots, 73 and
	 * 74 buttons, 75 and 76 panels, 77 to 92 explosions, 120 to 125 bosses, 142 game over, 143 to
	 * 149 message screens.
	 */
	static void readTexturesComun() {
		// Player
		textures.add(new Texture("", "nave.dzi", 0, true));
		// Index 1; nave is 0, nave_shield is 2 and a dummy is 3.
		textures.add(new Texture("", "option.dzi", 0, true));
		textures.add(new Texture("", "nave_shield.dzi", 0, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));

		// Enemy
		textures.add(new Texture("", "asteroid1.dzi", 1, true));
		// Index 5; asteroid1 above is 4, and the enemy group runs to nube3 at 29.
		textures.add(new Texture("", "asteroid2.dzi", 1, true));
		textures.add(new Texture("", "redcell.dzi", 0, true));
		textures.add(new Texture("", "asteroidhielo.dzi", 1, true));
		textures.add(new Texture("", "asteroiderosa.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "lasership.dzi", 1, true));
		textures.add(new Texture("", "bomber.dzi", 1, true));
		textures.add(new Texture("", "machinegun.dzi", 1, true));
		textures.add(new Texture("", "lightwave.dzi", 1, true));
		textures.add(new Texture("", "volador.dzi", 1, true));
		textures.add(new Texture("", "mina.dzi", 1, true));
		textures.add(new Texture("", "nightmare.dzi", 1, true));
		textures.add(new Texture("", "volador2.dzi", 1, true));
		textures.add(new Texture("", "lightwave2.dzi", 1, true));
		textures.add(new Texture("", "bomber2.dzi", 1, true));
		textures.add(new Texture("", "pajaro.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "asteroidrojo.dzi", 1, true));
		textures.add(new Texture("", "asteroidroca1.dzi", 1, true));
		textures.add(new Texture("", "asteroidroca2.dzi", 1, true));
		textures.add(new Texture("", "comet.dzi", 1, true));
		textures.add(new Texture("", "asteroid3.dzi", 1, true));
		textures.add(new Texture("", "nube.dzi", 1, true));
		textures.add(new Texture("", "nube2.dzi", 1, true));
		textures.add(new Texture("", "nube3.dzi", 1, true));

		// Items
		textures.add(new Texture("", "n0.dzi", 0, true));
		// Index 31; n0 above is 30 and digits run to n9 at 39, which printNums relies on.
		textures.add(new Texture("", "n1.dzi", 0, true));
		textures.add(new Texture("", "n2.dzi", 0, true));
		textures.add(new Texture("", "n3.dzi", 0, true));
		textures.add(new Texture("", "n4.dzi", 0, true));
		textures.add(new Texture("", "n5.dzi", 0, true));
		textures.add(new Texture("", "n6.dzi", 0, true));
		textures.add(new Texture("", "n7.dzi", 0, true));
		textures.add(new Texture("", "n8.dzi", 0, true));
		textures.add(new Texture("", "n9.dzi", 0, true));
		textures.add(new Texture("", "newlife.dzi", 0, true));
		textures.add(new Texture("", "rapidfire.dzi", 0, true));
		textures.add(new Texture("", "triplefire.dzi", 0, true));
		textures.add(new Texture("", "laserfire.dzi", 0, true));
		textures.add(new Texture("", "optionitem.dzi", 0, true));
		textures.add(new Texture("", "shield.dzi", 0, true));
		textures.add(new Texture("", "missilefire.dzi", 0, true));
		textures.add(new Texture("", "premio1.dzi", 0, true));
		textures.add(new Texture("", "premio2.dzi", 0, true));
		textures.add(new Texture("", "premio3.dzi", 0, true));
		textures.add(new Texture("", "premio4.dzi", 0, true));
		textures.add(new Texture("", "nukeitem.dzi", 0, true));
		textures.add(new Texture("", "diamond.dzi", 1, true));
		textures.add(new Texture("", "ruby.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "ojo.dzi", 1, true));

		// Balas
		textures.add(new Texture("", "bullet1.dzi", 0, true));
		// Index 57; bullet1 above is 56, and the shots group runs to the dummy at 72.
		textures.add(new Texture("", "missile1.dzi", 0, true));
		textures.add(new Texture("", "wave.dzi", 0, true));
		textures.add(new Texture("", "bullet4.dzi", 0, true));
		textures.add(new Texture("", "laser.dzi", 0, true));
		textures.add(new Texture("", "laser2.dzi", 0, true));
		textures.add(new Texture("", "halo.dzi", 0, true));
		textures.add(new Texture("", "impact1.dzi", 1, true));
		textures.add(new Texture("", "impact2.dzi", 1, true));
		textures.add(new Texture("", "impact3.dzi", 1, true));
		textures.add(new Texture("", "halo2.dzi", 0, true));
		textures.add(new Texture("", "asteroidfuego.dzi", 1, true));
		textures.add(new Texture("", "bullet5.dzi", 0, true));
		textures.add(new Texture("", "laser3.dzi", 0, true));
		textures.add(new Texture("", "nuke.dzi", 0, true));
		textures.add(new Texture("", "nukeonda.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));

		// Botones
		textures.add(new Texture("", "boton1.png", 0, false));
		// Index 74, the pressed nuke button; boton1 above is 73. These two are loaded as PNG with
		// false as the last argument.
		textures.add(new Texture("", "boton2.png", 0, false));

		// Paneles
		textures.add(new Texture("", "navex.dzi", 0, true));
		// Index 76; navex above is 75, matching PANEL_NAVEX and PANEL_NUKEX.
		textures.add(new Texture("", "nukex.dzi", 0, true));

		// EXPLOSIONES
		textures.add(new Texture("", "explosion0.dzi", 1, true));
		// Index 78; explosion0 above is 77 and explosions run to 92.
		textures.add(new Texture("", "explosion1.dzi", 1, true));
		textures.add(new Texture("", "explosion2.dzi", 1, true));
		textures.add(new Texture("", "explosion3.dzi", 1, true));
		textures.add(new Texture("", "explosion4.dzi", 1, true));
		textures.add(new Texture("", "explosion5.dzi", 1, true));
		textures.add(new Texture("", "explosion6.dzi", 1, true));
		textures.add(new Texture("", "explosion7.dzi", 1, true));
		textures.add(new Texture("", "explosion8.dzi", 1, true));
		textures.add(new Texture("", "explosion9.dzi", 1, true));
		textures.add(new Texture("", "explosion10.dzi", 1, true));
		textures.add(new Texture("", "explosion11.dzi", 1, true));
		textures.add(new Texture("", "explosion12.dzi", 1, true));
		textures.add(new Texture("", "explosion13.dzi", 1, true));
		textures.add(new Texture("", "explosion14.dzi", 1, true));
		textures.add(new Texture("", "explosion15.dzi", 1, true));
		// Dummy entries 93 to 119 keep the boss textures starting at 120.
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		textures.add(new Texture("", "dummy.dzi", 1, true));
		// Finales
		textures.add(new Texture("", "finalboss1.dzi", 0, true));
		// Index 121; finalboss1 above is 120 and finalboss6 is 125.
		textures.add(new Texture("", "finalboss2.dzi", 0, true));
		textures.add(new Texture("", "finalboss3.dzi", 0, true));
		textures.add(new Texture("", "finalboss4.dzi", 0, true));
		textures.add(new Texture("", "finalboss5.dzi", 0, true));
		textures.add(new Texture("", "finalboss6.dzi", 0, true));

		// Dummy entries 126 to 137 and then four more, 138 to 141, so that gameover lands at 142.
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));
		textures.add(new Texture("", "dummy.dzi", 0, true));

		for (int i = 0; i < 4; i++) {
			textures.add(new Texture("", "dummy.dzi", 0, true));
		}

		// Game over
		textures.add(new Texture("", "gameover.dzi", 0, true));

		// Screens
		textures.add(new Texture("", "texto1_2.dzi", 0, true));
		// Index 144; gameover is 142 and texto1_2 is 143, so each intro picture sits at 143 plus
		// (nivel - 1) / 2.
		textures.add(new Texture("", "texto3_4.dzi", 0, true));
		textures.add(new Texture("", "texto5_6.dzi", 0, true));
		textures.add(new Texture("", "texto7_8.dzi", 0, true));
		textures.add(new Texture("", "texto9_10.dzi", 0, true));
		textures.add(new Texture("", "texto11_12.dzi", 0, true));
		// Index 149, the last common entry; onDrawFrame waits for the list to pass 149 entries.
		textures.add(new Texture("", "textogameover.dzi", 0, true));

	}

	/**
	 * Opens the private AMEDataGame preferences on first use; every getter and setter below calls
	 * this first.
	 */
	private void checkPreferences() {
		// Referenciamos nuestro fichero XML.
		if (preferences == null) {
			preferences = getSharedPreferences("AMEDataGame", MODE_PRIVATE);
		}
	}

	public boolean isSound() {
		checkPreferences();
		// Sound effects are on unless the preference says otherwise.
		return preferences.getBoolean("sound", true);
	}

	public boolean isMusic() {
		checkPreferences();
		return preferences.getBoolean("music", true);
	}

	public boolean isFlip() {
		checkPreferences();
		return preferences.getBoolean("flip", false);
	}

	public int getDificulty() {
		checkPreferences();
		// Difficulty defaults to 1 and is copied into dificultad by go.
		return preferences.getInt("dificultad", 1);
	}

	public int getSense() {
		checkPreferences();
		// Sense level defaults to 6, which go maps to a sensi of 2.5.
		return preferences.getInt("sense", 6);
	}

	public boolean isTilt() {
		checkPreferences();
		return preferences.getBoolean("tiltcontrol", false);
	}

	public void setTilt(boolean tilt) {
		checkPreferences();
		Editor editor = preferences.edit();
		editor.putBoolean("tiltcontrol", tilt);
		// commit writes the change synchronously before returning.
		editor.commit();
	}

	/**
	 * Called with setPuntos when a finished game closes, storing the level reached.
	 */
	public void setNivel(int nivel) {
		checkPreferences();
		Editor editor = preferences.edit();
		editor.putInt("nivel", nivel);
		editor.commit();
	}

	public void setPuntos(int puntos) {
		checkPreferences();
		Editor editor = preferences.edit();
		editor.putInt("puntos", puntos);
		editor.commit();
	}

	public int getQuality() {
		checkPreferences();
		// Defaults to 3, which still shows clouds; determineGraphicSupport stores 2 or 4 on the
		// first run.
		return preferences.getInt("quality", 3);
	}

	public void setQuality(int qua) {
		checkPreferences();
		Editor editor = preferences.edit();
		editor.putInt("quality", qua);
		editor.commit();
	}

	public boolean isOldSchool() {
		checkPreferences();
		// Defaults to true, which makes every level change reset the ship with false.
		return preferences.getBoolean("oldschool", true);
	}

	public void setOldSchool(boolean oldschool) {
		checkPreferences();
		Editor editor = preferences.edit();
		editor.putBoolean("oldschool", oldschool);
		editor.commit();
	}

	public int getInicNivel() {
		checkPreferences();
		// Level a new game starts at, default 1.
		return preferences.getInt("inicnivel", 1);
	}

	public boolean isPrimeraVezQuality() {
		checkPreferences();
		// True until determineGraphicSupport has chosen and stored a quality level.
		return preferences.getBoolean("primeraquality", true);
	}

	public void setPrimeraVezQuality(boolean primera) {
		checkPreferences();
		Editor editor = preferences.edit();
		editor.putBoolean("primeraquality", primera);
		editor.commit();
	}

	// Move events are only forwarded once the touch delay has passed
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean hecho = false;
		if (ev.getAction() != MotionEvent.ACTION_MOVE) {
			hecho = true;
			super.dispatchTouchEvent(ev);
		}
		long now = System.currentTimeMillis();
		if (mLastTime <= now) {
			if (!hecho)
				super.dispatchTouchEvent(ev);
		}

		return true;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int actionCode;
		if(zee==false || pulso==true){
			actionCode = event.getAction() & MotionEvent.ACTION_MASK;
			switch (actionCode) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				// Any pointer going down in the bottom-left 100 by 100 virtual area deploys a nuke
				// and lights the button for 10 ticks. Touch y counts from the top, so with alto
				// 800 and ratioh 1 the area is y at least 700.
				for (int i = 0; i < event.getPointerCount(); i++) {
					if ((event.getX(i) <= 100f * ratiow)
							&& (event.getY(i) >= alto - 100f * ratioh)) {

						
						nave.deployNuke();
						contboton=10;
						
					}
				}
				// Any press clears the message screen flag, so the first tap after an intro or end
				// screen resumes play or lets gameLoop close the finished game.
				Starship.pulso = false;
				break;

			case MotionEvent.ACTION_MOVE:
				// Without tilt, dragging outside the button sets the target, turning screen y into
				// GL y measured from the bottom and lifting it 70 virtual units above the finger.
				// Example: alto 800, ratioh 1, rawY 600 gives yd 270.
				if(tilt==false){
					if ((event.getRawX() <= 100f * ratiow)
							&& (event.getRawY() >= alto - 100f * ratioh)) {

					} else {
						xd = event.getRawX();
						yd = alto - event.getRawY() + 70 * ratioh;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// Releasing the finger without tilt clears both the touch target and any leftover
				// tilt offset.
				if(tilt==false){
					xd = 0;
					yd = 0;
					xx = 0;
					yy = 0;
				}
				break;
			}

			
			// Starts the move-event hold-off checked by dispatchTouchEvent.
			mLastTime = System.currentTimeMillis() + TIME_DELAY;
		}
		
		return true;
	}
	
	/**
	 * Handles the license verdict. Only allow starts the game; a refusal or an error only shows a
	 * toast and leaves the activity without a game view.
	 */
	private class MyLicenseCheckerCallback implements LicenseCheckerCallback {
		public void allow() {
			if (isFinishing()) {
				// Don't update UI if Activity is finishing.
				return;
			}
			
			// The dialog was already dismissed in onStart; go is posted so that it runs on the
			// handler's thread.
			progressDialog.dismiss();
			
			// Should allow user access.
			mHandler.post(new Runnable() {
				public void run() {
					go(stateSaved);
				}
			});
		}

		/**
		 * The dialog dismissal and the toast are posted to the handler's thread; go is never
		 * called, so no game starts.
		 */
		public void dontAllow() {
			if (isFinishing()) {
				// Don't update UI if Activity is finishing.
				return;
			}
			mHandler.post(new Runnable() {
				public void run() {
					progressDialog.dismiss();
					Toast toast = Toast.makeText(
							getApplicationContext(),
							"The key is not valid.",
							Toast.LENGTH_SHORT);
					toast.show();
				}
			});
		}

		/**
		 * Any licensing error is handled the same way as a refusal.
		 */
		public void applicationError(ApplicationErrorCode errorCode) {
			dontAllow();
		}
	}

	@Override
	public void batteryUpdate(BatteryEvent event) {

	}

	@Override
	public void connected(ControllerEvent event) {
		event.getController().getConfiguration();
	}

	@Override
	public void disconnected(DisconnectEvent event) {
		event.isUnexpected();
	}

	@Override
	public void buttonPressed(ButtonEvent e) {
		e.getButtonID();
		int gameAction = e.getButtonGameAction();
		switch (gameAction) {
	        case 5:
	        	if (Starship.pulso == false) {
	        		nave.deployNuke();
				}
				Starship.pulso = false;
	            break;
	        case 7:
				finish();
	            break;
	        default:
	            break;
		}
	}

	@Override
	public void buttonReleased(ButtonEvent e) {
		
	}

	@Override
	public void joystickMoved(JoystickEvent e) {
		 int stickX = e.getScaledX(-9, 9);
		 int stickY = e.getScaledY(-9, 9);
		 xd = stickX;
		 yd = stickY * -1;
	}
	
	/**
	 * Controller mode is off unless the zeemote preference is set; onResume and go read it.
	 */
	public boolean isZeemote(){
		checkPreferences();
		return preferences.getBoolean("zeemote", false);
	}
}
