package drug.vokrug.system.component;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.cache.MemoryCacheProvider;

/**
 * Owns the process's in-memory bitmap caches; trimCache empties them when memory runs low.
 */
public class CachesComponent extends CoreComponent {
	private final MemoryCacheProvider caches = new MemoryCacheProvider(Runtime.getRuntime().maxMemory());

	public static CachesComponent get() {
		return Components.getCachesComponent();
	}

	public MemoryCacheProvider getCaches() {
		return caches;
	}

	public void trimCache() {
		caches.trim();
	}

	@Override
	public void destroy() {
		caches.trim();
	}
}
