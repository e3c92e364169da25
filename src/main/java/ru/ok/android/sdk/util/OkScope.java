/*
 * Holds permission scope names as public string constants. Each constant's value is exactly its
 * own field name; for example, SET_STATUS is "SET_STATUS".
 */
package ru.ok.android.sdk.util;

/**
 * Names of permission scopes.
 */
public class OkScope {
    public final static String GROUP_CONTENT = "GROUP_CONTENT";
    public final static String VALUABLE_ACCESS = "VALUABLE_ACCESS";
    public final static String LONG_ACCESS_TOKEN = "LONG_ACCESS_TOKEN";
    public final static String APP_INVITE = "APP_INVITE";
    public final static String PHOTO_CONTENT = "PHOTO_CONTENT";
    public final static String VIDEO_CONTENT = "VIDEO_CONTENT";
    public final static String SET_STATUS = "SET_STATUS";
}
