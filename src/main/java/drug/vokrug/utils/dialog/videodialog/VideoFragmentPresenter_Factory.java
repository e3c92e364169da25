/*
 * Dagger factory for VideoFragmentPresenter, which needs five dependencies: the dialog Bundle, a
 * Context, a system-settings navigator, preference use cases and resource-loader use cases. The
 * factory keeps one Provider per dependency and resolves all of them only when get() or
 * provideInstance() runs, then passes the values to the presenter constructor in a fixed order.
 * newVideoFragmentPresenter skips the providers for callers that already hold the values.
 */
package drug.vokrug.utils.dialog.videodialog;

import android.content.Context;
import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.server.data.loading.IResourceLoaderUseCases;
import drug.vokrug.settings.ISystemSettingsNavigator;

import javax.inject.Provider;

public final class VideoFragmentPresenter_Factory implements Factory<VideoFragmentPresenter> {
  private final Provider<Bundle> dialogBundleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider;

  private final Provider<IPrefsUseCases> prefUseCasesProvider;

  private final Provider<IResourceLoaderUseCases> resourceLoaderProvider;

  /**
   * Providers are only stored here, so building the factory triggers no dependency creation.
   */
  public VideoFragmentPresenter_Factory(Provider<Bundle> dialogBundleProvider,
      Provider<Context> contextProvider,
      Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider) {
    this.dialogBundleProvider = dialogBundleProvider;
    this.contextProvider = contextProvider;
    this.systemSettingsNavigatorProvider = systemSettingsNavigatorProvider;
    this.prefUseCasesProvider = prefUseCasesProvider;
    this.resourceLoaderProvider = resourceLoaderProvider;
  }

  @Override
  public VideoFragmentPresenter get() {
    return provideInstance(dialogBundleProvider, contextProvider, systemSettingsNavigatorProvider, prefUseCasesProvider, resourceLoaderProvider);
  }

  public static VideoFragmentPresenter provideInstance(Provider<Bundle> dialogBundleProvider,
      Provider<Context> contextProvider,
      Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider) {
    // Argument order must match the VideoFragmentPresenter constructor: bundle, context, settings
    // navigator, prefs, resource loader. Each provider is called once per presenter built.
    return new VideoFragmentPresenter(dialogBundleProvider.get(), contextProvider.get(), systemSettingsNavigatorProvider.get(), prefUseCasesProvider.get(), resourceLoaderProvider.get());
  }

  public static VideoFragmentPresenter_Factory create(Provider<Bundle> dialogBundleProvider,
      Provider<Context> contextProvider,
      Provider<ISystemSettingsNavigator> systemSettingsNavigatorProvider,
      Provider<IPrefsUseCases> prefUseCasesProvider,
      Provider<IResourceLoaderUseCases> resourceLoaderProvider) {
    return new VideoFragmentPresenter_Factory(dialogBundleProvider, contextProvider, systemSettingsNavigatorProvider, prefUseCasesProvider, resourceLoaderProvider);
  }

  public static VideoFragmentPresenter newVideoFragmentPresenter(Bundle dialogBundle,
      Context context, ISystemSettingsNavigator systemSettingsNavigator,
      IPrefsUseCases prefUseCases, IResourceLoaderUseCases resourceLoader) {
    return new VideoFragmentPresenter(dialogBundle, context, systemSettingsNavigator, prefUseCases, resourceLoader);
  }
}
