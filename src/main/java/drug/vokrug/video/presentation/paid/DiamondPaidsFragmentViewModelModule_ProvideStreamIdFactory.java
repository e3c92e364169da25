/*
 * Supplies the stream id inside the VideoStreamDiamondPaidFragment graph. get() takes the fragment
 * from its provider and hands it to the module's provideStreamId, which computes the value.
 * Nothing is cached, so each get() asks the module again.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory implements Factory<Long> {
    private final DiamondPaidsFragmentViewModelModule module;
    
    private final Provider<VideoStreamDiamondPaidFragment> fragmentProvider;
    
    /**
     * Stores the module and provider as given; create() is the static entry point that does the
     * same.
     */
    public DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory(DiamondPaidsFragmentViewModelModule module, Provider<VideoStreamDiamondPaidFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }
    
    @Override
    public Long get() {
        return provideInstance(module, fragmentProvider);
    }
    
    public static Long provideInstance(DiamondPaidsFragmentViewModelModule module, Provider<VideoStreamDiamondPaidFragment> fragmentProvider) {
        // The fragment is resolved only now, at get() time, not when the factory is built.
        return proxyProvideStreamId(module, fragmentProvider.get());
    }
    
    public static DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory create(DiamondPaidsFragmentViewModelModule module, Provider<VideoStreamDiamondPaidFragment> fragmentProvider) {
        return new DiamondPaidsFragmentViewModelModule_ProvideStreamIdFactory(module, fragmentProvider);
    }
    
    /**
     * The module result comes back as a primitive long and is autoboxed to Long by provideInstance
     * to satisfy Factory<Long>.
     */
    public static long proxyProvideStreamId(DiamondPaidsFragmentViewModelModule instance, VideoStreamDiamondPaidFragment fragment) {
        return instance.provideStreamId(fragment);
    }
}
