// Stand-in for IronSource's banner size (com.ironsource.mediationsdk.ISBannerSize): the sizes the app asks for.
package com.ironsource.mediationsdk;

public class ISBannerSize {

    /**
     * Only BANNER exists here; the SDK also defines LARGE, RECTANGLE and SMART.
     */
    public static final ISBannerSize BANNER = new ISBannerSize("BANNER", 320, 50);

    private final String description;
    private final int width;
    private final int height;

    public ISBannerSize(String description, int width, int height) {
        this.description = description;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return description + " " + width + "x" + height;
    }
}
