// Stand-in for a Google Tag Manager container (not served): names the container and the app's bundled default it stands for.
package com.google.android.gms.tagmanager;

public class Container {
    private final String containerId;
    private final int defaultContainerResourceId;

    Container(String containerId, int defaultContainerResourceId) {
        this.containerId = containerId;
        this.defaultContainerResourceId = defaultContainerResourceId;
    }
}
