/*
 * Registers DrugVokrugService with dagger.android. The builder of a subcomponent is bound into the
 * injector-factory map under the DrugVokrugService class key, so a lookup for that service class
 * finds this builder. The private constructor prevents instantiation, since only the declarations
 * are used.
 */
package drug.vokrug.system;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = DrugVokrugService_ServiceModule_ContributeService.DrugVokrugServiceSubcomponent.class)
public abstract class DrugVokrugService_ServiceModule_ContributeService {
    private DrugVokrugService_ServiceModule_ContributeService() {}

    @Binds
    @IntoMap
    @ClassKey(DrugVokrugService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DrugVokrugServiceSubcomponent.Builder builder);

    @Subcomponent
    public interface DrugVokrugServiceSubcomponent extends AndroidInjector<DrugVokrugService> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<DrugVokrugService> {}
    }
}
