package drowning.zebra.allmyenemiespriv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start, as Android runs it: Menu opens Starship, which asks the licence
 * server first. The README's start command runs this class and prints what the user gets.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startsBehindTheLicence() {
		Menu menu = Robolectric.buildActivity(Menu.class).setup().get();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(Starship.class.getName(), intent.getComponent().getClassName());

		Starship.counter = null;
		Robolectric.buildActivity(Starship.class, intent).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		String toast = ShadowToast.getTextOfLatestToast();
		System.out.println("The user sees: " + toast);
		assertEquals("The key is not valid.", toast);
		// the licence refused: no game was started
		assertNull(Starship.counter);
	}
}
