/*
 * Dagger members injector for SearchParametersActivity. Its only injected member is the fragment
 * DispatchingAndroidInjector that the activity inherits from UpdateableActivity. It sets that
 * member through UpdateableActivity's own injector helper.
 */
package drug.vokrug.activity.material.main.search.params;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import drug.vokrug.activity.UpdateableActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchParametersActivity_MembersInjector implements MembersInjector<SearchParametersActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

  public SearchParametersActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static MembersInjector<SearchParametersActivity> create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider) {
    return new SearchParametersActivity_MembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(SearchParametersActivity instance) {
    // The provider is queried on each injection, so every injected activity gets whatever the
    // provider returns at that moment.
    UpdateableActivity_MembersInjector.injectInjector(instance, injectorProvider.get());
  }
}
