/*
 * Finds a query parameter by splitting the link's query on & and returning the value of the first
 * pair whose name matches.
 */
package url;

import java.net.URI;

/** Query parameters of a (possibly relative) link. */
public final class UrlUtils {

    private UrlUtils() {
    }

    public static String getQueryParameter(String url, String name) {
        // URI.create throws IllegalArgumentException for a string that is not a valid URI.
        String query = URI.create(url).getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 skips pairs with no = or an empty name; in a=1&b=2&a=3, asking for a
                // gives 1.
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return pair.substring(eq + 1);
                }
            }
        }
        // Null when the link has no query or no pair has that name.
        return null;
    }
}
