// Stand-in for ExoPlayer 2.10/2.11 (stubs/; ExoPlayerFactory, which the code calls, is in no served
// release: 2.12 removed it). Plays through Android's MediaPlayer; the members the app calls only.
package com.google.android.exoplayer2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Each prepare call makes a new Android MediaPlayer, and its prepared, completion and error
 * callbacks become the player states that go to the listeners.
 */
public class SimpleExoPlayer implements Player {
    private final Context context;
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long pendingSeek;
    private SurfaceView surfaceView;
    private TextureView textureView;

    SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(MediaSource source) {
        releasePlayer();
        MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            if (pendingSeek > 0) {
                mp.seekTo((int) pendingSeek);
            }
            if (playWhenReady) {
                mp.start();
            }
            setState(STATE_READY);
        });
        player.setOnCompletionListener(mp -> setState(STATE_ENDED));
        player.setOnErrorListener((mp, what, extra) -> {
            fail("playback error " + what);
            return true;
        });
        try {
            attachVideoOutput(player);
            player.setDataSource(context, source.getUri());
            setState(STATE_BUFFERING);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            fail(e.toString());
        }
    }

    public void seekTo(long positionMs) {
        pendingSeek = positionMs;
        if (state == STATE_READY) {
            mediaPlayer.seekTo((int) positionMs);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (state == STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        setState(state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getCurrentPosition() {
        return state == STATE_READY || state == STATE_ENDED ? mediaPlayer.getCurrentPosition() : pendingSeek;
    }

    public long getDuration() {
        return state == STATE_READY || state == STATE_ENDED ? mediaPlayer.getDuration() : C.TIME_UNSET;
    }

    public void stop() {
        releasePlayer();
        setState(STATE_IDLE);
    }

    public void release() {
        releasePlayer();
        listeners.clear();
    }

    /** Video frames go to this view (the texture view is dropped). */
    public void setVideoSurfaceView(SurfaceView view) {
        surfaceView = view;
        textureView = null;
        if (mediaPlayer != null) {
            attachVideoOutput(mediaPlayer);
        }
    }

    /** Video frames go to this view once its surface exists (the surface view is dropped). */
    public void setVideoTextureView(TextureView view) {
        textureView = view;
        surfaceView = null;
        if (mediaPlayer != null) {
            attachVideoOutput(mediaPlayer);
        }
    }

    private void attachVideoOutput(MediaPlayer player) {
        if (surfaceView != null) {
            player.setDisplay(surfaceView.getHolder());
        } else if (textureView != null) {
            // Only a surface texture that already exists is used, and nothing waits for one made
            // later, whereas ExoPlayer listens on the view for its surface.
            SurfaceTexture texture = textureView.getSurfaceTexture();
            if (texture != null) {
                player.setSurface(new Surface(texture));
            }
        }
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        pendingSeek = 0;
    }

    /**
     * Listeners get only the error here; the change to STATE_IDLE reaches them through no state
     * callback.
     */
    private void fail(String message) {
        releasePlayer();
        state = STATE_IDLE;
        for (EventListener listener : listeners) {
            listener.onPlayerError(new ExoPlaybackException(message));
        }
    }

    private void setState(int newState) {
        state = newState;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, newState);
        }
    }
}
