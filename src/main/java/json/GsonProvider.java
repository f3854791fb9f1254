package json;

import com.google.gson.Gson;

/** The one Gson the app's converters share. */
public final class GsonProvider {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
