/*
 * Callers pick one of the three methods to report how a sync ended.
 */
package app.callback;

/**
 * Outcome of the coin record sync: a failure, a newly created record, or a saved or loaded one.
 */
public interface CoinCallback {
    void onError();

    void onCreated();

    void onSaved();
}
