/*
 * Dagger module that registers a subcomponent builder for SharePhotoMessage in the class-keyed map
 * of Android injector factories. Through that subcomponent, a SharePhotoMessage instance receives
 * its dependencies.
 */
package drug.vokrug.activity.share;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = SharePhotoMessageModule_GetActivity.SharePhotoMessageSubcomponent.class)
public abstract class SharePhotoMessageModule_GetActivity {
  /**
   * The constructor is private because the module is only a holder of binding declarations.
   */
  private SharePhotoMessageModule_GetActivity() {}

  /**
   * The builder is bound as the factory for the SharePhotoMessage class key.
   */
  @Binds
  @IntoMap
  @ClassKey(SharePhotoMessage.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SharePhotoMessageSubcomponent.Builder builder);

  @Subcomponent
  public interface SharePhotoMessageSubcomponent extends AndroidInjector<SharePhotoMessage> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SharePhotoMessage> {}
  }
}
