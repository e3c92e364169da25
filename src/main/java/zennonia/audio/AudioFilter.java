/*
 * Contract for filters applied to len shorts starting at offset.
 */
package zennonia.audio;

public interface AudioFilter {

    void apply(short[] samples, int offset, int len);

}
