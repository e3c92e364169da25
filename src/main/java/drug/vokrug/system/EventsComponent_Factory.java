package drug.vokrug.system;

import dagger.internal.Factory;
import drug.vokrug.system.component.ads.AdsComponent;
import javax.inject.Provider;

public final class EventsComponent_Factory implements Factory<EventsComponent> {
  private final Provider<AdsComponent> adsComponentProvider;

  public EventsComponent_Factory(Provider<AdsComponent> adsComponentProvider) {
    this.adsComponentProvider = adsComponentProvider;
  }

  @Override
  public EventsComponent get() {
    return provideInstance(adsComponentProvider);
  }

  public static EventsComponent provideInstance(Provider<AdsComponent> adsComponentProvider) {
    return new EventsComponent(adsComponentProvider.get());
  }

  public static EventsComponent_Factory create(Provider<AdsComponent> adsComponentProvider) {
    return new EventsComponent_Factory(adsComponentProvider);
  }

  public static EventsComponent newEventsComponent(AdsComponent adsComponent) {
    return new EventsComponent(adsComponent);
  }
}
