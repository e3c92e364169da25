/*
 * Chooses a per-user text variant for translation experiments from a JSON config and reports which
 * variant was used. getValue checks, in order, that the experiment exists, that the current
 * localization's language equals the experiment's lang, and that there is a current user. If any
 * check fails, or the key is missing, it returns the text from L10n.localize under the group key
 * "default". Otherwise the user id modulo the number of variants picks the group, so a user keeps
 * the same variant while the config's key order stays fixed.
 */
package drug.vokrug.system.config;

import drug.vokrug.L10n;
import drug.vokrug.config.IJsonConfig;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.stats.Statistics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Конфиг для работы экспериментов для сравнения разных переводов
 */
public class L10nExperiment implements IJsonConfig {

    /**
     * Filled from the JSON config; while it is null, every lookup falls back to the default text.
     */
    public Map<String, Experiment> experiments;

    /**
     * Трек статистики. Событие для всех строк эксперимента одинаковое, поэтому оно отправляется
     * по первому значению массива
     */
    public static void trackStats(TestValue[] cfgValue, String event) {
        trackStats(cfgValue[0], event);
    }

    public static void trackStats(TestValue cfgValue, String event) {
        // Example: experiment "welcome", group key "b" and event "shown" give
        // "l10nExperiment.welcome.b.shown"; fallback values put "default" in the group slot.
        Statistics.systemAction("l10nExperiment." + cfgValue.experimentName + "." + cfgValue.groupKey + "." + event);
    }

    /**
     * Получить значения для экспериментальных строк
     */
    public TestValue[] getValues(String experimentName, String... defKeys) {
        final int l = defKeys.length;
        final TestValue[] testValues = new TestValue[l];
        for (int i = 0; i < l; i++) {
            // Each key is resolved on its own, so one key can fall back to the default while the
            // others in the same call use the user's group.
            testValues[i] = getValue(experimentName, defKeys[i]);
        }
        return testValues;
    }

    /**
     * Получить значение для экспериментальной строки
     */
    public TestValue getValue(String experimentName, String defKey) {
        final Experiment experiment = experiments == null ? null : experiments.get(experimentName);
        if (experiment == null) {
            return def(defKey, experimentName);
        }

        if (!L10n.getLocalization().getLanguage().equals(experiment.lang)) {
            return def(defKey, experimentName);
        }

        final CurrentUserInfo currentUserInfo = Components.getUserStorageComponent().getCurrentUser();
        if (currentUserInfo == null) {
            return def(defKey, experimentName);
        }

        //create group code for user
        final ArrayList<String> groupKeys = new ArrayList<>(experiment.testingValues.keySet());
        // The keys keep LinkedHashMap insertion order; with user id 7 and three groups, 7 % 3 = 1
        // selects the second key.
        final int group = (int) (currentUserInfo.getId() % groupKeys.size());
        final String groupKey = groupKeys.get(group);

        //return value
        final String v = experiment.testingValues.get(groupKey).get(defKey);
        if (v == null) {
            return def(defKey, experimentName);
        } else {
            return new TestValue(v, group, experimentName, groupKey);
        }
    }

    protected TestValue def(String defKey, String experimentName) {
        // Group 0 is also the index of the first real group, so only groupKey tells a fallback
        // apart from it.
        return new TestValue(L10n.localize(defKey), 0, experimentName, "default");
    }

    @Override
    public boolean validate() {
        // Always accepts the parsed config; missing parts are handled at lookup time by the
        // fallbacks in getValue.
        return true;
    }

    public static class TestValue {
        final String experimentName;
        public final String groupKey;

        public final String text;
        public final int group;

        public TestValue(String value, int group, String experimentName, String groupKey) {
            this.text = value;
            this.group = group;
            this.experimentName = experimentName;
            this.groupKey = groupKey;
        }
    }

    public static class Experiment {
        public String lang;
        public LinkedHashMap<String, Map<String, String>> testingValues;
    }
}
