package drowning.zebra.allmyenemiespriv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's course: new game, lives, game over, level to level, the end, pause and resume,
 * sound and music.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest extends Partida {

	@Test
	public void newGameShowsTheLevelScreenUntilATapThenLoadsAndPlays() {
		abreJuego();
		assertTrue(frame().contains(textura(143)));
		pasos(5);
		assertEquals(0f, Starship.level.scrolly, 0);

		toca(MotionEvent.ACTION_DOWN, 240, 400);
		frame();
		assertEquals("Loading", ShadowToast.getTextOfLatestToast());
		pasos(10);
		assertEquals(20f, Starship.level.scrolly, 0);
		assertEquals(3, Starship.vidas);
		assertEquals(0, Starship.puntos);
		assertEquals(1, Starship.nivel);
	}
}
