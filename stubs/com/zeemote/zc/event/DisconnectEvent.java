// Stand-in for the Zeemote pad's disconnection.
package com.zeemote.zc.event;

import com.zeemote.zc.Controller;

public class DisconnectEvent extends ControllerEvent {

	private final boolean unexpected;

	public DisconnectEvent(Controller controller, boolean unexpected) {
		super(controller);
		this.unexpected = unexpected;
	}

	public boolean isUnexpected() {
		return unexpected;
	}
}
