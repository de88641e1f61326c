package rx;

/**
 * The same function type as {@link app.function.ResultFunction}, under its rx name.
 */
public interface ResultFunction extends app.function.ResultFunction {
}
