/*
 * Wires the app's image loaders from the shared memory caches, the bitmap storage and the resource
 * queue, and exposes them through getters. Avatars get their own cache and a loader configured by
 * AvatarStorage.FriendsTtlConfig. Stickers, presents, badges and template category images share
 * the general image cache, and of these only badges and templates also use the bitmap storage.
 * destroy does nothing, and the static get and getPresentsCache reach the instance held by
 * Components.
 */
package drug.vokrug.system.component;

import android.content.Context;

import drug.vokrug.dagger.Components;
import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.objects.business.DeviceInfo;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.cache.MemoryCacheProvider;
import drug.vokrug.system.component.badges.BadgeResourceRefFactory;
import drug.vokrug.utils.cache.mem.BitmapCache;
import drug.vokrug.utils.image.AvatarStorage;
import drug.vokrug.utils.image.BadgesLoader;
import drug.vokrug.utils.image.PresentsProvider;
import drug.vokrug.utils.image.TemplateCategoryImageLoader;
import drug.vokrug.utils.sticker.StickersProvider;

public class ImageCacheComponent extends CoreComponent {
	/**
	 * Kept as fields; the providers take what they need from them in the constructor.
	 */
	final CachesComponent caches;
	final ImageStorageComponent imageStorage;
	final PreferencesComponent preferences;

	AvatarStorage avatarStorage;
	StickersProvider stickersProvider;
	PresentsProvider presentsProvider;
	private final BadgesLoader badgesLoader;
	private final TemplateCategoryImageLoader templatesLoader;

	public ImageCacheComponent(IClientCore clientCore, Context context,
			ResourceQueueComponent resourceComponent, CachesComponent caches, ImageStorageComponent imageStorage,
			PreferencesComponent preferences, BadgeResourceRefFactory badgeResourceRefFactory) {
		this.caches = caches;
		this.imageStorage = imageStorage;
		this.preferences = preferences;

		MemoryCacheProvider memoryCacheProvider = caches.getCaches();

		BitmapCache avatarCache = memoryCacheProvider.getAvatarCache();
		// The same avatar cache is handed to this loader and to AvatarStorage below.
		ImageLoader avatarLoader = new ImageLoader(
				"Avatars",
				avatarCache,
				imageStorage.getBitmapStorage(),
				new AvatarStorage.FriendsTtlConfig(),
				resourceComponent);
		avatarStorage = new AvatarStorage(avatarCache, avatarLoader);
		// Only the sticker provider receives the client core.
		stickersProvider = new StickersProvider(clientCore, memoryCacheProvider.getImageCache(), resourceComponent);
		presentsProvider = new PresentsProvider(memoryCacheProvider.getImageCache(), resourceComponent);
		badgesLoader = new BadgesLoader(badgeResourceRefFactory, memoryCacheProvider.getImageCache(), imageStorage.getBitmapStorage(), resourceComponent);

		// Template images use a TTL read from Config and a loader wrapped with collected device
		// info.
		ImageLoader templatesLoader = new ImageLoader("TemplateCategoryImageLoader",
				memoryCacheProvider.getImageCache(),
				imageStorage.getBitmapStorage(),
				Config.TEMPLATE_CATEGORY_CACHE_TTL.asLong(),
				resourceComponent);
		this.templatesLoader = new TemplateCategoryImageLoader(templatesLoader, DeviceInfo.collect(context));
	}

	public BadgesLoader getBadgesLoader() {
		return badgesLoader;
	}

	@Override
	public void destroy() {
	}

	public AvatarStorage getAvatarStorage() {
		return avatarStorage;
	}

	public PresentsProvider getPresentsProvider() {
		return presentsProvider;
	}

	public StickersProvider getStickersProvider() {
		return stickersProvider;
	}

	public TemplateCategoryImageLoader getTemplatesLoader() {
		return templatesLoader;
	}

	@Deprecated
	public static ImageCacheComponent get() {
		return Components.getImageCacheComponent();
	}

	@Deprecated
	public static PresentsProvider getPresentsCache() {
		// Looks up the component on every call, then returns its presents provider.
		return get().getPresentsProvider();
	}
}
