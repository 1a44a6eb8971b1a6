package app.network;

import java.io.ByteArrayOutputStream;

import app.io.ByteSink;
import app.net.body.RequestBody;

import com.app.demirel.App;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Calls to the app's backend. The base address is the API_URL setting, read for each request.
 */
public class ApiClient {
    public static final OkHttpClient client = new OkHttpClient();

    public Request buildRequest(String path, RequestBody body, PrefKeys.HttpMethod method) {
        // Read on every request, so a changed API_URL applies at once. path is appended as is, so
        // the base should end with "/".
        String baseUrl = App.prefs.getString(PrefKeys.API_URL, "http://127.0.0.1:8090/");
        Request.Builder builder = new Request.Builder().url(baseUrl + path);
        if (method == PrefKeys.HttpMethod.POST) {
            // body must be non-null for POST. For GET it is ignored.
            builder.post(toOkHttpBody(body));
        } else {
            builder.get();
        }
        return builder.build();
    }

    public Call newCall(Request request) {
        return client.newCall(request);
    }

    // The body writes itself into memory once; OkHttp then sends those bytes with its media type.
    private static okhttp3.RequestBody toOkHttpBody(RequestBody body) {
        // The whole body is held in memory before sending.
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.writeTo(new ByteSink() {
            @Override
            public void write(byte[] source, int offset, int byteCount) {
                out.write(source, offset, byteCount);
            }
        });
        // With no content type, OkHttp sends the body without a Content-Type header.
        MediaType mediaType = body.contentType() != null ? body.contentType().mediaType : null;
        return okhttp3.RequestBody.create(mediaType, out.toByteArray());
    }
}
