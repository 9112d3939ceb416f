// Stand-in for the ad controller's server-config listener.
package com.adListener;

public interface ConfigConstantListener {
    void onConfigConstantReceived();
}
