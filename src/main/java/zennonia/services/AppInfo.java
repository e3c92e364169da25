package zennonia.services;

/**
 * The client application, as the media server sees it when a session connects.
 */
public class AppInfo {
    public final String versionName;
    public final long versionCode;
    public final String packageName;

    public AppInfo(String versionName, long versionCode, String packageName) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.packageName = packageName;
    }
}
