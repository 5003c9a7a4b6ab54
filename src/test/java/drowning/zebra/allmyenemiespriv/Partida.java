package drowning.zebra.allmyenemiespriv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;

import drowning.zebra.enemies.Enemy;

import glhost.GLHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the program as it is joined: Menu opens Starship behind the licence, the test calls
 * go(false) itself, as a try would, and plays the GL thread's part with the GL stand-in.
 */
abstract class Partida {
	static final GL10 GL = GLHost.gl();

	ActivityController<Menu> menu;
	ActivityController<Starship> pantalla;
	Starship juego;

	@Before
	public void anfitrion() {
		// the device has the sound files, a minute long (the host's looping playback piles up
		// its events on every turn, so the looping boss music must not turn in a test)
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		GLHost.renderer = "GL stand-in";
		Starship.mSoundManager = null;
		Menu.resumido = false;
		Starship.xd = Starship.yd = Starship.xx = Starship.yy = 0;
	}

	SharedPreferences.Editor prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("AMEDataGame", 0).edit();
	}

	void abre(Intent intent) {
		pantalla = Robolectric.buildActivity(Starship.class, intent).setup();
		juego = pantalla.get();
	}

	/** Menu opens the game; go(false), the first ticks, then the GL surface: the level screen shows */
	void abreJuego() {
		menu = Robolectric.buildActivity(Menu.class).setup();
		abre(shadowOf(menu.get()).getNextStartedActivity());
		menu.pause().stop();
		juego.go(false);
		pasos(1);
		juego.onSurfaceCreated(GL, null);
		juego.onSurfaceChanged(GL, 480, 800);
	}

	/** A new game up to the loading frame, after the tap on the level screen */
	void empieza() {
		abreJuego();
		frame();
		toca(MotionEvent.ACTION_DOWN, 240, 400);
		frame();
	}

	void pasos(int n) {
		for (int i = 0; i < n; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
	}

	/** One frame; the texture names that it bound */
	List<Integer> frame() {
		GLHost.bound.clear();
		juego.onDrawFrame(GL);
		return new ArrayList<Integer>(GLHost.bound);
	}

	int textura(int i) {
		return Starship.textures.get(i).texture[0];
	}

	void toca(int accion, float x, float y) {
		juego.onTouch(null, MotionEvent.obtain(0, 0, accion, x, y, 0));
	}

	/** An enemy bullet on the ship, standing still */
	void balaEnLaNave() {
		Level l = Starship.level;
		l.bullets[0].lanza(Starship.nave.x, Starship.nave.y + 2 + l.scrolly, 270, 0);
		l.nbullets = 1;
	}

	/** The level's roster replaced by these enemies */
	void enemigos(Enemy... lista) {
		Starship.level.enemies = lista;
		Starship.level.inde = 0;
		Starship.level.inue = -1;
	}

	/** An item of this kind where the ship is */
	void item(int dibujo) {
		Level l = Starship.level;
		l.items[l.nitems].setActivo(true);
		l.items[l.nitems].setX(Starship.nave.x);
		l.items[l.nitems].setY(Starship.nave.y + l.scrolly);
		l.items[l.nitems++].setDibujo(dibujo);
	}
}
