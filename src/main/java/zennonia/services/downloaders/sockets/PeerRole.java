package zennonia.services.downloaders.sockets;

/**
 * What a peer does in a room: sends its camera and microphone, or watches the others.
 */
public enum PeerRole {
    STREAMER,
    WATCHER
}
