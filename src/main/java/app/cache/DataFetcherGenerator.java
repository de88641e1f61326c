/*
 * Defines a step-wise fetch contract: a caller calls startNext again and again until one call
 * starts a fetcher or reports that none is left. startNext only returns whether a fetcher started,
 * so the data, a failure or a request to run the load again reach the caller through
 * FetcherReadyCallback.
 */
package app.cache;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * Tries, one step per startNext call, to start a fetcher that loads the data of a load.
 */
public interface DataFetcherGenerator {
    /**
     * Returns true when a fetcher was started, false when there is nothing left to try.
     */
    boolean startNext();

    void cancel();

    /**
     * Told when a started fetcher has data or failed, or when the load must run again.
     */
    interface FetcherReadyCallback {
        void reschedule();

        void onDataFetcherReady(Key sourceKey, Object data, DataFetcher<?> fetcher, DataSource dataSource,
                                Key attemptedKey);

        void onDataFetcherFailed(Key attemptedKey, Exception e, DataFetcher<?> fetcher, DataSource dataSource);
    }
}
