// Stand-in for a reading of the Zeemote pad's stick: raw x and y from -100 to 100.
package com.zeemote.zc.event;

import com.zeemote.zc.Controller;

public class JoystickEvent extends ControllerEvent {

	public static final int RAW_MIN = -100;
	public static final int RAW_MAX = 100;

	private final int x;
	private final int y;

	public JoystickEvent(Controller controller, int x, int y) {
		super(controller);
		this.x = x;
		this.y = y;
	}

	public int getScaledX(int min, int max) {
		return scale(x, min, max);
	}

	public int getScaledY(int min, int max) {
		return scale(y, min, max);
	}

	/** Maps the raw reading linearly from [RAW_MIN, RAW_MAX] onto [min, max]. */
	private static int scale(int raw, int min, int max) {
		return Math.round(min + (raw - RAW_MIN) * (float) (max - min) / (RAW_MAX - RAW_MIN));
	}
}
