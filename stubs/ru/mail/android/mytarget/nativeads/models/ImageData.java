package ru.mail.android.mytarget.nativeads.models;

/**
 * Stand-in for the older myTarget SDK's image of an ad (see core.facades.b).
 */
public class ImageData {

    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
