// Stand-in for the app's API server: post info, post comments and app version on loopback,
// answered from what is sent and api-data.json.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    private static final Pattern CODE = Pattern.compile("/(?:p|reel)/([A-Za-z0-9_-]+)");
    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;

    private ApiServer(HttpServer server) {
        this.server = server;
        data = gson.fromJson(new InputStreamReader(ApiServer.class.getResourceAsStream("api-data.json"),
                StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts on the loopback address; port 0 picks a free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        api.server.createContext("/api/app-version", ex -> api.reply(ex, api.data.get("version")));
        api.server.createContext("/api/post-info", ex -> api.reply(ex, api.postInfo(api.body(ex))));
        api.server.createContext("/api/post-comments", ex -> api.reply(ex, api.postComments(api.body(ex))));
        api.server.start();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The post named by the code in post_url (/p/CODE/ or /reel/CODE/), without its comments. */
    private JsonElement postInfo(JsonObject request) {
        JsonElement url = request == null ? null : request.get("post_url");
        Matcher m = CODE.matcher(url == null || url.isJsonNull() ? "" : url.getAsString());
        JsonObject post = m.find() ? find("shortcode", m.group(1)) : null;
        if (post == null) {
            JsonObject message = new JsonObject();
            message.addProperty("message", "No post found at this link.");
            return message;
        }
        JsonObject answer = post.deepCopy();
        answer.remove("comments");
        return answer;
    }

    /** The comments of the post with this post_id; none for an unknown post. */
    private JsonElement postComments(JsonObject request) {
        JsonElement id = request == null ? null : request.get("post_id");
        JsonObject post = id == null || id.isJsonNull() ? null : find("id", id.getAsString());
        return post == null ? new JsonArray() : post.get("comments");
    }

    private JsonObject find(String key, String value) {
        for (JsonElement post : data.getAsJsonArray("posts")) {
            if (post.getAsJsonObject().get(key).getAsString().equals(value)) {
                return post.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject body(HttpExchange ex) {
        try {
            return gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void reply(HttpExchange ex, JsonElement answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Serves on the port in system property gifty.api.port (default 8080). */
    public static void main(String[] args) throws IOException {
        ApiServer api = start(Integer.getInteger("gifty.api.port", 8080));
        System.out.println("API server at http://localhost:" + api.port() + "/");
    }
}
