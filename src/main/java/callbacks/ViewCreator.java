package callbacks;

/**
 * Marker for fragments that build their own view; it has no members.
 */
public interface ViewCreator {
}
