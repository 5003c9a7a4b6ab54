/*
 * Tests the game's use of the platform: the textures and layered backgrounds drawn in a frame,
 * with the background quads checked as the scroll moves, tilt input through the accelerometer
 * moving the ship or spending a nuke on a hard shake, and the sound played when a weapon is picked
 * up. Each test starts a new game through the shared setup in Partida.
 */
package drowning.zebra.allmyenemiespriv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

/**
 * Textures, backgrounds, tilt and sound, as the game uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest extends Partida {

	@Test
	public void aFrameDrawsTheLevelsBackgroundsTheShipAndTheHud() {
		empieza();
		// All 166 textures are loaded once the game has started.
		assertEquals(166, Starship.textures.size());
		List<Integer> dibujadas = frame();
		assertTrue(dibujadas.contains(textura(150)));
		assertTrue(dibujadas.contains(textura(151)));
		assertTrue(dibujadas.contains(textura(0)));
		assertTrue(dibujadas.contains(textura(33))); // 3 lives, 3 nukes
		assertTrue(dibujadas.contains(textura(30))); // 0 points

		// half way through the second background: the two fill the screen between them
		Starship.level.scrolly = 1200;
		dibujadas = frame();
		assertTrue(dibujadas.contains(textura(151)) && dibujadas.contains(textura(152)));
		Fondo abajo = Starship.fondos[1], arriba = Starship.fondos[2];
		// The two background quads split the 800-tall screen at 400.
		assertEquals(0f, abajo.buffervertex.get(1), 0.01);
		assertEquals(400f, abajo.buffervertex.get(7), 0.01);
		assertEquals(400f, arriba.buffervertex.get(1), 0.01);
		assertEquals(800f, arriba.buffervertex.get(7), 0.01);
		// the lower half of the picture above, the upper half of the one below
		assertEquals(1f, arriba.buffertexture.get(1), 0.01);
		assertEquals(0.5f, arriba.buffertexture.get(5), 0.01);
		assertEquals(0.5f, abajo.buffertexture.get(1), 0.01);
		assertEquals(0f, abajo.buffertexture.get(5), 0.01);
	}

	@Test
	public void withTiltAReadingMovesTheShipAndAShakeSpendsANuke() {
		SensorManager sensores = RuntimeEnvironment.getApplication()
				.getSystemService(SensorManager.class);
		shadowOf(sensores).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		prefs().putBoolean("tiltcontrol", true).commit();
		empieza();
		enemigos();
		Nave nave = Starship.nave;
		float x = nave.x;
		Sensor acelerometro = sensores.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensores).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
				acelerometro, new float[] { 2, 0, 9.8f }).build());
		pasos(1);
		// A reading of 2 on x moves the ship 2 × 2.5 = 5 to the left in one step.
		assertEquals(x - 5, nave.x, 0.01); // sensitivity 2.5
		assertEquals(3, nave.numbernukes);

		shadowOf(sensores).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
				acelerometro, new float[] { 30, 0, 9.8f }).build());
		// A reading of 30 counts as a shake and spends a nuke at once, with no step needed.
		assertEquals(2, nave.numbernukes);
	}

	@Test
	public void pickingAWeaponPlaysItsSound() {
		empieza();
		enemigos();
		item(Starship.ITEM_RAPIDFIRE);
		// The item sits where the ship is, so one step picks it up.
		pasos(1);
		assertTrue(shadowOf(Starship.mSoundManager.mSoundPool).wasResourcePlayed(R.raw.cogerarma));
	}
}
