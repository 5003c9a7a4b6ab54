/*
 * Tests each kind of enemy by emptying the level's roster down to that enemy and stepping the
 * game. primero puts an enemy from the roster just on screen, and jefe puts a level's boss at the
 * end of the scroll and records, for each kind of enemy shot, the most in flight at any one time.
 * Those counts show which weapons each boss uses, and the level 12 boss's big laser is checked
 * against ship positions directly and then in play.
 */
package drowning.zebra.allmyenemiespriv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import drowning.zebra.enemies.Asteroid;
import drowning.zebra.enemies.Enemy;
import drowning.zebra.enemies.FinalBoss2;
import drowning.zebra.enemies.FinalBoss52;
import drowning.zebra.enemies.FinalBoss6;
import drowning.zebra.enemies.Nightmare;
import drowning.zebra.weapons.Biglaser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The enemies of each level's roster: how they move and what they fire.
 */
@RunWith(RobolectricTestRunner.class)
public class EnemiesTest extends Partida {

	/** The first enemy of this kind in the level's roster, alone and just on screen */
	private Enemy primero(Class<? extends Enemy> clase) {
		for (Enemy e : Starship.level.enemies) {
			if (clase.isInstance(e)) {
				enemigos(e);
				// With the enemy at 5000, the scroll is set to 4300, which puts it 700 up an
				// 800-tall screen.
				Starship.level.scrolly = e.getY() - 700;
				return e;
			}
		}
		throw new AssertionError("no " + clase.getSimpleName());
	}

	@Test
	public void anAsteroidDriftsDownSpinningAndGoesOnceBelowTheScreen() {
		empieza();
		Enemy asteroide = primero(Asteroid.class);
		pasos(1);
		float y = asteroide.getY(), rotacion = asteroide.getRotacion();
		// The enemy's y falling over five steps shows it moving down the screen.
		pasos(5);
		assertTrue(asteroide.getY() < y);
		assertNotEquals(rotacion, asteroide.getRotacion(), 0.01);
		assertTrue(frame().contains(textura(asteroide.getDibujo())));

		Starship.level.scrolly = asteroide.getY() + 100;
		pasos(1);
		assertFalse(asteroide.isActivo());
		// Once the asteroid is below the screen, inde passes inue and no roster entry is left
		// between them.
		assertTrue(Starship.level.inde > Starship.level.inue);
	}

	@Test
	public void aNightmareFiresHalosAtTheShip() {
		empieza();
		primero(Nightmare.class);
		Level l = Starship.level;
		// Up to 100 steps for the first halo, which comes after half of the Nightmare's fire
		// period.
		for (int i = 0; i < 100 && l.nhalos == 0; i++)
			pasos(1);
		assertEquals(1, l.nhalos);
		assertTrue(shadowOf(Starship.mSoundManager.mSoundPool).wasResourcePlayed(R.raw.corazon));
		float d = distanciaNave(l.halos[0].getX(), l.halos[0].getY());
		pasos(3);
		// Three steps at speed 4 cover 12 units, so a halo aimed at the ship gets more than 10
		// closer.
		assertTrue(distanciaNave(l.halos[0].getX(), l.halos[0].getY()) < d - 10);
	}

	private static float distanciaNave(float x, float y) {
		// Ship y is measured from the screen's bottom, so scrolly is added to compare it with
		// shots in level coordinates.
		return (float) Math.hypot(x - Starship.nave.x, y - Starship.nave.y - Starship.level.scrolly);
	}

