/*
 * An interface with no logic; each implementer decides what cleanup frees.
 */
package app.cache;

/**
 * Holds one piece of loaded data: its value, class and size.
 */
public interface DataContainer {
    void cleanup();

    int size();

    Class getDataClass();

    Object get();
}
