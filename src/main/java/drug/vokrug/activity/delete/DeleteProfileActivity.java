package drug.vokrug.activity.delete;

import android.os.Bundle;

import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.utils.StatTracker;

/**
 * Host of the profile deletion steps: it opens the first step in the content, each step replaces
 * it with the next one, and the steps count their answers through {@link #s}.
 */
public class DeleteProfileActivity extends UpdateableActivity {
    static final StatTracker s = new StatTracker("delete.profile");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        if (userUiComponent == null) {
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        userUiComponent.inject(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new DeleteProfileStep1Fragment())
                    .commit();
        }
    }
}
