@file:JvmName("IMediaCollectionProviderKt")

package drug.vokrug.media

// A media item without a uri is backed by an image resource reference
val IMediaCollectionProvider.Media.isResource get() = uri == null
