/*
 * Picks and shows prompt dialogs to the user (turn on Bluetooth, rate the app, search phone
 * contacts, pick a new regional wall) and posts scripted help messages into the user's
 * conversation. The constructor rebuilds a shared static list of four announcement records and
 * syncs it to the database. showAnnouncements resolves an activity and then either shows a forced
 * rating dialog, or preprocesses every record and shows the first one whose show counter, limit,
 * offset, interval and availability check allow it for the current enter count. The
 * announcementShown and messageHelpChecked flags stop both steps from repeating once they succeed,
 * until reset clears them. Dialog callbacks update a record's state through markShown and
 * markDismissed.
 */
package drug.vokrug.utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.util.Log;

import drug.vokrug.AppProfile;
import drug.vokrug.L10n;
import drug.vokrug.dagger.Components;
import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.activity.material.main.IMainActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.regions.data.RegionInfo;
import drug.vokrug.objects.system.Announcement;
import drug.vokrug.system.BluetoothService;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.OptionsStorage;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.system.component.UserStorageComponent;
import drug.vokrug.system.contact.Contact;
import drug.vokrug.system.contact.ContactsManager2;
import drug.vokrug.system.contact.IContactListener;
import drug.vokrug.system.db.DBConnection;
import drug.vokrug.utils.crash.CrashCollector;
import drug.vokrug.utils.dialog.ListDialog;
import drug.vokrug.utils.dialog.RatingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Инструмент для показа разных объявлений пользователю
 */
public class AnnouncementBuilder {
    /**
     * Shared by the constructor and every static method; the constructor and findAnnouncement hold
     * its monitor while using it.
     */
    private static final List<Announcement> announcements = Lists.newList();
    /**
     * Becomes true once a matching announcement is shown; after that checkAnnouncements still
     * preprocesses records but shows nothing until reset.
     */
    private static volatile boolean announcementShown = false;
    /**
     * Becomes true once sendMessageHelp returns true, which it does unless the help option is
     * already marked.
     */
    private static volatile boolean messageHelpChecked = false;

    /**
     * Конструктор - инициализирует набор объявлений
     */
    public AnnouncementBuilder() {
        // Clearing first means each construction replaces the list with the same four records
        // instead of appending duplicates.
        synchronized (announcements) {
            announcements.clear();

            //первый аннонс
            announcements.add(new Announcement(1, 0, 10, 3));

            // второй аннонс
            announcements.add(new Announcement(2, 3, 4, 10));

            // запрос на импорт контактов
            announcements.add(new Announcement(4, 1, 0, 0));

            // Only this record gets setLimit(Integer.MAX_VALUE); the others keep the limit their
            // constructor arguments give.
            Announcement announcement = new Announcement(5, 3, 4, 2);
            announcement.setLimit(Integer.MAX_VALUE);
            announcements.add(announcement);

            // заносим всë в БД
            DBConnection.syncAnnouncements(announcements);
        }
    }

    /**
     * Linear search that returns the first record of the given type, or null when none matches;
     * the types built here are 1, 2, 4 and 5.
     */
    public static Announcement findAnnouncement(int type) {
        synchronized (announcements) {
            // находим анонс с соответствующим типом
            for (Announcement ann : announcements) {
                if (ann.getType() == type) {
                    return ann;
                }
            }
        }
        return null;
    }

    /**
     * Показывает первый подходящий к данным условиям анонс
     */
    public static void showAnnouncements(BaseFragmentActivity currentActivity) {
        BaseFragmentActivity actualActivity = currentActivity;
        // With no activity passed in, falls back to the one held by ClientCore, and uses it only
        // if it is a BaseFragmentActivity.
        if(actualActivity == null) {
            Activity activity = ClientCore.getInstance().getActivity();
            if (activity instanceof BaseFragmentActivity) {
                actualActivity = (BaseFragmentActivity) activity;
            }
        }

        if (null != actualActivity) {
            checkAnnouncements(actualActivity);
        }
        // Message help needs no activity, so it runs even when none was found.
        checkMessageHelp();
    }

