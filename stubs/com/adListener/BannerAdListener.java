// Stand-in for the ad controller's banner listener.
package com.adListener;

public interface BannerAdListener {
    void adLoadSuccess();

    void adLoadFailed();
}
