// Stand-in for AdColony's banner sizes (com.adcolony.sdk.AdColonyAdSize).
package com.adcolony.sdk;

public class AdColonyAdSize {

    public static final AdColonyAdSize BANNER = new AdColonyAdSize(320, 50);

    private final int width;
    private final int height;

    public AdColonyAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    int getHeight() {
        return height;
    }
}
