/*
 * Sends JSON or multipart POSTs through one shared OkHttpClient and turns each reply into a
 * Callback call. An interceptor adds the saved token to every request and stores any new token a
 * reply carries. init must run first, or the token is neither read nor kept. enqueue separates
 * transport and HTTP failures from replies, and deliver chooses how to parse the body from the
 * callback's declared type argument.
 */
package cn.brimetec.chat.kit.net;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.brimetec.chat.kit.net.base.StatusResult;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts to the app server and hands the reply to a Callback. The server hands out a session token
 * in the "authToken" header; it is kept in the preferences "WFC_OK_HTTP_COOKIES" under "authToken"
 * and sent back with every later request.
 */
public class OKHttpHelper {
    private static final String PREFS = "WFC_OK_HTTP_COOKIES";
    private static final String AUTH_TOKEN = "authToken";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson gson = new Gson();
    private static SharedPreferences preferences;
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request.Builder request = chain.request().newBuilder();
                // Before init, preferences is null, so requests go out without a token and tokens
                // in replies are dropped.
                String token = preferences == null ? null : preferences.getString(AUTH_TOKEN, null);
                if (token != null) {
                    request.header(AUTH_TOKEN, token);
                }
                Response response = chain.proceed(request.build());
                // The header is read from every reply, including error statuses, and the latest
                // token overwrites the stored one.
                String newToken = response.header(AUTH_TOKEN);
                if (newToken != null && preferences != null) {
                    preferences.edit().putString(AUTH_TOKEN, newToken).apply();
                }
                return response;
            })
            .build();

    public static void init(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static <T> void post(String url, Map<String, ?> params, Callback<T> callback) {
        // A null map is sent as an empty JSON object rather than as an empty body.
        String body = params == null ? "{}" : gson.toJson(params);
        enqueue(new Request.Builder().url(url).post(RequestBody.create(JSON, body)).build(), callback);
    }

    public static <T> void upload(String url, Map<String, String> params, File file, MediaType mediaType, Callback<T> callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        // The file goes last, as the part named "file" with its own file name, after one form
        // field for each params entry.
        body.addFormDataPart("file", file.getName(), RequestBody.create(mediaType, file));
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private static <T> void enqueue(Request request, Callback<T> callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors such as timeouts report code -1 with the exception's message.
                callback.onFailure(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so it is consumed in both cases. A
                // missing body counts as the empty string.
                String body = response.body() == null ? "" : response.body().string();
                if (!response.isSuccessful()) {
                    callback.onFailure(response.code(), response.message());
                    return;
                }
                deliver(body, callback);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(String body, Callback<T> callback) {
        Type type = resultType(callback);
        if (type == String.class) {
            callback.onSuccess((T) body);
            return;
        }
        try {
            JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
            // A reply without "code" is treated as code -1 and fails. For example,
            // {"code":3,"message":null} reaches onFailure(3, "") because a null message becomes
            // the empty string.
            int code = envelope.has("code") ? envelope.get("code").getAsInt() : -1;
            if (code != 0) {
                String message = envelope.has("message") && !envelope.get("message").isJsonNull() ? envelope.get("message").getAsString() : "";
                callback.onFailure(code, message);
            } else if (type instanceof Class && StatusResult.class.isAssignableFrom((Class<?>) type)) {
                // StatusResult types get the whole envelope, so they can read code and message.
                callback.onSuccess(gson.fromJson(envelope, type));
            } else {
                // Any other type is parsed from the "result" field alone. For example,
                // {"code":0,"result":[1,2]} with a List<Integer> callback yields [1, 2].
                callback.onSuccess(gson.fromJson(envelope.get("result"), type));
            }
        } catch (RuntimeException e) {
            // Malformed JSON, a body that is not an object, a failed conversion, or a
            // RuntimeException thrown from the callback's own onSuccess all end here as a failure
            // with code -1.
            callback.onFailure(-1, "bad reply: " + e.getMessage());
        }
    }

    private static Type resultType(Callback<?> callback) {
        // Only the first type argument of the direct superclass is read. An anonymous new
        // SimpleCallback<User>(){} yields User. A lambda, or a class implementing Callback
        // directly, has no parameterized superclass and so falls back to String and gets the raw
        // body.
        Type type = callback.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return String.class;
    }
}
