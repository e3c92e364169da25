/*
 * Supplies the is-for-streamer flag for VideoStreamTtsPaidFragment. get() fetches the fragment and
 * asks the module's provideIsForStreamer for the value. Nothing is stored, so every call asks the
 * module again.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TtsPaidsFragmentViewModelModule_ProvideIsForStreamerFactory implements Factory<Boolean> {
    private final TtsPaidsFragmentViewModelModule module;
    
    private final Provider<VideoStreamTtsPaidFragment> fragmentProvider;
    
    public TtsPaidsFragmentViewModelModule_ProvideIsForStreamerFactory(TtsPaidsFragmentViewModelModule module, Provider<VideoStreamTtsPaidFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }
    
    @Override
    public Boolean get() {
        return provideInstance(module, fragmentProvider);
    }
    
    public static Boolean provideInstance(TtsPaidsFragmentViewModelModule module, Provider<VideoStreamTtsPaidFragment> fragmentProvider) {
        // The fragment comes from its provider at call time, so the module reads the currently
        // bound instance.
        return proxyProvideIsForStreamer(module, fragmentProvider.get());
    }
    
    public static TtsPaidsFragmentViewModelModule_ProvideIsForStreamerFactory create(TtsPaidsFragmentViewModelModule module, Provider<VideoStreamTtsPaidFragment> fragmentProvider) {
        return new TtsPaidsFragmentViewModelModule_ProvideIsForStreamerFactory(module, fragmentProvider);
    }
    
    /**
     * The module answers with a primitive boolean, which provideInstance autoboxes to Boolean for
     * Factory<Boolean>.
     */
    public static boolean proxyProvideIsForStreamer(TtsPaidsFragmentViewModelModule instance, VideoStreamTtsPaidFragment fragment) {
        return instance.provideIsForStreamer(fragment);
    }
}
