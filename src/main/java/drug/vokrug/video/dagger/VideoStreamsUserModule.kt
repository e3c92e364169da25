/*
 * Maps the stream use-case and repository interfaces to their implementations and builds a Picasso
 * whose memory cache is a PicassoCacheWrapper over the fast image cache.
 */
package drug.vokrug.video.dagger

import android.content.Context

import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.image.data.ImageFastCacheDataSource
import drug.vokrug.image.data.PicassoCacheWrapper
import drug.vokrug.video.data.VideoStreamRepository
import drug.vokrug.video.domain.IVideoStreamRepository
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.video.domain.VideoStreamUseCasesImpl
import drug.vokrug.videostreams.IVideoStreamUseCases

@Module
class VideoStreamsUserModule {

    @Provides
    fun useCases(useCases: VideoStreamUseCasesImpl): IVideoStreamUseCases {
        return useCases
    }

    @Provides
    fun repository(repo: VideoStreamRepository): IVideoStreamRepository {
        return repo
    }

    @Provides
    fun picasso(fastCache: ImageFastCacheDataSource, context: Context, configUseCases: IConfigUseCases): Picasso {
        // The provider has no scope, so each request reads the config again and builds a new
        // Picasso.
        val json = configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
        // When getJson returns null for the VIDEO_STREAM config, the wrapper gets a preview TTL of
        // 10.
        val wrapper = PicassoCacheWrapper(fastCache, json?.previewTtl ?: 10)
        return Picasso.Builder(context)
            .memoryCache(wrapper)
            .build()
    }
}
