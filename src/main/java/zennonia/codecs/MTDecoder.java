/*
 * Decoder contract: decodePacket takes packets and returns a boolean, start, stop and free drive
 * the lifecycle, the queue can be sized or cleared, and the stream id and format are exposed.
 */
package zennonia.codecs;

import zennonia.streams.packets.ConfigurationPacket;
import zennonia.streams.packets.GenericPacket;

public abstract class MTDecoder extends MTCodec {

    public abstract boolean decodePacket(GenericPacket packet);

    public abstract int getStreamId();

    public abstract ConfigurationPacket.ConfigurationFormat getCodecType();

    public abstract void stop();

    public abstract void start();

    public abstract void free();

    public abstract int getQueueSize();

    public abstract void clearQueue();

}
