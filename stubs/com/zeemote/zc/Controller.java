// Stand-in for the Zeemote pad (a device): it keeps the listeners that the game adds.
// Whoever plays the pad makes the events and hands them to the listeners.
package com.zeemote.zc;

import com.zeemote.zc.event.IButtonListener;
import com.zeemote.zc.event.IJoystickListener;
import com.zeemote.zc.event.IStatusListener;

import java.util.ArrayList;
import java.util.List;

public class Controller {

	public final List<IButtonListener> buttonListeners = new ArrayList<IButtonListener>();
	public final List<IJoystickListener> joystickListeners = new ArrayList<IJoystickListener>();
	public final List<IStatusListener> statusListeners = new ArrayList<IStatusListener>();

	public void addButtonListener(IButtonListener listener) {
		buttonListeners.add(listener);
	}

	public void removeButtonListener(IButtonListener listener) {
		buttonListeners.remove(listener);
	}

	public void addJoystickListener(IJoystickListener listener) {
		joystickListeners.add(listener);
	}

	public void removeJoystickListener(IJoystickListener listener) {
		joystickListeners.remove(listener);
	}

	public void addStatusListener(IStatusListener listener) {
		statusListeners.add(listener);
	}

	public void removeStatusListener(IStatusListener listener) {
		statusListeners.remove(listener);
	}

	/** What the pad offers: one stick and four buttons. */
	public String getConfiguration() {
		return "joysticks=1 buttons=4";
	}
}
