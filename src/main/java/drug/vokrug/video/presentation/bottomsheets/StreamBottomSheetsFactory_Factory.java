/*
 * Builds StreamBottomSheetsFactory objects for Dagger from one provider of
 * VideoStreamModerationActionsStatHelper. get hands the stored provider to provideInstance, which
 * asks it for a helper and passes that helper to the constructor.
 */
package drug.vokrug.video.presentation.bottomsheets;

import dagger.internal.Factory;

import drug.vokrug.video.presentation.VideoStreamModerationActionsStatHelper;

import javax.inject.Provider;

public final class StreamBottomSheetsFactory_Factory implements Factory<StreamBottomSheetsFactory> {
  /**
   * Kept as a provider rather than a resolved helper, so the helper is fetched only when get runs,
   * not when this factory is built.
   */
  private final Provider<VideoStreamModerationActionsStatHelper> moderationActionsStatHelperProvider;

  public StreamBottomSheetsFactory_Factory(
      Provider<VideoStreamModerationActionsStatHelper> moderationActionsStatHelperProvider) {
    this.moderationActionsStatHelperProvider = moderationActionsStatHelperProvider;
  }

  @Override
  public StreamBottomSheetsFactory get() {
    // Every call builds a new StreamBottomSheetsFactory, since nothing here caches it; any reuse
    // depends on how the caller scopes this factory.
    return provideInstance(moderationActionsStatHelperProvider);
  }

  public static StreamBottomSheetsFactory provideInstance(
      Provider<VideoStreamModerationActionsStatHelper> moderationActionsStatHelperProvider) {
    return new StreamBottomSheetsFactory(moderationActionsStatHelperProvider.get());
  }

  public static StreamBottomSheetsFactory_Factory create(
      Provider<VideoStreamModerationActionsStatHelper> moderationActionsStatHelperProvider) {
    return new StreamBottomSheetsFactory_Factory(moderationActionsStatHelperProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a helper.
   */
  public static StreamBottomSheetsFactory newStreamBottomSheetsFactory(
      VideoStreamModerationActionsStatHelper moderationActionsStatHelper) {
    return new StreamBottomSheetsFactory(moderationActionsStatHelper);
  }
}
