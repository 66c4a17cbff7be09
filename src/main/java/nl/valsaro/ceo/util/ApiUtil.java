/*
 * Builds the Retrofit RestAdapter used for API calls and the Gson instance it converts JSON with,
 * plus a helper that reads a response body stream into one string. createRestAdapter plugs
 * getGson's Date handling into the converter, turns logging off, and adds a user agent and a
 * bearer token header to each request.
 */
package nl.valsaro.ceo.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;

import nl.valsaro.ceo.R;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class ApiUtil {
    public static RestAdapter createRestAdapter(final Context context, final String token) {
        final Gson gson = getGson();

        return new RestAdapter.Builder()
                .setEndpoint(context.getString(R.string.api_base))
                .setConverter(new GsonConverter(gson))
                .setLog(RestAdapter.Log.NONE)
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .setRequestInterceptor(facade -> {
                    // The interceptor runs on every request, so the token captured here goes with
                    // each call made through this adapter; a different token needs a new adapter.
                    facade.addHeader("User-Agent", StringUtil.getUserAgent(context));
                    facade.addHeader("Authorization", "Bearer " + token);
                })
                .build();
    }

    public static Gson getGson() {
        // Dates arrive as Unix timestamps in seconds
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context) -> {
                    // Values are seconds and Date takes milliseconds, hence the factor of 1000; a
                    // JSON object or array here makes getAsJsonPrimitive throw.
                    return new Date(json.getAsJsonPrimitive().getAsLong() * 1000);
                })
                .create();
    }

    public static String responseBodyInputStreamAsString(InputStream in) {
        try {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            StringBuilder total = new StringBuilder();
            String line;
            // readLine strips line terminators and they are not added back, so a multi-line body
            // comes back as one line; an IOException yields an empty string.
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
            return total.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
