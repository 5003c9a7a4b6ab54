package drowning.zebra.allmyenemiespriv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.widget.Button;

import com.zeemote.zc.event.ButtonEvent;

import glhost.GLHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's course: a new game, lives, game over, level to level, the end, pause and
 * resume, sound, music and quality.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest extends Partida {

	private SharedPreferences guardadas() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("AMEDataGame", 0);
	}

	@Test
	public void aNewGameShowsTheLevelScreenUntilATapThenLoadsAndPlays() {
		abreJuego();
		assertTrue(frame().contains(textura(143)));
		// Five steps with no tap leave the scroll at 0: the level waits on its screen.
		pasos(5);
		assertEquals(0f, Starship.level.scrolly, 0);

		toca(MotionEvent.ACTION_DOWN, 240, 400);
		frame();
		assertEquals("Loading", ShadowToast.getTextOfLatestToast());
		pasos(10);
		// Ten steps at 2 units per step give a scroll of 20.
		assertEquals(20f, Starship.level.scrolly, 0);
		assertEquals(3, Starship.vidas);
		assertEquals(0, Starship.puntos);
		assertEquals(1, Starship.nivel);
	}

	@Test
	public void inOldschoolAHitBlowsTheShipUpAndTheLevelStartsAgainWithALifeLess() {
		empieza();
		enemigos();
		Nave nave = Starship.nave;
		nave.triplefire = true;
		Level antes = Starship.level;
		balaEnLaNave();
		pasos(1);
		// The hit starts the death countdown; 68 more steps take it from 69 to 0, and only then is
		// the life taken.
		assertEquals(69, nave.deadcont);
		assertEquals(3, Starship.vidas);
		pasos(68);
		assertEquals(2, Starship.vidas);
		assertEquals(0, nave.deadcont);
		// A new level object means the level starts over rather than carrying on.
		assertNotSame(antes, Starship.level);
		assertFalse(nave.triplefire);
		ShadowToast.reset();
		frame();
		assertEquals("Loading", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gameOverShowsItsPictureThenATapSavesAndClosesAndMenuClosesToo() {
		empieza();
		enemigos();
		Starship.vidas = 0;
		balaEnLaNave();
		pasos(70);
		assertTrue(frame().contains(textura(142)));
		Starship.puntos = 1234;
		toca(MotionEvent.ACTION_DOWN, 240, 400);
		pasos(1);
		assertEquals(1, guardadas().getInt("nivel", 0));
		assertEquals(1234, guardadas().getInt("puntos", 0));
		assertTrue(juego.isFinishing());

		// The game left without setting Menu.resumido, so Menu closes itself when brought back.
		pantalla.pause().stop().destroy();
		assertFalse(Menu.resumido);
		menu.restart();
		assertTrue(menu.get().isFinishing());
	}

	@Test
	public void anOddLevelShowsItsScreenFirstAndClearsTheWeaponsWithoutOldschool() {
		prefs().putInt("inicnivel", 2).putBoolean("oldschool", false).commit();
		empieza();
		enemigos();
		Starship.nave.triplefire = true;
		Starship.level.scrolly = 8800;
		// Scroll 8800 is the end of level 2, so one step moves on to level 3, an odd level, which
		// shows its screen again.
		pasos(1);
		assertEquals(3, Starship.nivel);
		assertFalse(Starship.nave.triplefire);
		assertTrue(frame().contains(textura(144)));
		pasos(5);
		assertEquals(0f, Starship.level.scrolly, 0);
		toca(MotionEvent.ACTION_DOWN, 240, 400);
		frame();
		pasos(1);
		// After the tap, the frame and one step, the scroll is back at 2 from 0.
		assertEquals(2f, Starship.level.scrolly, 0);
	}

	@Test
	public void finishingLevelTwelveShowsTheEndThenSavesAndCloses() {
		prefs().putInt("inicnivel", 12).commit();
		empieza();
		enemigos();
		Starship.level.scrolly = 8800;
		pasos(1);
		// Ending level 12 picks message type 2, whose picture is texture 149.
		assertEquals(2, Starship.tipoMensaje);
		assertTrue(frame().contains(textura(149)));
		toca(MotionEvent.ACTION_DOWN, 240, 400);
		pasos(1);
		assertEquals(12, guardadas().getInt("nivel", 0));
		assertTrue(juego.isFinishing());
	}

	@Test
	public void leavingTheGameByThePadSavesItAndMenuOffersToResumeItOnTheSameLevel() {
		prefs().putBoolean("zeemote", true).commit();
		empieza();
		pasos(20);
		Level nivel = Starship.level;
		float scrolly = nivel.scrolly;
		Starship.puntos = 1234;
		// A pad button event that leaves the game, with the progress saved.
		Menu.controller.buttonListeners.get(0).buttonPressed(new ButtonEvent(Menu.controller, 4, 7));
		assertTrue(juego.isFinishing());
		pantalla.pause();
		// Pausing after leaving marks the game as resumable for Menu.
		assertTrue(Menu.resumido);

		// what a new process would hold
		Starship.vidas = Starship.puntos = Starship.nivel = 0;
		// Menu must not start the game by itself now, but show the Resume button instead.
		menu.restart().resume();
		assertNull(shadowOf(menu.get()).getNextStartedActivity());
		assertFalse(menu.get().isFinishing());
		Button reanudar = menu.get().findViewById(R.id.reanudar);
		assertEquals("Resume", reanudar.getText().toString());
		reanudar.performClick();
		assertFalse(Menu.resumido);
		Intent intent = shadowOf(menu.get()).getNextStartedActivity();
		abre(intent);
		assertNotNull(Starship.counter); // no licence check: the game went on
		assertEquals(3, Starship.vidas);
		assertEquals(1234, Starship.puntos);
		assertEquals(1, Starship.nivel);
		juego.onSurfaceCreated(GL, null);
		juego.onSurfaceChanged(GL, 480, 800);
		frame();
		assertEquals("Resumed", ShadowToast.getTextOfLatestToast());
		// The same level object and scroll come back, so play continues from where it was left.
		assertSame(nivel, Starship.level);
		assertEquals(scrolly, Starship.level.scrolly, 0);
		pasos(1);
		assertEquals(scrolly + 2, Starship.level.scrolly, 0);
	}

	@Test
	public void theLevelsMusicPlaysAndOnEvenLevelsTheBossMusicAfterIt() {
		// Music lasts 100 ms, so the level tune ends within five steps of 30 ms (150 ms) and the
		// boss tune for even level 2 follows it.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
		prefs().putInt("inicnivel", 2).commit();
		empieza();
		assertTrue(Starship.mediap_nivel.isPlaying());
		assertFalse(Starship.mediap_fb.isPlaying());
		pasos(5);
		assertFalse(Starship.mediap_nivel.isPlaying());
		assertTrue(Starship.mediap_fb.isPlaying());
	}

	@Test
	public void withSoundOffNoSoundPoolIsMadeAndTheGamePlaysOn() {
		prefs().putBoolean("sound", false).commit();
		empieza();
		enemigos();
		item(Starship.ITEM_RAPIDFIRE);
		// A tap in the lower left spends a nuke, taking the count from 3 to 2, and the game must
		// go on without a sound manager.
		toca(MotionEvent.ACTION_DOWN, 50, 750);
		pasos(1);
		assertNull(Starship.mSoundManager);
		assertTrue(Starship.nave.rapidfire);
		assertEquals(2, Starship.nave.numbernukes);
	}

	@Test
	public void theFirstRunTakesTheQualityFromTheRendererAndOnlyHighQualityDrawsClouds() {
		GLHost.renderer = "PixelFlinger";
		empieza();
		assertEquals(2, guardadas().getInt("quality", 0));
		enemigos();
		Starship.level.scrolly = 1000;
		pasos(1);
		assertFalse(frame().contains(textura(Starship.ADORNO_NUBE1)));
		// Quality is read when the frame is drawn, so no step is needed before the clouds show.
		Starship.quality = 4;
		assertTrue(frame().contains(textura(Starship.ADORNO_NUBE1)));
	}
}
