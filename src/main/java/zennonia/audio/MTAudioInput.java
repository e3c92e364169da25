/*
 * Startable audio source whose public delegate field receives its sample callbacks.
 */
package zennonia.audio;

public abstract class MTAudioInput {

    public MTAudioInputDelegate delegate;

    public abstract boolean start();
    public abstract void stop();

}
