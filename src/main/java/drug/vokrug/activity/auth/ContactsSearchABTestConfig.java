/*
 * Reads the contact search A/B test from the CONTACTS_AB_TEST config entry in two ways. getConfig
 * parses the whole entry into this class for its minPhoneLength. getGroupConfig parses the same
 * entry as a group table and picks the group for the current user's id. Neither method returns
 * null; each falls back to a newly built default object.
 */
package drug.vokrug.activity.auth;

import drug.vokrug.config.ABTestConfig;
import drug.vokrug.config.Config;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.dagger.Components;
import drug.vokrug.objects.business.CurrentUserInfo;

public class ContactsSearchABTestConfig extends ABTestConfig<ContactSearchGroupConfig> {
    public int minPhoneLength;
    
    
    public ContactsSearchABTestConfig() {
    }
    

    public static ContactsSearchABTestConfig getConfig() {
        ContactsSearchABTestConfig config = Config.CONTACTS_AB_TEST.objectFromJson(ContactsSearchABTestConfig.class); 
        // A null parse result becomes a default instance whose minPhoneLength is 0.
        return config == null ? new ContactsSearchABTestConfig() : config;
    }
    
    public static ContactSearchGroupConfig getGroupConfig() {
        try {
            CurrentUserInfo currentUser = Components.getCurrentUser();
            return Config.CONTACTS_AB_TEST.parseABConfig(ContactSearchGroupConfig.class).getConfig(currentUser.getUserId());
        } catch(NullPointerException ex) {
            CrashCollector.logException(ex);
            return new ContactSearchGroupConfig();
        }
        
    }
}
