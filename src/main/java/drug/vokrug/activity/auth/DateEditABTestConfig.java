/*
 * Looks up the current user's group in the DATE_EDIT_AB_TEST config entry by user id and returns
 * its EnabledGroupConfig.
 */
package drug.vokrug.activity.auth;

import drug.vokrug.config.ABTestConfig;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.system.EnabledGroupConfig;

public class DateEditABTestConfig extends ABTestConfig<EnabledGroupConfig> {

    public static EnabledGroupConfig getGroupConfig() {
        try {
            final CurrentUserInfo currentUser = Components.getCurrentUser();
            return Config.DATE_EDIT_AB_TEST.parseABConfig(EnabledGroupConfig.class).getConfig(currentUser.getUserId());
        } catch (NullPointerException ex) {
            CrashCollector.logException(ex);
            return new EnabledGroupConfig();
        }
    }
}
