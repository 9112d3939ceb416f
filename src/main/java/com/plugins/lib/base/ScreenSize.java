/*
 * An immutable width and height pair in pixels, filled by DeviceInfo.getScreenSize.
 */
package com.plugins.lib.base;

public final class ScreenSize {
    public final int width;
    public final int height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
