// Stand-in for the Zeemote pad's button listener.
package com.zeemote.zc.event;

public interface IButtonListener {

	void buttonPressed(ButtonEvent event);

	void buttonReleased(ButtonEvent event);
}
