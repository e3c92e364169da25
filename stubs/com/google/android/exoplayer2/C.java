// Stand-in for ExoPlayer 2.10/2.11 (stubs/; ExoPlayerFactory, which the code calls, is in no served
// release: 2.12 removed it). Plays through Android's MediaPlayer; the members the app calls only.
package com.google.android.exoplayer2;

public final class C {
    /** A time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
