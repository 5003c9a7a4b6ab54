package drowning.zebra.allmyenemiespriv;

/**
 * Trigonometria en grados para los movimientos de la nave, los enemigos y los disparos
 */
public class FastMath {

	public static float cosDeg(float grados) {
		return (float) Math.cos(Math.toRadians(grados));
	}

	public static float sinDeg(float grados) {
		return (float) Math.sin(Math.toRadians(grados));
	}

	/**
	 * Angulo en radianes del punto (x, y)
	 */
	public static float atan2(float y, float x) {
		return (float) Math.atan2(y, x);
	}

	public static float abs(float valor) {
		return Math.abs(valor);
	}
}
