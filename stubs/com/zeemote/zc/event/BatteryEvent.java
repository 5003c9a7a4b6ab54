// Stand-in for the Zeemote pad's battery report.
package com.zeemote.zc.event;

import com.zeemote.zc.Controller;

public class BatteryEvent extends ControllerEvent {

	public BatteryEvent(Controller controller) {
		super(controller);
	}
}
