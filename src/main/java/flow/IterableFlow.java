package flow;

/**
 * A flow over the values of an iterable.
 */
public final class IterableFlow<T> {
    public final Iterable<T> source;

    public IterableFlow(Iterable<T> source) {
        this.source = source;
    }
}
