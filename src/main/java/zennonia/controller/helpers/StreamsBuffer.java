/*
 * Buffers incoming packets per stream id and ties each stream to a timing record shared by all
 * streams of the same user. addPacket remembers the latest header packet, then routes the packet
 * into the stream's PacketsBuffer, creating the entry on first sight. The header maps stream ids
 * to user ids, so new streams pick up the right StreamTime. Methods touching the maps are
 * synchronized, while the header sits in an AtomicReference so it can be replaced outside that
 * lock.
 */
package zennonia.controller.helpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import zennonia.streams.packets.GenericPacket;
import zennonia.streams.packets.HeaderPacket;
import zennonia.utils.Logger;
import zennonia.utils.PacketsBuffer;
import zennonia.utils.Utils;

public class StreamsBuffer {
	private final Logger log = Logger.getLogger(StreamsBuffer.class);
	private final Map<Integer, StreamEntry> streamsMap = new HashMap<>();
	/**
	 * Keyed by user id, not stream id. Entries outlive their streams, since removeStream and clear
	 * leave this map alone.
	 */
	private final Map<Long, StreamTime> streamsTimeMap = new HashMap<>();
	private final AtomicReference<HeaderPacket> headerPacket = new AtomicReference<>(null);

	public static class StreamEntry {
		public final StreamTime time;
		private final PacketsBuffer packetsBuffer = new PacketsBuffer();

		public long lastPacketTimeUs;

		private long lastActiveTs;

		StreamEntry(StreamTime time) {
			this.time = time;
			lastActiveTs = System.currentTimeMillis();
		}

		public PacketsBuffer getPacketsBuffer() {
			return packetsBuffer;
		}

		public void markAsActive() {
			lastActiveTs = System.currentTimeMillis();
		}

		public boolean isActive(int timeoutMs) {
			// Active while less than timeoutMs has passed since the last mark. Marked at 1000 with
			// a 500 ms timeout, it is active through 1499 and inactive from 1500.
			return lastActiveTs + timeoutMs > System.currentTimeMillis();
		}
	}

	public static class StreamTime {
		public long localStartUs;
		public long referenceStartUs;

		public void resetReferenceTime() {
			// -1 marks both times as unset.
			referenceStartUs = -1;
			localStartUs = -1;
		}
	}

	public synchronized StreamEntry getStream(int streamId) {
		StreamEntry entry = streamsMap.get(streamId);
		if (entry == null) {
			HeaderPacket header = this.headerPacket.get();
			long userId = 0;
			// Stream 0, a missing header, or a stream absent from the header all fall back to user
			// id 0, so such streams share one timing record.
			if (header != null && streamId != 0) {
				HeaderPacket.UserDescriptor d = header.getStreamDescriptor(streamId);
				if (d != null) {
					userId = d.userId;
				} else {
					log.warn("Packet with stream without user: {}", streamId);
				}
			}

			StreamTime streamTime = Utils.computeIfAbsent(streamsTimeMap, userId, k -> new StreamTime());

			entry = new StreamEntry(streamTime);
			// Because the StreamTime is shared, a new stream for a user also resets the reference
			// times seen by that user's existing streams.
			entry.time.resetReferenceTime();
			streamsMap.put(streamId, entry);
		}

		return entry;
	}

	public synchronized void removeStream(int streamId) {
		log.info("Removing inactive stream: {}", streamId);

		StreamEntry stream = streamsMap.remove(streamId);
		if (stream != null) {
			stream.packetsBuffer.clear();
		}
	}

	public synchronized void clearAllBuffers() {
		for (StreamEntry stream : streamsMap.values()) {
			stream.packetsBuffer.clear();
		}
	}

	public synchronized int getBufferDurationMillis() {
		int r = 0;
		for (StreamEntry stream : streamsMap.values()) {
			// The longest buffered duration across streams, or 0 when there are none.
			r = Math.max(r, stream.packetsBuffer.calcBufferDurationMs());
		}

		return r;
	}

	public synchronized Integer[] getOrderedStreamIds() {
		Integer[] streamIds = streamsMap.keySet().toArray(new Integer[0]);
		Arrays.sort(streamIds);

		return streamIds;
	}

	public synchronized void clear() {
		// Only drops entries. Unlike removeStream it does not clear their buffers, and user timing
		// records stay.
		streamsMap.clear();
	}

	public synchronized StreamEntry get(int streamId) {
		return streamsMap.get(streamId);
	}

	public synchronized List<StreamsBuffer.StatEntry> getStats() {
		return Utils.map(streamsMap.entrySet(), e -> new StatEntry(e.getKey(),
				e.getValue().packetsBuffer.calcBufferDurationMs(),
				e.getValue().packetsBuffer.statTotalGets(),
				e.getValue().packetsBuffer.statTotalPuts()));
	}

	public void addPacket(GenericPacket packet) {
		HeaderPacket headerPacket = GenericPacket.castToHeaderPacket(packet);
		// Stored before routing so that user lookups for the header packet's own new stream, and
		// for any later new stream, already use it.
		if (headerPacket != null)
			this.headerPacket.set(headerPacket);

		getStream(packet.getStreamId()).packetsBuffer.addPacket(packet);
	}

	public static class StatEntry {
		public final int streamId;
		public final int duration;
		public final int totalGets;
		public final int totalPuts;

		private StatEntry(int streamId, int duration, int totalGets, int totalPuts) {
			this.streamId = streamId;
			this.duration = duration;
			this.totalGets = totalGets;
			this.totalPuts = totalPuts;
		}
	}
}
