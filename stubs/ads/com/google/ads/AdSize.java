// Stand-in for the ad SDK, which no registry serves: the banner size that AdView takes.
package com.google.ads;

/**
 * Offers only BANNER, unlike the SDK's AdSize, which also has other sizes such as IAB_MRECT.
 */
public class AdSize {

    /** The standard banner, 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
