/*
 * Tests the running level: its scroll up to the end and the switch to the next level, which must
 * wait for a frame being drawn on another thread; bullets and a nuke against enemies; items
 * dropped by points and by timers and cleared when off screen; and each kind of enemy shot against
 * the ship, with and without a shield. Oldschool is turned off where a hit must not restart the
 * level.
 */
package drowning.zebra.allmyenemiespriv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import drowning.zebra.enemies.Asteroid;
import drowning.zebra.enemies.Nightmare;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The running level: its scroll and end, hits on enemies, items and the enemies' shots.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelTest extends Partida {

	@Test
	public void aLevelScrollsToItsEndAndTheGameMovesOn() {
		empieza();
		enemigos();
		Level primero = Starship.level;
		primero.scrolly = 8790;
		Starship.nave.x = 100;
		// At 2 units per step, four steps take 8790 to 8798, and the fifth reaches 8800, the end.
		pasos(4);
		assertFalse(primero.acabado());
		assertEquals(1, Starship.nivel);
		pasos(1);
		assertEquals(8800f, primero.getScrolly(), 0);
		assertEquals(2, Starship.nivel);
		assertNotSame(primero, Starship.level);
		// The ship goes back to its starting place, (240, 300), on the new level.
		assertEquals(240f, Starship.nave.x, 0);
		assertEquals(300f, Starship.nave.y, 0);
	}

	@Test
	public void theNextLevelWaitsForTheFrameBeingDrawn() throws Exception {
		empieza();
		enemigos();
		Level primero = Starship.level;
		primero.scrolly = 8800;
		CountDownLatch dibujando = new CountDownLatch(1);
		Level[] visto = new Level[1];
		// the GL thread's frame, held at its first call for half a second
		GL10 lento = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> {
					// Only the first GL call sleeps, so the frame is held while the step below
					// runs on the test thread.
					if (dibujando.getCount() > 0) {
						dibujando.countDown();
						Thread.sleep(500);
						visto[0] = Starship.level;
					}
					return method.invoke(GL, args);
				});
		Thread gl = new Thread(() -> juego.onDrawFrame(lento));
		gl.start();
		assertTrue(dibujando.await(5, TimeUnit.SECONDS));
		pasos(1); // the level ends and the next one is made
		gl.join();
		// After the sleep, the frame still saw the old level, so the switch waited for the drawing
		// to end.
		assertSame(primero, visto[0]);
		assertNotSame(primero, Starship.level);
	}

	@Test
	public void anEnemyHitByBulletsLosesLifeThenDiesWithItsPointsItemAndExplosion() {
		empieza();
		Nightmare pesadilla = new Nightmare(240, Starship.level.scrolly + 700);
		enemigos(pesadilla);
		Starship.nave.rapidfire = true;
		boolean herida = false;
		for (int i = 0; i < 80 && Starship.puntos == 0; i++) {
			pasos(1);
			// Records that some step saw the Nightmare's life between 1 and 4: hit, but not yet
			// dead.
			herida |= pesadilla.getLife() > 0 && pesadilla.getLife() < 5;
		}
		assertTrue(herida);
		assertFalse(pesadilla.isActivo());
		assertEquals(300, Starship.puntos);
		Level l = Starship.level;
		assertEquals(Starship.ITEM_PREMIO3, l.items[l.nitems - 1].getDibujo());
		assertTrue(l.explosions[0].isActivo());
		// The dead enemy is moved off screen to x -100.
		assertEquals(-100f, pesadilla.getX(), 0);
	}

	@Test
	public void aNukesBlastKillsTheEnemiesInItsRadiusOnly() {
		empieza();
		float s0 = Starship.level.scrolly;
		// the nuke goes off 435 above the ship, at (240, s0 + 735)
		Asteroid cerca = new Asteroid(300, s0 + 765, 270, 0);
		// cerca is about 67 from the blast (60 across, 30 up), and lejos about 297 (220 across,
		// 200 down); speed 0 keeps both still.
		Asteroid lejos = new Asteroid(460, s0 + 535, 270, 0);
		enemigos(lejos, cerca);
		toca(MotionEvent.ACTION_DOWN, 50, 750);
		pasos(45);
		assertFalse(cerca.isActivo());
		assertTrue(lejos.isActivo());
	}

	@Test
	public void powerUpsDropInOrderAsPointsGrowTheShieldAgainOnceLostAndNukesAndLivesInTime() {
		empieza();
		enemigos();
		Level l = Starship.level;
		Starship.puntos_items = 1500;
		pasos(3);
		assertEquals(1, l.nitems);
		// Dropped 780 above the screen's bottom and already moved 4 down.
		assertEquals(l.scrolly + 780 - 4, l.items[0].getY(), 0);
		Starship.puntos_items = 8000;
		pasos(8);
		int[] orden = { 41, 42, 44, 46, 44, 44, 44, 45 };
		for (int i = 0; i < 8; i++)
			assertEquals(orden[i], l.items[i].getDibujo());
		pasos(1);
		// A ninth step with no more points drops nothing new.
		assertEquals(8, l.nitems);
		// Setting pauta_items[7] to 2 is what lets the shield drop again.
		Starship.pauta_items[7] = 2;
		pasos(1);
		assertEquals(Starship.ITEM_SHIELD, l.items[8].getDibujo());
		// a nuke and a life every so many steps
		Starship.contnukeitem = Level.PASOS_NUKE - 1;
		Starship.contlifeitem = Level.PASOS_VIDA - 1;
		pasos(1);
		assertEquals(Starship.ITEM_NUKE, l.items[9].getDibujo());
		assertEquals(Starship.ITEM_NEWLIFE, l.items[10].getDibujo());
	}

	@Test
	public void itemsThatScrollOffTheScreenAreRemoved() {
		empieza();
		enemigos();
		Level l = Starship.level;
		l.scrolly = 1000;
		item(Starship.ITEM_RUBY);
		// 40 below the screen's bottom, so the ruby goes and the diamond moves down into slot 0.
		l.items[0].setY(l.scrolly - 40);
		item(Starship.ITEM_DIAMOND);
		l.items[1].setX(60);
		pasos(1);
		assertEquals(1, l.nitems);
		assertEquals(Starship.ITEM_DIAMOND, l.items[0].getDibujo());
	}

	@Test
	public void eachKindOfEnemyShotHitsTheShipOrSpendsItsShield() {
		prefs().putBoolean("oldschool", false).commit();
		empieza();
		enemigos();
		Level l = Starship.level;
		// Each shot sits 2 above the ship at speed 0, so the next step is a hit.
		l.bullets[0].lanza(240, 302 + l.scrolly, 270, 0);
		l.nbullets = 1;
		golpe();
		assertEquals(0, l.nbullets);
		l.lasers[0].lanza(240, 302 + l.scrolly, 270, 0);
		l.nlasers = 1;
		golpe();
		l.plasmas[0].lanza(240, 302 + l.scrolly, 270, 0);
		l.nplasmas = 1;
		golpe();
		l.rayos[0].lanza(240, 302 + l.scrolly, 270, 0);
		l.nrayos = 1;
		golpe();
		l.missis[0].lanza(240, 302 + l.scrolly, 270, 0);
		l.nmissis = 1;
		golpe();
		l.halos[0].lanza(240, 302 + l.scrolly, 270, 0);
		l.nhalos = 1;
		golpe();
		// Waves and rocks are placed through their fields, not through lanza.
		l.waves[0].x = l.rocks[0].x = 240;
		l.waves[0].y = l.rocks[0].y = 302 + l.scrolly;
		l.waves[0].v = l.rocks[0].v = 0;
		l.nwaves = 1;
		golpe();
		l.rocks[0].y = 302 + l.scrolly;
		l.nrocks = 1;
		golpe();
		assertEquals(0, l.nlasers + l.nplasmas + l.nrayos + l.nmissis + l.nhalos + l.nwaves + l.nrocks);

		Starship.vidas = 3;
		Starship.nave.shield = true;
		l.bullets[0].lanza(240, 302 + l.scrolly, 270, 0);
		l.nbullets = 1;
		Starship.nave.safecont = 0;
		pasos(1);
		assertEquals(3, Starship.vidas);
		assertFalse(Starship.nave.shield);
		// Losing the shield sets pauta_items[7] back to 2, the value that made the shield drop
		// again above.
		assertEquals(2, Starship.pauta_items[7]);
	}

	/** A life lost at once, and the ship back at its start, safe */
	private void golpe() {
		Starship.vidas = 3;
		// safecont 0 lets the hit count; afterwards, 70 steps of safety follow.
		Starship.nave.safecont = 0;
		pasos(1);
		assertEquals(2, Starship.vidas);
		assertEquals(70, Starship.nave.safecont);
	}
}