    private static void checkAnnouncements(final BaseFragmentActivity actualActivity) {
        boolean forcedRatingPerformed = PreferencesComponent.get().isForcedRatingPerformed();
        // Forced rating takes priority: when config enables it, it has not been performed yet, and
        // isAborted() is true, it is shown and the regular announcements are skipped for this
        // call.
        if (Config.FORCE_RATE_APP_DIALOG.asBoolean() && !forcedRatingPerformed && ClientCore.getInstance().isAborted()) {
            Log.e("AnnouncementBuilder", "forcedRating");
            showForcedRating(actualActivity);
        } else if (announcements == null) {
            CrashCollector.logMessage("npe");
        } else {
            // Every record is preprocessed on each call, even after one was shown, so the region
            // record can be re-armed.
            for (Announcement ann : announcements) {
                preprocessAnnouncement(ann);
            }

            if (!announcementShown) {
                if (ClientCore.getInstance().isActive() && null != actualActivity) {
                    // Stores whether anything was shown, so a call that finds nothing leaves a
                    // later call free to try again.
                    announcementShown = showNextAnnouncement(actualActivity);
                }
            }
        }
    }

    private static void showForcedRating(BaseFragmentActivity actualActivity) {
        RatingDialog ratingDialog = RatingDialog.newForcedInstance();
        FragmentManager fm = actualActivity.getSupportFragmentManager();
        // The tag check keeps a second forced dialog from stacking on one already added; show can
        // throw IllegalStateException, for example after the activity has saved its state, and
        // that exception is ignored.
        if (fm.findFragmentByTag("forced_rating_dialog") == null) {
            try {
                ratingDialog.show(fm, "forced_rating_dialog");
            } catch (IllegalStateException e) {
            }
        }
    }

    private static void checkMessageHelp() {
        if (!messageHelpChecked) {
            // A false result leaves the flag clear, so the next call runs sendMessageHelp again.
            messageHelpChecked = sendMessageHelp();
        }
    }

    /**
     * Показывает следующее подходящее объявление
     * @return - если нашли хоть что-то
     */
    private static boolean showNextAnnouncement(final BaseFragmentActivity activity) {
        // сколько было выполнено запусков програмы
        int enterCount = DBConnection.getEnterCount();
        // The enter count from the database decides which record is due; see
        // findMatchingAnnouncement.
        Announcement ann = findMatchingAnnouncement(activity, enterCount);
        if (ann != null) {
            showAnnouncement(activity, ann);
            return true;
        }

        return false;
    }

    private static Announcement findMatchingAnnouncement(Activity activity, int enterCount) {
        if (announcements.size() >= 1) {
            // Records are checked in list order, and the first one that passes every check is
            // returned.
            for (Announcement ann : announcements) {

                int showCount = ann.getShownCount();
                // Since && binds tighter than ||, a record is skipped when showCount is negative,
                // or when it has reached a non-zero limit; limit 0 means no cap. E.g. showCount 3
                // with limit 3 is skipped, while showCount 3 with limit 0 goes on.
                int limit = ann.getMaxToShow();

                // пропускаем, если счётчик показов отрицательный или лимит показов исчерпан
                if (showCount < 0 || showCount >= limit && limit != 0) {
                    continue;
                }

                // достигли ли мы уже первого показа
                int offset = ann.getOffset();
                // A record is due at its offset plus one interval per earlier show, e.g. offset 3,
                // interval 4, shown twice gives 3 + 2*4 = 11, so it waits until enterCount reaches
                // 11.
                offset += showCount * ann.getInterval();
                if (enterCount < offset) {
                    continue;
                }

                // доступность
                if (isAnnouncementAvailable(activity, ann)) {
                    // если мы дошли сюда, значит нам нужно показывать именно его
                    return ann;
                }
            }
        } else {
            return null;
        }

        return null;
    }

    /**
     * Вызывается непосредственно перед показом анонса на экран
     * @param announcement - анонс
     */
    private static void preprocessAnnouncement(Announcement announcement) {
        // Only type 5 has a preprocessing step; records of other types pass through unchanged.
        switch (announcement.getType()) {
            case 5:
                Log.d("AnnouncementBuilder", "preprocessing region ann");
                final RegionsComponent regionsComponent = RegionsComponent.get();
                // The non-short-circuit & still calls isAborted() when the component is missing;
                // the result is false either way.
                final boolean available = (regionsComponent != null && regionsComponent.isAvailable()) & ClientCore.getInstance().isAborted();
                if (!available) {
                    Log.d("AnnouncementBuilder", "failed, because region storage is not available or we are not logined");
                    break;
                }
                final CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser();
                final String userRegion = currentUser.getRegionKey();
                final List<RegionInfo> changedRegions = regionsComponent.getChangedRegions();
                if (changedRegions == null) {
                    Log.d("AnnouncementBuilder", "failed, because changedRegions == null");
                    break;
                }
                final RegionInfo regionInfo = regionsComponent.getRegion(userRegion);
                // The record is re-armed only if the user's region is among the changed regions
                // and has child regions.
                if (!changedRegions.contains(regionInfo) || !regionInfo.hasChild()) {
                    Log.d("AnnouncementBuilder", "failed, because user region has not changed, or has not children - " + userRegion + ", " + regionInfo.hasChild());
                    break;
                }
                // Re-arming happens only once the shown count has reached getMaxToShow, so shows
                // that are still pending proceed as before.
                if (announcement.getShownCount() >= announcement.getMaxToShow()) {
                    Log.d("AnnouncementBuilder", "markRepeatShowStrategy " );
                    announcement.markRepeatShow();
                } else {
                    Log.d("AnnouncementBuilder", "ignore markRepeatShowStrategy, because we are not finished yet: already shown = " + announcement.getShownCount() + ", msxToShow = " + announcement.getMaxToShow());
                }
                break;
        }
    }


