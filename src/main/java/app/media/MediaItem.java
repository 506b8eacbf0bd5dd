package app.media;

/** A media item a player can queue. */
public interface MediaItem {
}
