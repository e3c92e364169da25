/*
 * Implements L10nComponent by taking the context, server data source and client component from a
 * NetworkComponent and passing them to a new Localization. The Builder must be given a non-null
 * NetworkComponent before build(), which copies it into the component through initialize.
 * getLocalizationImpl then creates a separate Localization on every call.
 */
package drug.vokrug.l10n;

import dagger.internal.Preconditions;

import drug.vokrug.dagger.NetworkComponent;

public final class DaggerL10nComponent implements L10nComponent {
  private NetworkComponent networkComponent;

  private DaggerL10nComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.networkComponent = builder.networkComponent;
  }

  @Override
  public Localization getLocalizationImpl() {
    // Each of the three NetworkComponent getters is null-checked on its own, so a null from any of
    // them throws NullPointerException with this message before Localization is constructed.
    return new Localization(Preconditions.checkNotNull(networkComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(networkComponent.getIServerDataSource(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(networkComponent.getClientComponent(), "Cannot return null from a non-@Nullable component method"));
  }

  public static final class Builder {
    private NetworkComponent networkComponent;

    private Builder() {
    }

    public L10nComponent build() {
      if(networkComponent == null) {
        throw new IllegalStateException(NetworkComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerL10nComponent(this);
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }
  }
}