    private static void showAnnouncement(final BaseFragmentActivity activity, final Announcement announcement) {
        // обновим счетчик показов
        announcement.markShown();

        // The show is counted before the dialog is built, so a type that ends up displaying
        // nothing still counts as shown.
        switch (announcement.getType()) {
            case 1:
                showBluetoothAnnouncement(activity);
                break;
            case 2:
                showRateAnnouncement(activity, announcement);
                break;
            case 4:
                showContactsAnnouncement(activity);
                break;
            case 5:
                showRegionAnnouncement(activity, announcement);
                break;
            // A type with no case here has already been counted as shown but displays nothing.
            default:
        }
    }

    private static void showRegionAnnouncement(final BaseFragmentActivity activity, final Announcement announcement) {
        Log.d("AnnouncementBuilder", "showRegionAnnouncement");
        final RegionsComponent regionsComponent = RegionsComponent.get();
        final CurrentUserInfo currentUser = UserInfoStorage.getCurrentUser();
        final String userRegion = currentUser.getRegionKey();
        final List<RegionInfo> childrenRegions = regionsComponent.getChildrenRegions(userRegion);
        final PreferencesComponent component = PreferencesComponent.get();
        final List<ListDialog.DialogItem> dialogItems = new ArrayList<>();
        // Items are numbered in list order, so a selected item's position indexes back into
        // childrenRegions; the last child whose wall is already enabled becomes the preselected
        // item.
        int i = 0;
        ListDialog.DialogItem selectedItem = null;
        for (RegionInfo regionInfo : childrenRegions) {
            final String name = Components.getRegionUseCases().getRegionName(regionInfo.getCode());
            final ListDialog.DialogItem listItem = new ListDialog.DialogItem(i++, name);
            dialogItems.add(listItem);
            if (component.isWallEnabled(regionInfo.getCode())) {
                selectedItem = listItem;
            }
        }
        // With no child regions nothing is shown, although showAnnouncement has already counted
        // the show.
        if (!dialogItems.isEmpty()) {
            new ListDialog()
                    .setItems(dialogItems)
                    .setOnDismissedListener(new ListDialog.OnDismissed() {
                        @Override
                        public void onDismissed(boolean forced) {
                            Statistics.logStat("notifier", "newWalls.cancel");
                            // Dismissing without a choice calls markDismissed only when at least
                            // three walls are enabled; otherwise the record is left as it is.
                            if (component.getEnabledWalls().length >= 3) {
                                announcement.markDismissed();
                            }
                        }
                    })
                    .setOnItemSelectedListener(new ListDialog.OnItemSelected() {
                        @Override
                        public void onItemSelected(ListDialog.DialogItem item) {
                            Statistics.logStat("notifier", "newWalls.ok");
                            announcement.markDismissed();
                            // The position equals the index given while building, so it maps back
                            // to the same child region.
                            final RegionInfo wall = childrenRegions.get(item.getPosition());
                            final String wallKey = wall.getCode();
                            // Along with the chosen wall, enableWall gets the user's own region,
                            // plus "0" when the user uses common walls.
                            final String[] subscribedWalls = currentUser.usesCommonWalls()
                                    ? new String[]{userRegion, "0"}
                                    : new String[]{userRegion};
                            component.enableWall(wallKey, subscribedWalls);
                            // Jumping to the walls is only possible from the main screen;
                            // elsewhere the wall is just enabled.
                            if (activity instanceof IMainActivity) {
                                ((IMainActivity) activity).toggleToWall();
                            }
                        }
                    }).setSelectedItem(selectedItem)
                    .setCaption("new_walls_announcement")
                    .showDialog(activity);
            Statistics.logStat("notifier", "newWalls.show");
        }
    }

