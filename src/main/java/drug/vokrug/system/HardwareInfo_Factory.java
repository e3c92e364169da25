package drug.vokrug.system;

import android.content.Context;

import com.lannetia.core.domain.ICoreServiceUseCases;
import com.lannetia.core.domain.IIdentificationUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HardwareInfo_Factory implements Factory<HardwareInfo> {
  private final Provider<Context> contextProvider;

  private final Provider<IIdentificationUseCases> identificationUseCasesProvider;

  private final Provider<ICoreServiceUseCases> coreServicesProvider;

  public HardwareInfo_Factory(Provider<Context> contextProvider,
      Provider<IIdentificationUseCases> identificationUseCasesProvider,
      Provider<ICoreServiceUseCases> coreServicesProvider) {
    this.contextProvider = contextProvider;
    this.identificationUseCasesProvider = identificationUseCasesProvider;
    this.coreServicesProvider = coreServicesProvider;
  }

  @Override
  public HardwareInfo get() {
    return provideInstance(contextProvider, identificationUseCasesProvider, coreServicesProvider);
  }

  public static HardwareInfo provideInstance(Provider<Context> contextProvider,
      Provider<IIdentificationUseCases> identificationUseCasesProvider,
      Provider<ICoreServiceUseCases> coreServicesProvider) {
    return new HardwareInfo(contextProvider.get(), identificationUseCasesProvider.get(), coreServicesProvider.get());
  }

  public static HardwareInfo_Factory create(Provider<Context> contextProvider,
      Provider<IIdentificationUseCases> identificationUseCasesProvider,
      Provider<ICoreServiceUseCases> coreServicesProvider) {
    return new HardwareInfo_Factory(contextProvider, identificationUseCasesProvider, coreServicesProvider);
  }

  public static HardwareInfo newHardwareInfo(Context context,
      IIdentificationUseCases identificationUseCases, ICoreServiceUseCases coreServices) {
    return new HardwareInfo(context, identificationUseCases, coreServices);
  }
}
