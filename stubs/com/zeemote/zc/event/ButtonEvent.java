// Stand-in for a press or release of one of the Zeemote pad's buttons.
package com.zeemote.zc.event;

import com.zeemote.zc.Controller;

public class ButtonEvent extends ControllerEvent {

	private final int buttonId;
	private final int gameAction;

	public ButtonEvent(Controller controller, int buttonId, int gameAction) {
		super(controller);
		this.buttonId = buttonId;
		this.gameAction = gameAction;
	}

	public int getButtonID() {
		return buttonId;
	}

	public int getButtonGameAction() {
		return gameAction;
	}
}
