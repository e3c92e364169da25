/*
 * Describes three social apps, each with a URI prefix, an Android package name, active and
 * inactive icon resources and a display name. The lowercase form of the display name is the id
 * used both for the config lookup in EnabledConfig and for choosing a Link subclass in Link.init.
 * A Link pairs a network with a user id and builds a view intent from the prefix plus the id. It
 * opens the app only when the package manager finds an activity for that intent.
 */
package drug.vokrug.objects.business;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import drug.vokrug.R;
import drug.vokrug.config.Config;
import drug.vokrug.config.IJsonConfig;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public enum SocialNetwork {
    INSTAGRAM("http://instagram.com/_u/",
            "com.instagram.android",
            R.drawable.social_in_profile_insta_on_social_in_profile_insta_on_social_in_profile_insta_on,
            R.drawable.icon_insta_off,
            "Instagram"),
    SNAPCHAT("https://snapchat.com/add/",
            "com.snapchat.android",
            R.drawable.social_in_profile_snap_on,
            R.drawable.icon_snap_off,
            "Snapchat"),
    KIK("kik-share://kik.com/u/",
            "kik.android",
            R.drawable.social_in_profile_kik_on,
            R.drawable.icon_kik_off,
            "Kik");

    String uriScheme;
    String packageName;
    int icon;
    int inactiveIcon;
    String appName;

    SocialNetwork(String uriScheme, String packageName, int icon, int inactiveIcon, String appName) {
        this.uriScheme = uriScheme;
        this.packageName = packageName;
        this.icon = icon;
        this.inactiveIcon = inactiveIcon;
        this.appName = appName;
    }

    public int getIcon() {
        return icon;
    }

    public int getInactiveIcon() {
        return inactiveIcon;
    }

    public boolean enabledByConfig() {
        // Parses the social networks config into EnabledConfig on every call and looks the network
        // up by its lowercase id, so a missing list or entry means disabled.
        return Config.SOCIAL_NETWORKS.objectFromJson(EnabledConfig.class).isEnabled(getAppId());
    }

    public String getAppId() {
        return appName.toLowerCase(Locale.ENGLISH);
    }

    public String getName() {
        return appName;
    }

    private class SocialNetworkItem implements IJsonConfig {
        public String name;
        public String packageName;
        public String uriScheme;
        public boolean enabled;

        @Override
        public boolean validate() {
            return true;
        }
    }

    public static class EnabledConfig implements IJsonConfig {
        Map<String, SocialNetworkItem> list;

        public boolean isEnabled(String id) {
            if (list == null || list.get(id) == null) {
                return false;
            }
            return list.get(id).enabled;
        }

        @Override
        public boolean validate() {
            return true;
        }
    }

    public abstract static class Link {

        public SocialNetwork socialNetwork;
        public String id;

        private Link(SocialNetwork socialNetwork, String id) {
            this.socialNetwork = socialNetwork;
            this.id = id;
        }

        /**
         * The type is matched exactly against each network's id, so it must already be lowercase.
         * An unknown type returns null, and a null type throws NullPointerException.
         */
        public static Link init(String networkType, String id) {
            if (networkType.equals(INSTAGRAM.getAppId())) {
                return new InstagramLink(id);
            } else if (networkType.equals(SNAPCHAT.getAppId())) {
                return new SnapchatLink(id);
            } else if (networkType.equals(KIK.getAppId())) {
                return new KikLink(id);
            }
            return null;
        }

        public boolean isAppInstalled(Context context) {
            // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category,
            // which is what startActivity resolves against. An empty list means no app can handle
            // the intent.
            List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(getIntent(), PackageManager.MATCH_DEFAULT_ONLY);
            return activities.size() > 0;
        }

        public abstract void openApp(Context context);

        Intent getIntent() {
            // The id is appended to the prefix as is, and setPackage restricts the intent to that
            // network's app rather than to any handler of the URI.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(socialNetwork.uriScheme + id));
            intent.setPackage(socialNetwork.packageName);
            return intent;
        }
    }

    private static class KikLink extends Link {

        KikLink(String id) {
            super(SocialNetwork.KIK, id);
        }

        @Override
        public void openApp(Context context) {
            // This intent sets no package, unlike the ones built by getIntent, so startActivity
            // may resolve to any handler of the URI. The install check below still uses the
            // package-restricted intent from getIntent.
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.addFlags(0x00200000);//Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            i.setData(Uri.parse(socialNetwork.uriScheme + id));
            // When no app handles the intent, the method returns without any fallback or error.
            if (isAppInstalled(context)) {
                context.startActivity(i);
            }
        }
    }

    private static class SnapchatLink extends Link {

        SnapchatLink(String id) {
            super(SocialNetwork.SNAPCHAT, id);
        }

        @Override
        public void openApp(Context context) {
            Intent intent = getIntent();
            if (isAppInstalled(context)) {
                context.startActivity(intent);
            }
        }
    }

    private static class InstagramLink extends Link {

        InstagramLink(String id) {
            super(SocialNetwork.INSTAGRAM, id);
        }

        @Override
        public void openApp(Context context) {
            Intent intent = getIntent();
            if (isAppInstalled(context)) {
                context.startActivity(intent);
            }
        }
    }

}