	/**
	 * The boss of this level, alone at the end of the scroll with the ship out of reach, after
	 * 150 steps; mayores gets the most of each kind of shot in flight at once: bullets, waves,
	 * lasers, plasmas, rocks, rayos, missis
	 */
	private Enemy jefe(int nivel, int[] mayores) {
		prefs().putInt("inicnivel", nivel).commit();
		empieza();
		Level l = Starship.level;
		// The boss is the last entry of the roster.
		Enemy jefe = l.enemies[l.enemies.length - 1];
		enemigos(jefe);
		l.scrolly = 8800;
		// A large safecont keeps the ship from being hit while the boss fires for 150 steps.
		Starship.nave.safecont = 100000;
		float x = 240;
		boolean vaiven = false;
		for (int i = 0; i < 150; i++) {
			pasos(1);
			// Same order as mayores: bullets, waves, lasers, plasmas, rocks, rayos, missis.
			int[] ahora = { l.nbullets, l.nwaves, l.nlasers, l.nplasmas, l.nrocks, l.nrayos, l.nmissis };
			for (int k = 0; k < ahora.length; k++)
				mayores[k] = Math.max(mayores[k], ahora[k]);
			// Set once the boss has moved more than 100 to either side of the screen centre at
			// 240.
			vaiven |= Math.abs(jefe.getX() - x) > 100;
		}
		assertTrue(vaiven);
		// The boss stops 650 above the screen's bottom.
		assertEquals(650f, jefe.getY() - l.scrolly, 0.01);
		assertTrue(jefe.isActivo());
		return jefe;
	}

	@Test
	public void theBossOfLevelFourHoldsAtTheTopAndFiresBulletsAndWaves() {
		int[] disparos = new int[7];
		assertTrue(jefe(4, disparos) instanceof FinalBoss2);
		assertTrue(disparos[0] > 0 && disparos[1] >= 5);
		assertEquals(0, disparos[2] + disparos[3] + disparos[4] + disparos[5] + disparos[6]);
	}

	@Test
	public void theBossOfLevelTenFiresLasersPlasmasAndRocks() {
		int[] disparos = new int[7];
		assertTrue(jefe(10, disparos) instanceof FinalBoss52);
		assertTrue(disparos[2] > 0 && disparos[3] > 0 && disparos[4] > 0);
		assertEquals(0, disparos[0] + disparos[1] + disparos[5] + disparos[6]);
	}

	@Test
	public void theBossOfLevelTwelveFiresRayosAndMissisAndItsBigLaserHitsOnlyWhileOnAndOnItsLine() {
		int[] disparos = new int[7];
		Enemy jefe = jefe(12, disparos);
		assertTrue(jefe instanceof FinalBoss6);
		assertTrue(disparos[5] > 0 && disparos[6] > 0);
		assertEquals(0, disparos[0] + disparos[1] + disparos[2] + disparos[3] + disparos[4]);

		Biglaser laser = jefe.getBiglaser();
		Nave nave = Starship.nave;
		// The laser goes straight down from the boss's lower edge, at 650 - 160 / 2 = 570 on
		// screen, so the ship at height 300 lies on the segment.
		nave.x = laser.xo;
		assertTrue(laser.Collide());
		// 30 to the side is farther away than the ship's radius.
		nave.x = laser.xo + 30;
		assertFalse(laser.Collide());
		nave.x = laser.xo;
		// At 700 the nearest point is the laser's start at 570, 130 away.
		nave.y = 700; // above the boss, past the laser's end
		assertFalse(laser.Collide());
		nave.y = 300;

		bajoElLaser(jefe, false);
		assertEquals(0, nave.deadcont);
		bajoElLaser(jefe, true);
		assertTrue(nave.deadcont > 0);
	}

	/** One step with the ship under the boss's laser, once the laser is on or off */
	private void bajoElLaser(Enemy jefe, boolean encendido) {
		// 200 steps cover more than one 180-step laser cycle, so the state wanted always comes.
		for (int i = 0; i < 200 && jefe.getBiglaser().isActivo() != encendido; i++)
			pasos(1);
		// Clearing rayos and missis leaves the laser as the only thing that can hit the ship.
		Starship.level.nrayos = Starship.level.nmissis = 0;
		Starship.nave.x = jefe.getX();
		Starship.nave.safecont = 0;
		pasos(1);
	}

	@Test
	public void aBossLevelDoesNotEndBeforeItsBossDies() {
		Enemy jefe = jefe(4, new int[7]);
		assertFalse(Starship.level.acabado());
		assertEquals(4, Starship.nivel);
		// Taking all of its life kills the boss; two steps later the level has ended and the next
		// one has begun.
		jefe.decLife(jefe.getLife());
		pasos(2);
		assertEquals(5, Starship.nivel);
		assertTrue(shadowOf(Starship.mSoundManager.mSoundPool).wasResourcePlayed(R.raw.explosionfb));
	}
}
