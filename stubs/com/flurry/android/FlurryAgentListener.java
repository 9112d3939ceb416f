// Stand-in for Flurry's session listener.
package com.flurry.android;

public interface FlurryAgentListener {
    void onSessionStarted();
}
