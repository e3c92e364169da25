/*
 * Provides the stream id for the VideoStreamPaidFragment graph. get() obtains the fragment from
 * its provider and delegates to the module's provideStreamId. No value is kept, so each call
 * recomputes it through the module.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaidsFragmentViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
    private final PaidsFragmentViewModelModule module;
    
    private final Provider<VideoStreamPaidFragment> fragmentProvider;
    
    public PaidsFragmentViewModelModule_ProvideStreamIdFactory(PaidsFragmentViewModelModule module, Provider<VideoStreamPaidFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }
    
    @Override
    public Long get() {
        return provideInstance(module, fragmentProvider);
    }
    
    public static Long provideInstance(PaidsFragmentViewModelModule module, Provider<VideoStreamPaidFragment> fragmentProvider) {
        // The fragment is fetched at call time, so the module sees the fragment instance currently
        // bound.
        return proxyProvideStreamId(module, fragmentProvider.get());
    }
    
    public static PaidsFragmentViewModelModule_ProvideStreamIdFactory create(PaidsFragmentViewModelModule module, Provider<VideoStreamPaidFragment> fragmentProvider) {
        return new PaidsFragmentViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
    }
    
    /**
     * The primitive long from the module is boxed to Long when provideInstance returns it.
     */
    public static long proxyProvideStreamId(PaidsFragmentViewModelModule instance, VideoStreamPaidFragment fragment) {
        return instance.provideStreamId(fragment);
    }
}
