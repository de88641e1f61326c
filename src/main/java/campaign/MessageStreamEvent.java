package campaign;

/**
 * The same event type as {@link app.message.MessageStreamEvent}, under its campaign name.
 */
public interface MessageStreamEvent extends app.message.MessageStreamEvent {
}
