/*
 * Opens the change password screen for a signed-in user and puts ChangePasswordFragment into the
 * content view. With no user UI component, it sends the user back to the launcher instead.
 */
package drug.vokrug.activity.changepassword;

import android.os.Bundle;

import drug.vokrug.L10n;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;

/**
 * Host of ChangePasswordFragment: the user UI component injects it, and the fragment fills the
 * content.
 */
public class ChangePasswordActivity extends UpdateableActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        // super.onCreate runs with null so that no saved fragments come back before the screen
        // goes to the launcher.
        if (userUiComponent == null) {
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        // Injection comes before super.onCreate, so restored fragments find the fields already
        // set.
        userUiComponent.inject(this);
        super.onCreate(savedInstanceState);
        setTitle(L10n.localize("change_password"));
        // The fragment is added only on first creation, because the fragment manager restores it
        // after recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ChangePasswordFragment.getFragment())
                    .commit();
        }
    }
}
