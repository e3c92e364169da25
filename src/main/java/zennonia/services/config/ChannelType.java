package zennonia.services.config;

/**
 * The way media reaches a peer: relayed by the media server (COMMON) or straight from the streamer
 * (DIRECT, when direct watching is allowed).
 */
public enum ChannelType {
    COMMON,
    DIRECT
}
