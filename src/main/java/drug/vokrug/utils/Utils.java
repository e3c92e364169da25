/*
 * A set of static helpers with no shared state. It covers Bluetooth device classification and
 * naming, view tree and dimension helpers, home shortcut creation, the clipboard, foreground
 * checks, and building and serializing intents. It also holds two config-driven hooks: the invites
 * experiment and a leak check for fragment views. getDeviceType produces the aliases that
 * getDeviceName turns into translated names. createShortcutOnce guards addHomeShortcut with a
 * stored preference flag.
 */
package drug.vokrug.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.ClipboardManager;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import drug.vokrug.L10n;
import drug.vokrug.activity.Launcher;
import drug.vokrug.activity.material.main.MaterialMainActivity;
import drug.vokrug.activity.invite.InviteActivity;
import drug.vokrug.app.DVApplication;
import drug.vokrug.config.Config;
import drug.vokrug.objects.business.BTDeviceInfo;
import drug.vokrug.objects.system.Event;
import drug.vokrug.system.command.RepostCommand;
import drug.vokrug.system.command.SetupNewStatusCommand;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.utils.crash.CrashCollector;

import fr.im.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    public static boolean isAnimationEnabled() {
        // Depends only on the SDK flag in MyAnimationUtils.
        return MyAnimationUtils.isSdk11OrLater;
    }

    public static int compareLongs(long a, long b) {
        // Three-way comparison giving -1, 0 or 1; for example compareLongs(3, 7) is -1.
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public static String getDeviceType(BluetoothDevice device) {
        // Maps the Bluetooth class to a short alias. Computers become "note" for laptops, "winmob"
        // for palm-size PCs and "comp" otherwise; phones become "smart" or "phone"; any other
        // major class also becomes "comp".
        switch (device.getBluetoothClass().getMajorDeviceClass()) {
            case BluetoothClass.Device.Major.COMPUTER:
                switch (device.getBluetoothClass().getDeviceClass()) {
                    case BluetoothClass.Device.COMPUTER_LAPTOP:
                        return "note";
                    case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
                        return "winmob";
                    default:
                        return "comp";
                }
            case BluetoothClass.Device.Major.PHONE:
                switch (device.getBluetoothClass().getDeviceClass()) {
                    case BluetoothClass.Device.PHONE_SMART:
                        return "smart";
                    default:
                        return "phone";
                }
            default:
                return "comp";
        }
    }

    public static String getDeviceName(BTDeviceInfo deviceInfo) {
        // Turns the aliases from getDeviceType into translated names; an unknown or null alias
        // gets the undefined_device phrase.
        if ("comp".equals(deviceInfo.getAlias())) {
            return L10n.translate("computer");
        }
        if ("note".equals(deviceInfo.getAlias())) {
            return L10n.translate("laptop");
        }
        if ("phone".equals(deviceInfo.getAlias())) {
            return L10n.translate("phone");
        }
        if ("smart".equals(deviceInfo.getAlias())) {
            return L10n.translate("smartphone");
        }
        if ("winmob".equals(deviceInfo.getAlias())) {
            return L10n.translate("pda");
        }
        return L10n.translate("undefined_device");
    }

    public static String stripColons(String tag) {
        // Null becomes the empty string; for example "00:11:22" becomes "001122".
        return tag == null ? "" : tag.replaceAll(":", "");
    }

    public static String getNormalizedAddress(BluetoothDevice device) {
        return stripColons(device.getAddress());
    }

    public static List<Drawable> collectDrawables(View v) {
        List<Drawable> drawables = new ArrayList<>();
        collectDrawablesInto(v, drawables);
        return drawables;
    }

    /**
     * Depth-first walk that adds each non-null ImageView drawable to the shared list, parent
     * before children, and returns that same list.
     */
    private static List<Drawable> collectDrawablesInto(View v, List<Drawable> drawables) {
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            drawables.add(((ImageView) v).getDrawable());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectDrawablesInto(((ViewGroup) v).getChildAt(i), drawables);
            }
        }
        return drawables;
    }

    public static void updateStatus(String status) {
        // Sends the status to the server first, then stores it locally in UserInfoStorage.
        new SetupNewStatusCommand(status).send();
        UserInfoStorage.getInstance().setStatusText(status);
    }

    /** Reposts a post or status of the feed to the current user's feed (the answer shows a toast). */
    public static void repostEvent(Event event) {
        // Only the event's server id is sent; nothing local is changed here.
        new RepostCommand(event.getServerId()).send();
    }

    public static Spinner createSpinner(Activity a, String[] items, Integer selection, AdapterView.OnItemSelectedListener listener) {
        Spinner datePicker = new Spinner(a);
        android.widget.ArrayAdapter<String> adapter;
        // Uses the platform's simple spinner layouts for the closed item and for the drop-down
        // rows.
        adapter = new android.widget.ArrayAdapter<>(a, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        datePicker.setAdapter(adapter);

        // A null selection leaves the spinner on its default first item.
        if (selection != null) {
            datePicker.setSelection(selection);
        }
        datePicker.setOnItemSelectedListener(listener);
        return datePicker;
    }

    public static int dpToPx(int dp) {
        Context application = DVApplication.getInstance();
        Resources r = application.getResources();
        // Returns dp unchanged when resources are not available. Otherwise the density-scaled
        // value is rounded, so 10 dp at density 1.5 gives 15 px.
        if (r == null) {
            return dp;
        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    public static void addHomeShortcut(Context context) {
        Intent launcherIntent = createLauncherIntent(context);

        Intent shortcutIntent = new Intent();
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launcherIntent);
        // Launcher shortcut broadcast carrying the launcher intent, the app label and the app
        // icon, and asking the launcher not to add a duplicate.
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(context.getApplicationInfo().labelRes));
        Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, context.getApplicationInfo().icon);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
        shortcutIntent.putExtra("duplicate", false);
        shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        context.sendBroadcast(shortcutIntent);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the older android.text.ClipboardManager; every copy is followed by a toast and a
        // statistics entry.
        clipboard.setText(text);
        Toast.makeText(context, L10n.translate("text_copied_to_clipboard"), Toast.LENGTH_SHORT).show();
        Statistics.logStat("user.action", "text copy");
    }

    //! hacky, assumes we can capitalize translated phrase without affecting special symbols like quotas or BG letters
    public static String getCapitalizedText(String phraseCode) {
        String text = L10n.translate(phraseCode);
        // Needs a translation at least one character long, since substring(0, 1) throws otherwise.
        String first = text.substring(0, 1);
        String other = text.substring(1);
        return first.toUpperCase() + other;
    }

    public static String getTextOrNull(EditText editText) {
        Editable pass_editable = editText.getText();
        // Both a null and an empty Editable give null, so callers need only a null check.
        if (pass_editable == null || pass_editable.length() == 0) {
            return null;
        }
        return pass_editable.toString();
    }

    public static boolean isLargeScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return ((configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                        == Configuration.SCREENLAYOUT_SIZE_SMALL);
    }

    public static boolean isRtl() {
        return DVApplication.getInstance().getResources().getBoolean(R.bool.rtl);
    }

    public static boolean isLegacyMode() {
        return false;
    }

    public static void noOp() {}

    public static void createShortcutOnce(Context context) {
        // The ask_for_icon_placement preference, false by default, records that the shortcut was
        // added, so it is sent at most once per stored preferences; commit writes synchronously.
        if (!StaticContext.getInstance().getPreferences().getBoolean("ask_for_icon_placement", false)) {
            addHomeShortcut(context);
            StaticContext.getInstance().getPreferences().edit().putBoolean("ask_for_icon_placement", true).commit();
        }
    }

    public static ArrayList<Long> toLongList(long[] array) {
        // Boxes each value in order; an empty array gives an empty list.
        ArrayList<Long> result = new ArrayList<>();
        for (long value : array) {
            result.add(value);
        }
        return result;
    }

    /**
     * True while a process of this package is in the foreground.
     */
    public static boolean isAppOnForeground(Context context) {
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        // A null process list counts as not being in the foreground.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Only a process whose name equals the package name counts, so a separately named
                // process of the same app is not matched.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && context.getPackageName().equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static Intent getMainActivityIntent(Context context) {
        return new Intent(context, MaterialMainActivity.class);
    }

    public static Intent createLauncherIntent(Context context) {
        Intent launcherIntent = new Intent(context, Launcher.class);
        // ACTION_MAIN with CATEGORY_LAUNCHER makes this the app's entry intent, which
        // addHomeShortcut wraps.
        launcherIntent.setAction(Intent.ACTION_MAIN);
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        return launcherIntent;
    }

    /**
     * dp in whole pixels for this context's screen, rounded like dpToPx.
     */
    public static int dp(int dp, Context context) {
        // Unlike dpToPx, this uses the given context and has no fallback for missing resources.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static void increasePaddingTop(View view, int px) {
        // Adds to the existing top padding instead of replacing it, and keeps the other sides.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + px, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * Views whose layout params carry no margins are left as they are.
     */
    public static void increaseMarginBottom(View view, int px) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // setLayoutParams is called again so the view takes up the changed margin.
            params.bottomMargin += px;
            view.setLayoutParams(params);
        }
    }

    public static int dpToPixels(int dpToConvert, Context context) {
        // Truncates instead of rounding: 1 dp at density 1.5 gives 1 here, while dp gives 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpToConvert, context.getResources().getDisplayMetrics());
    }

    public static String intentExtrasToJson(Intent i) {
        // A null intent and an intent without extras both give the empty string.
        if (i == null) {
            return "";
        }
        Bundle extras = i.getExtras();
        if (extras == null) {
            return "";
        }
        try {
            JSONObject extrasJson = new JSONObject();
            for (String key : extras.keySet()) {
                // Each extra goes in under its Bundle key; a JSONException is logged and gives the
                // empty string.
                extrasJson.put(key, extras.get(key));
            }
            // Pretty-printed with four-space indentation.
            return extrasJson.toString(4);
        } catch (JSONException e) {
            CrashCollector.logThrowable(e);
            return "";
        }
    }

    /**
     * The invites screen on the enters that EXPERIMENT_SHOW_INVITES_AFTER_LOGIN lists ("logins"), counted
     * from the enter at which the experiment's id was first seen (that enter counts as 0).
     */
    public static void openInvitesExperiment(Activity activity, PreferencesComponent preferences, int enterCount) {
        JSONObject experiment = Config.EXPERIMENT_SHOW_INVITES_AFTER_LOGIN.getJsonObject();
        // A missing experiment object, or a negative id, turns the experiment off.
        if (experiment == null) {
            return;
        }
        try {
            int id = experiment.getInt("id");
            if (id < 0) {
                return;
            }
            // A new id resets the count by storing enterCount as the diff, so this enter becomes
            // number 0. Example: an id first seen at enter 12 with logins [0, 3] opens invites at
            // enters 12 and 15.
            if (preferences.getPrevExperimentId() != id) {
                preferences.setExperimentDiff(enterCount);
                preferences.setExperimentId(id);
            }
            int targetEnterNumber = enterCount - preferences.getExperimentDiff();
            JSONArray logins = experiment.getJSONArray("logins");
            // Every matching entry opens the screen, so a number listed twice opens it twice.
            for (int i = 0; i < logins.length(); i++) {
                if (logins.getInt(i) == targetEnterNumber) {
                    InviteActivity.start(false, activity, false);
                }
            }
        } catch (JSONException e) {
            // A missing or non-integer id or logins field ends up here and is only logged.
            CrashCollector.logThrowable(e);
        }
    }

    /**
     * The memory-leak check that Config.AUTOTEST_LEAKCANARY_ENABLED turns on, called from
     * onDestroyView: reports the fragment's view when it is still reachable after a collection
     * five seconds later.
     */
    public static void checkFragmentViewIsGarbageCollected(Fragment fragment) {
        View view = fragment.getView();
        // Does nothing when the fragment has no view or the config flag is off.
        if (view == null || !Config.AUTOTEST_LEAKCANARY_ENABLED.getBoolean()) {
            return;
        }
        // Only a weak reference is kept, so the check itself does not keep the view alive; the
        // class name is captured as a string for the same reason.
        final WeakReference<View> viewRef = new WeakReference<>(view);
        final String name = fragment.getClass().getName();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Runtime.gc is only a request to the VM to collect before the reference is checked.
            Runtime.getRuntime().gc();
            if (viewRef.get() != null) {
                CrashCollector.logThrowable(new IllegalStateException("leaked view of " + name));
            }
        }, 5000);
    }
}
