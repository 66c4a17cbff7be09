// Stand-in for Google Tag Manager's ContainerHolder (not served): the loaded container.
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;

public interface ContainerHolder extends Result {
    Container getContainer();
}
