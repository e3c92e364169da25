/*
 * Declares a player for audio files that can start, pause, stop, seek, report whether it is
 * playing and release itself; the start, stop, pause and playFile calls each also receive a
 * BehaviorProcessor of AudioEvent values.
 */
package drug.vokrug.system.component.audio.player;

import drug.vokrug.messaging.IAudioMessages;

import io.reactivex.processors.BehaviorProcessor;

import java.io.File;

public interface IAudioPlayer {
    void start(BehaviorProcessor<IAudioMessages.AudioEvent> rxEvents);
    void stop(BehaviorProcessor<IAudioMessages.AudioEvent> rxEvents);
    void pause(BehaviorProcessor<IAudioMessages.AudioEvent> rxEvents);
    void playFile(File file, int startPositionMSec, Runnable onPlayingFinished,
                  BehaviorProcessor<IAudioMessages.AudioEvent> rxEvents);
    void seekTo(int positionMSec);
    void release();
    boolean isPlaying();
}
