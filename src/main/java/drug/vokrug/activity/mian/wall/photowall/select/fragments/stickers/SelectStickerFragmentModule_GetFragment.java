/*
 * Registers SelectStickerFragment with dagger.android. The abstract module declares a subcomponent
 * for that fragment and places its builder in the map of injector factories keyed by the fragment
 * class, where a dispatching injector looks it up.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = SelectStickerFragmentModule_GetFragment.SelectStickerFragmentSubcomponent.class)
public abstract class SelectStickerFragmentModule_GetFragment {

	private SelectStickerFragmentModule_GetFragment() {

	}

	/**
	 * The builder qualifies because AndroidInjector.Builder implements AndroidInjector.Factory,
	 * and ClassKey makes SelectStickerFragment.class its map key.
	 */
	@Binds
	@IntoMap
	@ClassKey(SelectStickerFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectStickerFragmentSubcomponent.Builder builder);

	@Subcomponent
	public interface SelectStickerFragmentSubcomponent extends AndroidInjector<SelectStickerFragment> {

		@Subcomponent.Builder
		abstract class Builder extends AndroidInjector.Builder<SelectStickerFragment> {}
	}
}
