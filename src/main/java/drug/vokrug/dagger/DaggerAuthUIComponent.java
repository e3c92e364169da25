/*
 * Fills the injected members of an AuthActivity, taking nearly every dependency from a
 * NetworkComponent handed to the Builder. Builder.build refuses to run without that
 * NetworkComponent, and initialize copies it into this component; inject then routes to
 * injectAuthActivity, which sets seven members through AuthActivity_MembersInjector. Nothing is
 * cached: each inject call re-reads every NetworkComponent getter and builds a new
 * SocialAuthNavigator and a new fragment injector.
 */
package drug.vokrug.dagger;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import drug.vokrug.activity.auth.AuthActivity;
import drug.vokrug.activity.auth.AuthActivity_MembersInjector;
import drug.vokrug.auth.presentation.SocialAuthNavigator;

public final class DaggerAuthUIComponent implements AuthUIComponent {
  private NetworkComponent networkComponent;

  private DaggerAuthUIComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    // All four maps are empty, so this injector holds no injector factories for any fragment
    // class.
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of(), ImmutableMap.of());
  }

  private SocialAuthNavigator getSocialAuthNavigator() {
    // Built from five NetworkComponent getters in the order the constructor takes them; each is
    // null-checked, so a null from any getter throws NullPointerException before the navigator is
    // created.
    return new SocialAuthNavigator(Preconditions.checkNotNull(networkComponent.getIConfigUseCases(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(networkComponent.getMobileServiceAuthNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(networkComponent.getYandexAuthNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(networkComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(networkComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
  }

  private void initialize(final Builder builder) {
    this.networkComponent = builder.networkComponent;
  }

  @Override
  public void inject(AuthActivity activity) {
    injectAuthActivity(activity);
  }

  private AuthActivity injectAuthActivity(AuthActivity instance) {
    // Members are set one at a time and each value is fetched just before it is set, so a null
    // from a later getter throws after the earlier members have already been assigned.
    AuthActivity_MembersInjector.injectInjector(instance, getDispatchingAndroidInjectorOfFragment());
    AuthActivity_MembersInjector.injectAuthUseCases(instance, Preconditions.checkNotNull(networkComponent.getAuthUseCases(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectConfigUseCases(instance, Preconditions.checkNotNull(networkComponent.getIConfigUseCases(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectCommonNavigator(instance, Preconditions.checkNotNull(networkComponent.getICommonNavigator(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectAuthNavigator(instance, Preconditions.checkNotNull(networkComponent.getAuthNavigator(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectAuthStatUseCase(instance, Preconditions.checkNotNull(networkComponent.getAuthStatUseCase(), "Cannot return null from a non-@Nullable component method"));
    AuthActivity_MembersInjector.injectSocialAuthNavigator(instance, getSocialAuthNavigator());
    return instance;
  }

  public static final class Builder {
    private NetworkComponent networkComponent;

    private Builder() {
    }

    public AuthUIComponent build() {
      // The setter may never have been called, so the missing NetworkComponent is caught here with
      // IllegalStateException naming that class.
      if (networkComponent == null) {
        throw new IllegalStateException(NetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAuthUIComponent(this);
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      // Null is rejected at once with NullPointerException, so the field stays null only when this
      // setter was never called.
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }
  }
}
