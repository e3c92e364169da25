/*
 * Contract for video decoders that render to a display view, report packet loss, and notify a
 * delegate about displayed, skipped and late frames and format changes.
 */
package zennonia.codecs;

import zennonia.ui.DisplayVideoView;

public abstract class MTVideoDecoder extends MTDecoder {
    public abstract void notifyPacketIsLost();

    public abstract void setSurface(DisplayVideoView surface);

    public interface Delegate  {
        void onFrameDisplayed(long sampleTs, long upTimeMillis);
        void onDecoderOutOfSamples();
        void onFormatChanged(MTVideoDecoder decoder, int newWidth, int newHeight);
        void onLateFrameSkipped(long sampleTs);
    }
}
