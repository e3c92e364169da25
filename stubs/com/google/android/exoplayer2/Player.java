// Stand-in for ExoPlayer 2.10/2.11 (stubs/; ExoPlayerFactory, which the code calls, is in no served
// release: 2.12 removed it). Plays through Android's MediaPlayer; the members the app calls only.
package com.google.android.exoplayer2;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        default void onPlayerError(ExoPlaybackException error) {
        }
    }

    /** An EventListener to extend where only some of its callbacks are wanted. */
    abstract class DefaultEventListener implements EventListener {
    }
}
