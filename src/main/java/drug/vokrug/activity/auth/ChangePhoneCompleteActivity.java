/*
 * Screen shown after the phone number has been changed; it displays the new number and then ends
 * the session's current state. start logs the screen statistic and launches the activity with the
 * number as an intent extra. onCreate injects dependencies, builds the action bar, sticker and
 * localized text, and wires the button. Both the button and the Back key run onBackPressed, which
 * flags a restart with login before finishing.
 */
package drug.vokrug.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import drug.vokrug.L10n;
import drug.vokrug.R;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;
import drug.vokrug.imageloader.domain.ImageType;
import drug.vokrug.stats.UnifyStatistics;
import drug.vokrug.uikit.widget.image.ImageHelperKt;
import drug.vokrug.uikit.widget.shape.ShapeProvider;
import drug.vokrug.views.DgvgButton;

public class ChangePhoneCompleteActivity extends UpdateableActivity {
    /**
     * Intent extra key shared by start, which writes it, and onCreate, which reads it.
     */
    private static final String NEW_PHONE = "newPhone";

    /**
     * The success statistic is recorded here, on launch, not when the screen is created. A restart
     * of the activity by the system does not log it again.
     */
    public static void start(Activity activity, String newPhone) {
        UnifyStatistics.clientScreenChangeNumberSuccess();
        Intent intent = new Intent(activity, ChangePhoneCompleteActivity.class);
        intent.putExtra(NEW_PHONE, newPhone);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        // Without a user UI component the screen cannot be injected. super.onCreate must still be
        // called, as Android requires, and null is passed so no saved state is restored before
        // leaving for the launcher.
        if (userUiComponent == null) {
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        // Injection happens before super.onCreate, so the injected fields are set by the time the
        // base class's onCreate runs.
        userUiComponent.inject(this);

        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(L10n.localize("change_number_title_complete"));
            // Home and up navigation are turned off, so the only ways out are the button and Back.
            actionBar.setHomeButtonEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setIcon(android.R.color.transparent);
        }

        setContentView(R.layout.change_number_complete);

        ImageView icon = findViewById(R.id.description_icon);
        ImageHelperKt.showServerImage(icon, ImageType.STICKER.getMessageRef(653L), ShapeProvider.ORIGINAL);

        String newPhone = getIntent().getStringExtra(NEW_PHONE);
        TextView description = findViewById(fr.im.R.id.description);
        // Html.fromHtml lets the localized text, which has the new number inserted into it, carry
        // markup.
        description.setText(Html.fromHtml(L10n.localize("change_number_complete", newPhone)));
        DgvgButton agreeButton = findViewById(R.id.action_button);
        agreeButton.setText(L10n.localize("change_number_agree"));
        // The button reuses onBackPressed, so it and the system Back key end the screen the same
        // way.
        agreeButton.setOnClickListener((View v) -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        // The restart-with-login flag is set before finish, on every exit path from this screen.
        Components.getUserStateComponent().setRestartWithLogin(true);
        finish();
    }
}
