// Stand-in for the ad controller's reward video listener.
package com.adListener;

public interface RewardedVideoListener {
    void rewaredVideoReady();

    void rewaredVideoCompleted();

    void rewardVideoFailed();
}
