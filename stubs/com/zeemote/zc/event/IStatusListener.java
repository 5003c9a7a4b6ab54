// Stand-in for the Zeemote pad's status listener.
package com.zeemote.zc.event;

public interface IStatusListener {

	void batteryUpdate(BatteryEvent event);

	void connected(ControllerEvent event);

	void disconnected(DisconnectEvent event);
}
