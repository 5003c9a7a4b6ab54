// Stand-in for an event of the Zeemote pad: it names the pad it came from.
package com.zeemote.zc.event;

import com.zeemote.zc.Controller;

public class ControllerEvent {

	private final Controller controller;

	public ControllerEvent(Controller controller) {
		this.controller = controller;
	}

	public Controller getController() {
		return controller;
	}
}
