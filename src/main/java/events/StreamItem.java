package events;

/**
 * An item of the in-app message stream.
 */
public interface StreamItem {
}
