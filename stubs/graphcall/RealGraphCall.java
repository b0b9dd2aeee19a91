// Stand-in for the Storefront SDK's call: posts the query text to the Storefront endpoint on a
// background thread and hands the typed result to the callback (on a handler when one is given).
package graphcall;

import android.os.Handler;

import app.graphql.GraphError;
import app.view.ApiModels;
import app.view.CartEvent;
import app.view.GraphCall;
import app.view.GraphClient;
import app.view.GraphResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import kotlin.jvm.functions.Function1;
import storefront.RetryHandler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RealGraphCall<T extends app.graphql.Cart> implements app.network.QueryCall<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final GraphClient client;
    private final String query;
    private final String rootType;
    private volatile boolean canceled;

    public RealGraphCall(GraphClient client, String query, String rootType) {
        this.client = client;
        this.query = query;
        this.rootType = rootType;
    }

    @Override public RealGraphCall<T> enqueue(Function1<CartEvent<T>, ?> callback) {
        return enqueueWithRetry(null, null, callback);
    }

    public RealGraphCall<T> enqueueOn(Handler handler, Function1<CartEvent<T>, ?> callback) {
        return enqueueWithRetry(handler, null, callback);
    }

    /**
     * Each call here starts another request, so one RealGraphCall can be enqueued any number of
     * times; the SDK's call instead throws IllegalStateException when it is enqueued a second
     * time.
     */
    public RealGraphCall<T> enqueueWithRetry(Handler handler, RetryHandler retry, Function1<CartEvent<T>, ?> callback) {
        EXECUTOR.execute(() -> {
            CartEvent<T> result = execute();
            long delay = retry == null ? 0 : retry.delayMillis;
            for (int tries = 0; retry != null && tries < retry.maxCount && !canceled
                    && Boolean.TRUE.equals(retry.condition.invoke(result)); tries++) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    return;
                }
                delay = (long) (delay * retry.backoffMultiplier);
                result = execute();
            }
            if (canceled) {
                return;
            }
            CartEvent<T> done = result;
            if (handler != null) {
                handler.post(() -> callback.invoke(done));
            } else {
                callback.invoke(done);
            }
        });
        return this;
    }

    @Override public void cancel() {
        canceled = true;
    }

    @SuppressWarnings("unchecked")
    private CartEvent<T> execute() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(client.endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(client.timeoutMillis);
            connection.setReadTimeout(client.timeoutMillis);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("X-Shopify-Storefront-Access-Token", client.accessToken);
            JsonObject body = new JsonObject();
            body.addProperty("query", query);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            if (status >= 400) {
                return new CartEvent.GraphFailure<>(new RuntimeException("HTTP " + status + ": " + text));
            }
            JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
            List<GraphError> errors = new ArrayList<>();
            JsonElement errorList = answer.get("errors");
            if (errorList != null && errorList.isJsonArray()) {
                for (JsonElement e : (JsonArray) errorList) {
                    JsonElement message = e.getAsJsonObject().get("message");
                    errors.add(new GraphError(message == null ? "" : message.getAsString()));
                }
            }
            JsonElement data = answer.get("data");
            T typed = data == null || data.isJsonNull() ? null : (T) ApiModels.read(rootType, data);
            return new CartEvent.CartLoadedEvent<>(new GraphResponse<>(typed, errors));
        } catch (Exception e) {
            return new CartEvent.GraphFailure<>(e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e.toString(), e));
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
