/*
 * Shows the switches of one notification group, whose key arrives in an intent extra set by show.
 * For each SwitchData it builds a SwitchPreferenceCompat and attaches up to three subscriptions to
 * one shared subject. That subject receives every changed preference key from
 * onSharedPreferenceChanged. All subscriptions go into one CompositeDisposable, which onDestroy
 * disposes before completing the subject.
 */
package drug.vokrug.activity.settings.notifications.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import drug.vokrug.R;
import drug.vokrug.activity.settings.PreferenceFragmentActivity;
import drug.vokrug.activity.settings.PreferencesFragment;
import drug.vokrug.activity.settings.notifications.entities.SwitchData;
import drug.vokrug.activity.settings.notifications.usecase.NotificationPreferencesUseCase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class NotificationChannelPreferencesFragment extends PreferencesFragment {

    private static final String NOTIFICATION_KEY = "notification_key";

    /**
     * Holds only non-null disposables, because the use-case methods return null when a switch
     * needs no reaction.
     */
    CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Emits the key of each changed shared preference; each subscriber filters for its own key or
     * its dependency keys.
     */
    PublishSubject<String> preferenceChangedPublishSubject = PublishSubject.create();

    public static void show(Context context, String notificationKey, String title) {
        Intent intent = new Intent(context, PreferenceFragmentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("layout", R.layout.notification_channel_preferenses_layout);
        intent.putExtra(NOTIFICATION_KEY, notificationKey);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPreferenceScreen(createPreferences());
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override public void onDestroy() {
        super.onDestroy();
        subscriptions.dispose();
        preferenceChangedPublishSubject.onComplete();
    }

    private PreferenceScreen createPreferences() {
        final PreferenceScreen preferenceScreen = getPreferenceManager().createPreferenceScreen(getPreferenceManager().getContext());

        // Reads the extra from the host activity's intent, so the key is present only when the
        // activity was started through show.
        List<SwitchData> switchDataList = NotificationPreferencesUseCase
            .getSwitchDataList(getLifecycleActivity().getIntent().getStringExtra(NOTIFICATION_KEY));

        for(SwitchData switchData: switchDataList)
            preferenceScreen.addPreference(createSwitch(switchData));

        return preferenceScreen;
    }

    private Preference createSwitch(final SwitchData switchData) {
        final SwitchPreferenceCompat checkBoxPreference = new SwitchPreferenceCompat(getPreferenceManager().getContext());
        checkBoxPreference.setWidgetLayoutResource(R.layout.preference_widget_switch_compat);
        checkBoxPreference.setKey(switchData.getKey());
        // The default applies only while the key has no stored value.
        checkBoxPreference.setDefaultValue(switchData.getDefaultValue());
        checkBoxPreference.setTitle(switchData.getTitle());
        checkBoxPreference.setSummaryOn(switchData.getSummaryOn());
        checkBoxPreference.setSummaryOff(switchData.getSummaryOff());
        final SharedPreferences pref = getPreferenceManager().getSharedPreferences();
        // Runs after the key and default are set, because the dependency check reads preferences
        // and sets the enabled state at once.
        Disposable disposable = NotificationPreferencesUseCase
                .subscribeOnDependenciesAndSetupPreference(preferenceChangedPublishSubject, pref, checkBoxPreference, switchData.getDependencies());
        if (disposable != null) {
            subscriptions.add(disposable);
        }

        disposable = NotificationPreferencesUseCase.subscribeForSendSettings(preferenceChangedPublishSubject,pref, switchData);
        if (disposable != null) {
            subscriptions.add(disposable);
        }

        disposable = NotificationPreferencesUseCase.subscribeForCleanNotificationCache(preferenceChangedPublishSubject, switchData);
        if (disposable != null) {
            subscriptions.add(disposable);
        }

        return checkBoxPreference;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        super.onSharedPreferenceChanged(sharedPreferences, key);
        // Each changed key fans out to every subscription made in createSwitch.
        preferenceChangedPublishSubject.onNext(key);
    }
}
