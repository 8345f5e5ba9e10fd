/*
 * Acts as the converter for every response and request body of the shared Retrofit. On a 2xx
 * reply, responseBodyConverter parses the body as a JSON object, throws ApiException when a code
 * is present and is not "0", and otherwise returns the data. On an error status Retrofit leaves
 * the body unconverted, and errorOf reads it instead. Because it returns a converter for every
 * type, Retrofit never consults a converter factory added after it.
 */
package com.quanoto.redhat.api.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The one place that knows the reply envelope {"code": "0", "message": "...", "data": ...}.
 * A success (HTTP 2xx, code "0") gives its data converted to the type the call declares; a
 * String result receives the data's text (a JSON object or array as its JSON). A refusal comes
 * with an HTTP error status and the same envelope without data, read by {@link #errorOf}.
 * Request bodies are written as JSON.
 */
public class EnvelopeConverterFactory extends Converter.Factory {
    public static final String SUCCESS = "0";
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    public EnvelopeConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody body) throws IOException {
                try {
                    // A body that is not a JSON object makes the parse or getAsJsonObject throw an
                    // unchecked exception rather than an IOException. That exception reaches the
                    // observer's generic failure branch.
                    JsonObject envelope = new JsonParser().parse(body.string()).getAsJsonObject();
                    String code = text(envelope.get("code"));
                    // A missing code counts as success. A numeric 0 also passes, because text()
                    // turns the primitive into "0".
                    if (code != null && !SUCCESS.equals(code)) {
                        throw new ApiException(new ApiError(code, text(envelope.get("message"))));
                    }
                    JsonElement data = envelope.get("data");
                    // Absent data and JSON null data both give a null body, which onResponse
                    // receives.
                    if (data == null || data.isJsonNull()) {
                        return null;
                    }
                    if (type == String.class) {
                        // Example: data 5 gives "5", data "abc" gives "abc", and data {"a":1}
                        // gives the text {"a":1}.
                        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
                    }
                    return gson.fromJson(data, type);
                } finally {
                    // Closing in finally releases the connection even when parsing throws.
                    body.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new Converter<Object, RequestBody>() {
            @Override
            public RequestBody convert(Object value) {
                // Uses the declared parameter type, so a Map body becomes a JSON object and a bean
                // becomes an object of its fields.
                return RequestBody.create(JSON, gson.toJson(value, type));
            }
        };
    }

    /**
     * The refusal held by a reply with an HTTP error status: the envelope's code and message, or
     * the HTTP status and reason when the body is not an envelope.
     */
    public static ApiError errorOf(Response<?> response) {
        // These are the defaults. For example, a 500 reply whose body is HTML keeps code "500" and
        // the HTTP reason phrase.
        String code = String.valueOf(response.code());
        String message = response.message();
        try {
            ResponseBody body = response.errorBody();
            if (body != null) {
                // The error body can be read only once. A second errorOf on the same response
                // fails here and falls back to the HTTP status.
                JsonObject envelope = new JsonParser().parse(body.string()).getAsJsonObject();
                // Each field is replaced only if present. An envelope with a message but no code
                // keeps the HTTP status as code.
                if (envelope.has("code")) {
                    code = text(envelope.get("code"));
                }
                if (envelope.has("message")) {
                    message = text(envelope.get("message"));
                }
            }
        } catch (Exception ignored) {
            // not an envelope: the HTTP status stands
        }
        return new ApiError(code, message);
    }

    private static String text(JsonElement element) {
        // Gives null-safe text of a JSON value: primitives as their plain string, and objects and
        // arrays as their JSON.
        return element == null || element.isJsonNull() ? null
                : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
