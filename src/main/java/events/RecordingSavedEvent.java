/*
 * Carries the saved recording's file path in an immutable field for EventBus subscribers.
 */
package events;

/**
 * Posted on the EventBus when a screen recording has been written to path.
 */
public final class RecordingSavedEvent {
    public final String path;

    public RecordingSavedEvent(String path) {
        this.path = path;
    }
}
