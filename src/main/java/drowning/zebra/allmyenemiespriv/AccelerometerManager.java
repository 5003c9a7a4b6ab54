/*
 * Registers one static sensor listener on the default accelerometer and passes every reading to a
 * single AccelerometerListener, calling onShake first when the reading counts as a shake. All
 * state is static and shared. isSupported must run before startListening, because only isSupported
 * fills sensorManager and sensor. startListening unregisters any earlier listener before
 * registering again.
 */
package drowning.zebra.allmyenemiespriv;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Escucha el acelerometro y pasa cada lectura al AccelerometerListener
 */
public class AccelerometerManager {

	/** Fuerza, sin la gravedad, a partir de la que una lectura es una sacudida */
	static final float UMBRAL_SACUDIDA = 12f;

	private static SensorManager sensorManager;
	private static Sensor sensor;
	private static AccelerometerListener listener;
	private static boolean listening = false;

	private static SensorEventListener sensorEventListener = new SensorEventListener() {

		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		public void onSensorChanged(SensorEvent event) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			// The total magnitude minus gravity, taken as an absolute value: a reading of (0, 0,
			// 22) gives 22 - 9.81 ≈ 12.19, which is over 12 and so a shake, while free fall
			// (magnitude 0) gives 9.81, which is not.
			float force = Math.abs((float) Math.sqrt(x * x + y * y + z * z)
					- SensorManager.GRAVITY_EARTH);
			if (force > UMBRAL_SACUDIDA) {
				listener.onShake(force);
			}
			listener.onAccelerationChanged(x, y, z);
		}
	};

	/**
	 * true si el dispositivo tiene acelerometro
	 */
	public static boolean isSupported() {
		sensorManager = (SensorManager) Starship.getContext().getSystemService(
				Context.SENSOR_SERVICE);
		sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		return sensor != null;
	}

	public static boolean isListening() {
		return listening;
	}

	public static void startListening(AccelerometerListener accelerometerListener) {
		if (listening) {
			stopListening();
		}
		listener = accelerometerListener;
		// Holds the result of registerListener, so it stays false when registration fails.
		listening = sensorManager.registerListener(sensorEventListener, sensor,
				SensorManager.SENSOR_DELAY_GAME);
	}

	public static void stopListening() {
		listening = false;
		if (sensorManager != null) {
			sensorManager.unregisterListener(sensorEventListener);
		}
	}
}