    /**
     * Проверяет готовность анонса к показу
     * @param ann - объявление
     * @return - готов ли
     */
    private static boolean isAnnouncementAvailable(Activity activity, Announcement ann) {
        boolean ready = false;
        String config;
        int startMarker;
        int endMarker;
        String sample;
        // Types with no case here, and type 4 once its option is marked, return false.
        switch (ann.getType()) {
            case 1:
                // Bluetooth prompt is ready only when BluetoothService reports it available and
                // not turned on.
                ready = BluetoothService.isAvailable() && !BluetoothService.isTurnedOn();
                break;
            case 2:
                // конфиг может подавить этот анонс для текущей версии приложения
                config = Config.getValue(Config.MARK_APP_ANNOUNCEMENT);
                // Joins the version bytes with dots, e.g. bytes {3, 1, 2} give "3.1.2".
                sample = "";
                byte[] arrVersion = AppProfile.VERSION_BYTES;
                for (int i = 0; i < arrVersion.length - 1; i++) {
                    sample += arrVersion[i] + ".";
                }
                sample += arrVersion[arrVersion.length - 1];
                // Finds the version string in the config, then takes the text between the first
                // pair of double quotes after the next colon; e.g. a config containing
                // "3.1.2":"supress" yields supress and suppresses the prompt.
                startMarker = config.indexOf(sample);
                boolean supressed = false;
                if (startMarker > -1) {
                    int start = config.indexOf(":", startMarker);
                    start = config.indexOf("\"", start);
                    endMarker = config.indexOf("\"", start + 1);
                    if ("supress".equalsIgnoreCase(config.substring(start + 1, endMarker))) {
                        supressed = true;
                    }
                }
                // Direct builds never get the rating prompt, whatever the config says.
                ready = !AppProfile.IS_DIRECT_BUILD && !supressed;
                break;
            case 4:
                // Skipped once the contact option is marked, which the contacts dialog does when
                // the user confirms.
                if (!OptionsStorage.getInstance().isEnabled(OptionsStorage.OPTION_DEFAULT)) {
                    //проверяем что в адресной книге телефона есть хоть 1 контакт с номером
                    Cursor c = activity.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID},
                            ContactsContract.Contacts.HAS_PHONE_NUMBER + " = ?", new String[]{"1"}, null);
                    // Ready when at least one contact has a phone number; when none has one, an
                    // empty phonebook statistic is logged.
                    if (c.moveToFirst()) {
                        ready = true;
                    }
                    c.close();
                    if (!ready) {
                        Statistics.logStat("system.action", "empty phonebook");
                    }
                }
                break;
            case 5:
                final RegionsComponent regionsComponent = RegionsComponent.get();
                boolean showDialog = Config.REGION_WALLS_SHOW_DIALOG.asBoolean();
                // Non-short-circuit & evaluates every operand; the region prompt also requires the
                // activity to be the main screen.
                ready = regionsComponent.isAvailable() & showDialog & ClientCore.getInstance().isAborted() & activity instanceof IMainActivity;
                break;
        }
        return ready;
    }

    /**
     * Показывает предложение поиска по контактам телефона
     */
    private static void showContactsAnnouncement(final BaseFragmentActivity activity) {
        DialogBuilder.showInfoDialogWithTitle(buildMessage(activity, "search_contacts_announcement_text"),
                L10n.translate("find"), activity, new Runnable() {
                    public void run() {
                        // заносим признак того что мы делали сами анализ контактов
                        OptionsStorage.getInstance().markOption(OptionsStorage.OPTION_DEFAULT);
                        Statistics.logStat("notifier", "analysisok");
                        // Shows the finished dialog only when progress reports 100; earlier
                        // updates are ignored.
                        ContactsManager2.startAnalysis(new IContactListener() {
                            public void onContactsUpdated(java.util.List<Contact> newContacts, boolean reset, int persent) {
                                if(persent == 100) {
                                    DialogBuilder.showContactsAnalysisFinished(activity);
                                }
                            }
                        }, activity);
                    }
                });
        Statistics.logStat("notifier", "analysisshow");
    }

    /**
     * Translates the key and runs the text through MessageBuilder with tag processing.
     */
    private static CharSequence buildMessage(FragmentActivity activity, String key) {
        return MessageBuilder.build(activity, L10n.translate(key), MessageBuilder.BuildType.TAGS);
    }

    /** Приглашение включить блютуз */
    private static void showBluetoothAnnouncement(final FragmentActivity activity) {
        // Confirming asks BluetoothService to enable Bluetooth; the show statistic is logged as
        // soon as the dialog is requested.
        DialogBuilder.showInfoDialogWithTitle(buildMessage(activity, "please_swich_on_bluetooth"),
                L10n.translate("swich_on"), activity, new Runnable() {
                    public void run() {
                        BluetoothService.requestEnable(false, activity);
                        Statistics.logStat("notifier", "bt.ok");
                    }
                });
        Statistics.logStat("notifier", "bt.show");
    }

    private static void showRateAnnouncement(final FragmentActivity activity, final Announcement ann) {
        // The config experiment chooses the RatingDialog flow over the plain store-link dialog.
        if (Config.EXPERIMENT_RATE_APP_TRICK.asBoolean()) {
            showRateAppDialog(activity, ann);
        } else {
            showMarkAnnouncement(activity, ann);
        }
    }

    public static void showRateAppDialog(final FragmentActivity activity, final Announcement ann) {
        RatingDialog.newInstance(ann).show(activity.getSupportFragmentManager(), "rate_app_dialog");
    }

    private static void showMarkAnnouncement(final FragmentActivity activity, final Announcement ann) {
        DialogBuilder.showInfoDialogWithTitle(buildMessage(activity, "mark_us_description"),
                MessageBuilder.build(activity, L10n.translate("go_to_market"), MessageBuilder.BuildType.TAGS),
                activity, new Runnable() {
                    public void run() {
                        Statistics.logStat("notifier", "mark.ok");
                        // Confirming retires the record before opening the store; any exception
                        // while building or starting the store intent is ignored.
                        ann.markDismissed();
                        try {
                            Intent marketIntent = UpdaterUtility.createMarketIntent(activity);
                            activity.startActivity(marketIntent);
                        } catch (Exception e) {
                        }
                    };
                }
        );
        Statistics.logStat("notifier", "mark.show");
    }

    private static boolean sendMessageHelp() {
        // Once the help option is marked, returns false without posting, so the caller keeps the
        // flag clear and calls again next time.
        if (OptionsStorage.getInstance().isEnabled(OptionsStorage.OPTION_ALT)) {
            return false;
        }
        String config = Config.getValue(Config.MESSAGE_HELP);
        String[] tokens = config.split(";");
        Map<Integer, String[]> map = new HashMap<>();
        int max = -1;
        // Config is semicolon-separated entries of number:key1,key2, e.g. "1:a,b;3:c" maps 1 to
        // {a,b} and 3 to {c} with max 3. Entries that fail to parse are skipped, and a repeated
        // number keeps its last entry.
        for (String token : tokens) {
            try {
                String[] subtokens = token.split(":");
                Integer date = Integer.valueOf(subtokens[0]);
                String[] keys = subtokens[1].split(",");
                map.put(date, keys);
                if (date > max) {
                    max = date;
                }
            } catch (Throwable t) {
                // некорректный токен пропускаем
            }
        }

        // текущий пользователь
        final CurrentUserInfo me = UserStorageComponent.get().getCurrentUser();
        // The cycle to look up is the user's session id when a current user exists, and the
        // database enter count otherwise.
        int currentCycle = me == null ? DBConnection.getEnterCount() : (int) me.getSessionId();
        // Reaching or passing the highest configured number marks the option, so later calls stop
        // early; with no valid entries max stays -1, so any non-negative cycle marks it at once.
        if (currentCycle >= max) {
            // помечаем что после этого подсказки больше не отправляем, т.к. кончились данные
            OptionsStorage.getInstance().markOption(OptionsStorage.OPTION_ALT);
        }
        // Only an exact match posts messages; with the example map, cycle 2 posts nothing but the
        // method still returns true.
        String[] keys = map.get(currentCycle);
        // должны писать себе сами себе подсказку
        if (keys != null && keys.length > 0) {
            List<String> words = new ArrayList<>();
            for (String key : keys) {
                words.add(L10n.translate(key));
            }
            // Each key is translated, and the texts are passed together to the conversation use
            // cases as a system user message.
            Components.getConversationUseCases().addSystemUserMessage(words);
        }
        // Returns true even when nothing was posted, so the caller stops checking until reset.
        return true;
    }

    public static void reset() {
        // Clears both flags, so the next showAnnouncements call may show an announcement and check
        // message help again.
        announcementShown = messageHelpChecked = false;
    }
}
