/*
 * Steps through a buffer of H.264 or H.265 NAL units, exposing one unit at a time as the range pos
 * to pos+len. advance moves past the current range and asks the native findNextNALU for the next
 * unit. The range then runs from three bytes before that offset up to the next unit's start code,
 * or to the end of the data. The range starts empty, so accessors are meaningful only after
 * advance returns true.
 */
package zennonia.codecs.parsers;

import java.nio.ByteBuffer;
import java.util.Arrays;

import zennonia.utils.Utils;

public class NALUParser {
	private final Format format;
	private final byte[] data;
	private int pos;
	private int len;

	public static NALUParser h264(byte[] data) {
		return new NALUParser(Format.H264, data);
	}

	public static NALUParser h265(byte[] data) {
		return new NALUParser(Format.H265, data);
	}

	private NALUParser(Format format, byte[] data) {
		this.format = format;
		this.data = data;

		pos = 0;
		len = 0;
	}

	public byte getAt(int i) {
		return data[pos + i];
	}

	public byte[] copyOfCurrentRange() {
		return Arrays.copyOfRange(data, pos, pos + len);
	}

	public boolean equalsWithCurrentRange(byte[] target) {
		if (target == null || len != target.length)
			return false;

		for (int i = 0; i < len; ++i) {
			if (data[pos + i] != target[i])
				return false;
		}

		return true;
	}

	public boolean advance() {
		pos += len;
		int i = findNextNALU(data, pos);
		if (i >= 0) {
			int next = findNextNALU(data, i);
			// A zero byte before the next unit's 3-byte prefix marks a four-byte start code. The
			// end is then pulled back by 4 instead of 3, so no part of that code ends up in this
			// range.
			next = next == -1 ? data.length : next - (data[next - 4] == 0 ? 4 : 3);

			Utils.assertTrue(next >= 0, "wtf1: " + next);
			Utils.assertTrue(i >= 3, "wtf2: " + i);

			// Starting 3 bytes early keeps the three-byte prefix in the range, so getAt(3) is the
			// first header byte.
			pos = i - 3;
			len = next - pos;

			return true;
		}

		return false;
	}

	public ByteBuffer asByteBuffer() {
		return ByteBuffer.wrap(data, pos, len);
	}

	public int getNaluType() {
		// For example, H.264 header 0x67 gives 0x67 & 0x1F = 7, which is H264_SPS. For H.265, 0x40
		// gives (0x40 >> 1) & 0x3F = 32, which is H265_VPS.
		switch (format) {
		case H264:
			return getAt(3) & 0x1F;
		case H265:
			return getAt(3) >> 1 & 0x3F;
		}

		throw Utils.notImplemented();
	}

	public Type getKnownNaluType() {
		return Type.from(getNaluType());
	}

	public boolean advanceToNaluWithType(Type naluType) {
		while (advance()) {
			if (getNaluType() == naluType.value)
				return true;
		}

		return false;
	}

	private static native int findNextNALU(byte[] data, int offset);

	enum Format {
		H264,
		H265,
	}

	public enum Type {
		UNKNOWN(0),
		H264_FRAME(1),
		H264_IDR(5),
		H264_SPS(7),
		H264_PPS(8),

		H265_VPS(32),
		H265_SPS(33),
		H265_PPS(34);

		Type(int value) {
			this.value = value;
		}

		public static Type from(int naluType) {
			switch (naluType) {
			case 1:
				return H264_FRAME;
			case 5:
				return H264_IDR;
			case 7:
				return H264_SPS;
			case 8:
				return H264_PPS;

			case 32:
				return H265_VPS;
			case 33:
				return H265_SPS;
			case 34:
				return H265_PPS;
			}

			return UNKNOWN;
		}

		public final int value;
	}

	static {
		// Loaded at class initialization so findNextNALU is bound before any parser is used.
		System.loadLibrary("PayloadEncoder");
	}
}
