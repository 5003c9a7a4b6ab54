// Stand-in for the Zeemote pad's stick listener.
package com.zeemote.zc.event;

public interface IJoystickListener {

	void joystickMoved(JoystickEvent event);
}
