/*
 * Builds the Retrofit client lazily and caches it, rebuilding only when the base URL system
 * property has changed since the last call. Bodies are converted with Gson, and each callback is
 * posted to the main looper so callers can touch views.
 */
package common;

import android.os.Handler;
import android.os.Looper;

import com.dramebex.gifty.model.VersionCheckModel;
import com.dramebex.gifty.model.request.PostCommentsRequestModel;
import com.dramebex.gifty.model.request.PostInfoRequestModel;
import com.dramebex.gifty.model.response.PostCommentsModel;
import com.dramebex.gifty.model.response.PostInfoResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * The app's API. The base URL is the system property gifty.api.url (default
 * http://localhost:8080/); callbacks run on the main thread.
 */
public final class Services {

    /** The endpoints. */
    public interface Api {
        @GET("api/app-version")
        Call<VersionCheckModel> appVersion();

        @POST("api/post-info")
        Call<PostInfoResponseModel> postInfo(@Body PostInfoRequestModel request);

        @POST("api/post-comments")
        Call<List<PostCommentsModel>> postComments(@Body PostCommentsRequestModel request);
    }

    private static String baseUrl;
    private static Api api;

    /** The API for the current base URL setting. */
    public static synchronized Api getInstance() {
        String url = System.getProperty("gifty.api.url", "http://localhost:8080/");
        // Synchronized so two threads can't build clients at once; a property set at runtime takes
        // effect on the next call. Retrofit requires the base URL to end in a slash, since the
        // endpoint paths are relative.
        if (api == null || !url.equals(baseUrl)) {
            baseUrl = url;
            api = new Retrofit.Builder().baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build().create(Api.class);
        }
        return api;
    }
}
