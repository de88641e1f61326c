package app.message;

/**
 * An event of the in-app message stream.
 */
public interface MessageStreamEvent {
}
