package app.function;

/**
 * A function from one value to a result.
 */
public interface ResultFunction {
    Object apply(Object value);
}
