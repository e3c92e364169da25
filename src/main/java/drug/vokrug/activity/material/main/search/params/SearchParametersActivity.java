package drug.vokrug.activity.material.main.search.params;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import drug.vokrug.L10n;
import drug.vokrug.activity.UpdateableActivity;
import drug.vokrug.activity.material.ActivityHelperKt;
import drug.vokrug.dagger.Components;
import drug.vokrug.dagger.UserUiComponent;

/**
 * Screen that hosts the search parameters fragment full-screen under an action bar with a
 * localized title and an up arrow. If the user UI component is missing, it sends the user back to
 * the launcher instead of building the screen. Activity results are handed on to the hosted
 * fragment.
 */
public class SearchParametersActivity extends UpdateableActivity {
  public static final String TAG = "PARAMS";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Без пользовательского компонента возвращаемся на лаунчер
    UserUiComponent userUiComponent = Components.getUserUiComponent();
    if (userUiComponent == null) {
      // Here super.onCreate() is still called, but with null, so no saved state is restored before
      // returning to the launcher.
      super.onCreate(null);
      ActivityHelperKt.returnToLauncher(this);
    } else {
      // Injection runs before super.onCreate(), so injected members are set before the base
      // activity's creation logic runs.
      userUiComponent.inject(this);
      super.onCreate(savedInstanceState);
      // The fragment is only added on first creation; after recreation the fragment manager
      // restores the existing one, so adding it again would stack a second copy.
      if (savedInstanceState == null) {
        MaterialSearchParametersFragment searchParametersFragment = new MaterialSearchParametersFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
          .replace(android.R.id.content, searchParametersFragment)
          .commit();
      }
      ActionBar actionBar = getSupportActionBar();
      if (actionBar != null) {
        actionBar.setTitle(L10n.localize("material_search_empty_view_hint_btn"));
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Zero elevation removes the action bar shadow.
        actionBar.setElevation(0);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    FragmentManager fragmentManager = getSupportFragmentManager();
    Fragment contentFragment = fragmentManager.findFragmentById(android.R.id.content);
    // The result is passed to whatever fragment currently fills android.R.id.content, after the
    // base activity has handled it.
    contentFragment.onActivityResult(requestCode, resultCode, data);
  }
}
