/*
 * Keeps one process-wide InAppNotificationFragmentSubcomponent in a static field that callers set,
 * read and clear. The getter returns null before any set call and after a drop, so readers must
 * handle null.
 */
package drug.vokrug.dagger;

import drug.vokrug.notifications.inapp.presentation.InAppNotificationFragmentModule_ContributeFragment;

public final class NotificationsComponents {

     static InAppNotificationFragmentModule_ContributeFragment.InAppNotificationFragmentSubcomponent inAppNotificationFragmentSubcomponent;

    public static InAppNotificationFragmentModule_ContributeFragment.InAppNotificationFragmentSubcomponent getInAppNotificationFragmentSubcomponent() { return inAppNotificationFragmentSubcomponent;}

    /**
     * Clearing releases the static reference. Calling it when the field is already null changes
     * nothing.
     */
    public static void dropInAppNotificationFragmentSubcomponent(){
        if(inAppNotificationFragmentSubcomponent == null) return;
        inAppNotificationFragmentSubcomponent = null;
    }

    /**
     * A later call replaces any subcomponent already stored.
     */
    public static void setInAppNotificationFragmentSubcomponent(InAppNotificationFragmentModule_ContributeFragment.InAppNotificationFragmentSubcomponent inAppNotificationFragmentSubcomponent) {
        NotificationsComponents.inAppNotificationFragmentSubcomponent = inAppNotificationFragmentSubcomponent;
    }
}
