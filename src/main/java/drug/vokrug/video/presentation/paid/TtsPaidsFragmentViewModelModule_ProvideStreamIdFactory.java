/*
 * Provides the stream id for the TTS paid fragment graph. get() gets the fragment from its
 * provider and delegates to the module's provideStreamId. The factory holds no cached value, so
 * each call recomputes the id through the module.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TtsPaidsFragmentViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
    private final TtsPaidsFragmentViewModelModule module;
    
    private final Provider<VideoStreamTtsPaidFragment> fragmentProvider;
    
    public TtsPaidsFragmentViewModelModule_ProvideStreamIdFactory(TtsPaidsFragmentViewModelModule module, Provider<VideoStreamTtsPaidFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }
    
    @Override
    public Long get() {
        return provideInstance(module, fragmentProvider);
    }
    
    public static Long provideInstance(TtsPaidsFragmentViewModelModule module, Provider<VideoStreamTtsPaidFragment> fragmentProvider) {
        // The fragment is looked up lazily, only when a stream id is requested.
        return proxyProvideStreamId(module, fragmentProvider.get());
    }
    
    public static TtsPaidsFragmentViewModelModule_ProvideStreamIdFactory create(TtsPaidsFragmentViewModelModule module, Provider<VideoStreamTtsPaidFragment> fragmentProvider) {
        return new TtsPaidsFragmentViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
    }
    
    /**
     * The module returns a primitive long, which is boxed to Long on the way out of
     * provideInstance.
     */
    public static long proxyProvideStreamId(TtsPaidsFragmentViewModelModule instance, VideoStreamTtsPaidFragment fragment) {
        return instance.provideStreamId(fragment);
    }
}
