/*
 * Holds two per-group boolean flags for the contact search test; both stay false in the default
 * instance that ContactsSearchABTestConfig.getGroupConfig returns on failure.
 */
package drug.vokrug.activity.auth;

import drug.vokrug.config.GroupConfig;

public class ContactSearchGroupConfig extends GroupConfig {
    public boolean showAnalyzer;
    public boolean preventClose;

    public ContactSearchGroupConfig() {}
}
