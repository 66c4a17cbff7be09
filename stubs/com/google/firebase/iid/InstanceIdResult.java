// Stand-in for Firebase Instance ID's result (not served by any registry): the instance id and its push token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
