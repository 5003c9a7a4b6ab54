package drowning.zebra.allmyenemiespriv;

/**
 * Recibe las lecturas del acelerometro que reparte AccelerometerManager
 */
public interface AccelerometerListener {

	public void onAccelerationChanged(float x, float y, float z);

	public void onShake(float force);
}
