package app.consumer;

/**
 * Takes one result, e.g. a PermissionResult.
 */
public interface ResultConsumer {
    void accept(Object o);
}
