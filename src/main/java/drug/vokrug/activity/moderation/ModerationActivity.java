/*
 * Runs the moderation screen: a main content container plus a left drawer holding rules. On a
 * fresh start, the intent flag "wall rules only" picks a rules-only mode with the drawer locked
 * closed. Without it, the moderation fragments are shown, and a persisted entry counter decides
 * whether rules are forced in front and whether a showcase appears. The action bar title is kept
 * in a field that the drawer listener swaps with the rules title. The options menu is rebuilt on
 * drawer changes and on moderation load events, so it shows the current score. Back closes the
 * drawer first, and leaves the screen from unaccepted rules.
 */
package drug.vokrug.activity.moderation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.Views;

import androidx.appcompat.app.ActionBar;
import com.squareup.otto.Subscribe;

import drug.vokrug.L10n;
import drug.vokrug.ViewUtils;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.moderation.cmd.ModerationRulesFragment;
import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.emptyness.DrawerListenerAdapter;

import fr.im.R;

public class ModerationActivity extends UpdateableActivity {
    /**
     * Package-private so the generated injector can assign it. It stays null until Views.inject
     * runs in onCreate.
     */
    DrawerLayout drawerLayout;

    private ModerationComponent moderationComponent;
    private PreferencesComponent preferences;

    private boolean moderationShown;

    /**
     * Read once, when the activity object is constructed, not on each entry.
     */
    private boolean forceRules = Config.MODERATION_FORCE_RULES.asBoolean();

