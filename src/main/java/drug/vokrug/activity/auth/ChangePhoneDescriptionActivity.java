/*
 * Introductory screen for changing the phone number. start logs the statistic and launches it.
 * onCreate injects dependencies, or returns to the launcher when no user UI component exists, then
 * fills the action bar, sticker, localized description and button. The button opens
 * ChangePhoneActivity without finishing this screen, so Back from there returns here.
 * onOptionsItemSelected closes the screen from the home or title items.
 */
package drug.vokrug.activity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;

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

public class ChangePhoneDescriptionActivity extends UpdateableActivity {
    /**
     * Sticker identifier passed to ImageType.STICKER.getMessageRef to build the reference of the
     * image shown at the top.
     */
    private static final int STICKER_ID = 633;

    public static void start(FragmentActivity activity) {
        // The statistic is logged by the launcher, not in onCreate, so re-creating the activity
        // does not count it twice.
        UnifyStatistics.clientScreenChangeNumber();
        activity.startActivity(new Intent(activity, ChangePhoneDescriptionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        UserUiComponent userUiComponent = Components.getUserUiComponent();
        // Same guard as the completion screen: super.onCreate(null) satisfies Android's
        // requirement, and returnToLauncher leaves before any view is built.
        if (userUiComponent == null) {
            super.onCreate(null);
            ActivityHelperKt.returnToLauncher(this);
            return;
        }
        // Injection happens before super.onCreate, so injected fields are ready when the base
        // class's onCreate runs.
        userUiComponent.inject(this);

        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(L10n.localize("preference_change_number"));
            // Unlike the completion screen, up navigation is enabled here. It is handled in
            // onOptionsItemSelected.
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setIcon(android.R.color.transparent);
        }

        setContentView(R.layout.change_number_description);

        ImageView icon = findViewById(R.id.description_icon);
        // Only the icon is null-checked. The description and button lookups are used directly and
        // assume the layout contains them.
        if (icon != null) {
            ImageHelperKt.showServerImage(icon, ImageType.STICKER.getMessageRef(STICKER_ID), ShapeProvider.ORIGINAL);
        }
        TextView description = findViewById(fr.im.R.id.description);
        description.setText(Html.fromHtml(L10n.localize("change_number_description")));
        DgvgButton agreeButton = findViewById(R.id.action_button);
        agreeButton.setText(L10n.localize("change_number_agree"));
        // Opens the phone change flow while this activity stays on the back stack.
        agreeButton.setOnClickListener((View v) -> ChangePhoneActivity.Companion.start(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        // Both the title and home items just finish the screen. Any other item goes to the base
        // class.
        switch (itemId) {
            case android.R.id.title:
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
