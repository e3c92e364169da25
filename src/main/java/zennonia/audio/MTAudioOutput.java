/*
 * Audio sink contract: start reports success as a boolean, and stop returns nothing.
 */
package zennonia.audio;

public abstract class MTAudioOutput {

    public abstract boolean start();
    public abstract void stop();

}
