/*
 * Callback that gets a sample array, its rawCount and a microsecond timestamp from an input.
 */
package zennonia.audio;

public interface MTAudioInputDelegate {

    void audioInputDataDidReceived(MTAudioInput audioInput, short[] samples, int rawCount, long timeStampUs);

}
