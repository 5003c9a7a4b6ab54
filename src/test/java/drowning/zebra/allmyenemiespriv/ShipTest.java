/*
 * Drives a started game through the Partida helpers and checks the ship against fixed numbers:
 * bullet and missile counts and speeds, an option's offset and laser pool, touch dragging, the
 * nuke button, and the Zeemote pad's stick. Each test calls empieza and then enemigos before it
 * reads Starship.nave, and the tests read state held statically on Starship and Menu.
 */
package drowning.zebra.allmyenemiespriv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.zeemote.zc.event.ButtonEvent;
import com.zeemote.zc.event.JoystickEvent;

import drowning.zebra.enemies.Enemy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ship's side: its shots, the options and the controls that move it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShipTest extends Partida {

	@Test
	public void firesBulletsUpwardThreeWithTripleFireAndMissilePairs() {
		empieza();
		enemigos();
		Nave nave = Starship.nave;
		pasos(1);
		assertEquals(1, nave.nbullets);
		assertEquals(90f, nave.bullets[0].getAngulo(), 0);
		float y = nave.bullets[0].getY();
		pasos(1);
		// One more pasos call moves the bullet at angle 90 by 20 in y; the 0.01 tolerance absorbs
		// float error.
		assertEquals(y + 20, nave.bullets[0].getY(), 0.01);

		item(Starship.ITEM_TRIPLEFIRE);
		item(Starship.ITEM_MISSILEFIRE);
		pasos(8);
		int antes = nave.nbullets;
		pasos(1); // the next volley
		assertEquals(antes + 3, nave.nbullets);

		pasos(5);
		assertEquals(2, nave.nmissiles);
		pasos(14);
		assertEquals(2, nave.nmissiles);
		// Missiles come in pairs: the count stays at 2 through the 14 calls after the first pair,
		// and the next call adds the second pair, giving 4.
		pasos(1);
		assertEquals(4, nave.nmissiles);
	}

	@Test
	public void anOptionFollowsTheShipAndItsLasersStepOncePerStep() {
		empieza();
		enemigos();
		Nave nave = Starship.nave;
		item(Starship.ITEM_OPTION);
		pasos(1);
		Option opcion = nave.options[0];
		assertTrue(opcion.isActivo());
		// The option's place is the ship's x less 40 and the ship's y less 5.
		assertEquals(nave.x - 40, opcion.x, 0);
		assertEquals(nave.y - 5, opcion.y, 0);

		pasos(31);
		assertEquals(2, opcion.nlasers);
		float y0 = opcion.lasers[0].getY();
		float y1 = opcion.lasers[1].getY();
		pasos(1);
		assertEquals(y0 + 20, opcion.lasers[0].getY(), 0.01);
		assertEquals(y1 + 20, opcion.lasers[1].getY(), 0.01);

		// the lasers leave their pool once off screen, so it never fills
		pasos(100);
		assertTrue(opcion.nlasers <= 2);

		toca(MotionEvent.ACTION_MOVE, 400, 700);
		pasos(3);
		assertEquals(nave.x - 40, opcion.x, 0);
	}

	@Test
	public void aTouchDragsTheShipTowardTheFingerAndReleasingStopsIt() {
		empieza();
		enemigos();
		Nave nave = Starship.nave;
		toca(MotionEvent.ACTION_MOVE, 400, 700); // target (400, 170)
		float x = nave.x, y = nave.y;
		pasos(1);
		// The first call moves x up and y down by at most 12 each; after 60 more calls the ship is
		// within 1 of the target.
		assertTrue(nave.x > x && nave.x - x <= 12);
		assertTrue(nave.y < y && y - nave.y <= 12);
		pasos(60);
		assertEquals(400, nave.x, 1);
		assertEquals(170, nave.y, 1);

		toca(MotionEvent.ACTION_MOVE, 100, 300);
		pasos(2);
		toca(MotionEvent.ACTION_UP, 100, 300);
		x = nave.x;
		pasos(5);
		// After ACTION_UP, five more calls leave x exactly unchanged.
		assertEquals(x, nave.x, 0);
	}

	@Test
	public void theNukeButtonSpendsANukeAndLightsForTenSteps() {
		empieza();
		enemigos();
		toca(MotionEvent.ACTION_DOWN, 50, 750);
		assertEquals(2, Starship.nave.numbernukes);
		assertTrue(frame().contains(textura(74)));
		pasos(10);
		assertTrue(frame().contains(textura(73)));
	}

	@Test
	public void thePadsStickMovesTheShipAndButtonFiveSpendsANuke() {
		prefs().putBoolean("zeemote", true).commit();
		empieza();
		enemigos();
		Nave nave = Starship.nave;
		Menu.controller.joystickListeners.get(0).joystickMoved(
				new JoystickEvent(Menu.controller, 100, -100));
		float x = nave.x, y = nave.y;
		pasos(2);
		// A raw reading of (100, -100) adds 18 to both x and y over the two calls, so a raw y of
		// -100 raises the ship's y.
		assertEquals(x + 18, nave.x, 0.01);
		assertEquals(y + 18, nave.y, 0.01);

		Menu.controller.buttonListeners.get(0).buttonPressed(
				new ButtonEvent(Menu.controller, 1, 5));
		assertEquals(2, nave.numbernukes);
	}
}