    /**
     * Re-initialized on every re-creation, which is why onCreate sets the rules-only title again
     * on a restored instance.
     */
    String title = L10n.translate("moderation_title");
    String rulesTitle = L10n.translate("moderation3_rules_title");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IClientCore core = ClientCore.getInstance();
        moderationComponent = Components.getModerationComponent();
        preferences = Components.getPreferencesComponent();
        setContentView(R.layout.activity_moderation);
        // Must follow setContentView, because the injector looks up R.id.drawer in the inflated
        // layout. It must also precede setupDrawer and any lock-mode call, which dereference
        // drawerLayout.
        Views.inject(this);
        setupDrawer();
        // Fragments are added only on a fresh start; on re-creation the fragment manager restores
        // them itself, so only the title needs redoing.
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra("wall rules only", false)) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                replaceFragment(R.id.single_moderation_bab_content, ModerationRulesFragment.newInstance(false, false));
                title = L10n.translate("moderation3_rules_for_user");
            } else {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                showModerationFragments();
            }
        } else if (getIntent().getBooleanExtra("wall rules only", false)) {
            title = L10n.translate("moderation3_rules_for_user");
        }
        ActionBar bar = getSupportActionBar();
        bar.setTitle(title);
        bar.setDisplayHomeAsUpEnabled(true);
    }

    private void showModerationFragments(){
        moderationShown = true;
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        // The counter is persisted in preferences, and its returned value drives both the
        // forced-rules decision and the showcase decision below.
        int entryCount = preferences.increaseCounter("moderationEnterCount");
        boolean entrySelectionTest = shouldForceRules(entryCount);
        // The showcase is never shown on the moderation fragment when rules are forced; in that
        // case the rules fragment receives the showcase decision instead.
        boolean showShowcase = !entrySelectionTest && shouldShowShowcase(entryCount);

        boolean disableSwiping = false;

        ModerationFragment f = ModerationFragment.newInstance(2, showShowcase);
        Bundle args = new Bundle();
        // This bundle replaces the one newInstance set, carrying the same type 2 and showcase
        // flag.
        args.putInt("extra_type", 2);
        args.putBoolean("ARG_SHOW_SHOWCASE", showShowcase);
        f.setArguments(args);
        replaceFragment(R.id.single_moderation_bab_content, f);

        if(entrySelectionTest) {
            disableSwiping = true;
            // Pushed onto the back stack with tag "rules", so popping it reveals the moderation
            // fragment committed just above. Both transactions commit in order.
            replaceFragmentWithTag(R.id.single_moderation_bab_content, ModerationRulesFragment.newInstance(shouldShowShowcase(entryCount), true), "rules");
            Statistics.trackUserAction("moderation.ab.forced.rules");
        }

        // The drawer stays locked closed while forced rules cover the content; onBackPressed
        // unlocks it once the rules are accepted and popped.
        if(disableSwiping)
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        // The drawer's own container always gets a separate rules fragment, whichever path was
        // taken above.
        replaceFragment(R.id.rules_container, ModerationRulesFragment.newInstance(false, true));
    }

    private void setupDrawer() {
        ViewUtils.resetDrawerState(drawerLayout);
        drawerLayout.setDrawerListener(new DrawerListenerAdapter() {
            @Override
            public void onDrawerOpened(View drawerView) {
                supportInvalidateOptionsMenu();
                getSupportActionBar().setTitle(rulesTitle);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                supportInvalidateOptionsMenu();
                getSupportActionBar().setTitle(title);
            }
        });
    }

    private boolean shouldShowShowcase(int entryCount) {
        // For example, with the config flag on and an SDK above GINGERBREAD_MR1, a count of 0
        // gives true and a count of 1 gives false.
        return Config.MODERATION_SHOW_SHOWCASE.asBoolean() && entryCount == 0 && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1;
    }

    /**
     * For example, with first = 3 and freq = 5, counts 0, 1 and 2 force rules, as do 5 and 10,
     * while 4 and 6 do not. A freq of 0 throws ArithmeticException once the count reaches first.
     */
    private boolean shouldForceRules(int entryCount) {
        if(forceRules) {
            int next = Config.MODERATION_FORCE_RULES_FIRST.asInt();
            int freq = Config.MODERATION_FORCE_RULES_FREQ.asInt();

            if (entryCount < next)
                return true;
            if (entryCount % freq == 0)
                return true;
        }

        return false;
    }

    //region scores

    @Subscribe
    public void handleLoadResult(ModerationComponent.ModerationLoadResult event) {
        // Rebuilding the menu makes onCreateLocalizedOptionsMenu read the newly loaded score.
        supportInvalidateOptionsMenu();
    }

    //endregion


    //region menu

    @Override
    public boolean onCreateLocalizedOptionsMenu(Menu menu) {
        // The menu appears only when the drawer is closed, a score is known, and the content is
        // not a rules page. Otherwise false is returned and no menu is shown.
        if (!drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.single_moderation_bab_content);
            if (moderationComponent.getCurrentScore() != null && !(current instanceof ModerationRulesFragment)) {
                getMenuInflater().inflate(R.menu.moderation_task, menu);

                Long score = moderationComponent.getCurrentScore();
                menu.findItem(R.id.menu_score).setTitle(L10n.translateFormat("moderation_title_score", score));

                super.onCreateLocalizedOptionsMenu(menu);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment toAdd = null;

        switch (item.getItemId()) {
            case R.id.menu_score:
                // Pushed with tag "score" through the back stack, so back returns to the
                // moderation task.
                toAdd = new ModerationScoresFragment();
                Statistics.trackUserAction("moderation.ab.score");
                break;
            // Up behaves exactly like back, including the drawer and rules handling.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return false;
        }

        if(toAdd != null) {
            replaceFragmentWithTag(R.id.single_moderation_bab_content, toAdd, "score");
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
        } else {
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.single_moderation_bab_content);
            if (current instanceof ModerationRulesFragment) {
                // Accepted rules are popped to reveal the covered fragment, and the drawer is
                // unlocked again. Unaccepted rules close the whole activity instead, so moderation
                // cannot be reached without accepting.
                if (((ModerationRulesFragment) current).accepted) {
                    super.onBackPressed();
                    drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                } else {
                    finish();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    //endregion

    private void replaceFragment(int containerId, Fragment fragment) {
        // No back stack entry is added, so back cannot restore the fragment being replaced.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    /** Covers the container's fragment; back (onBackPressed) brings the covered one again. */
    private void replaceFragmentWithTag(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit();
    }

    /**
     * Starts without the "wall rules only" extra, so the full moderation flow runs.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ModerationActivity.class));
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }
}
