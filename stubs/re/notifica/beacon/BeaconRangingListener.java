// Stand-in for the Notificare SDK's ranging listener.
package re.notifica.beacon;

import java.util.List;

import re.notifica.model.NotificareBeacon;

public interface BeaconRangingListener {

    void onRangingBeacons(List<NotificareBeacon> beacons);
}
