/*
 * Stand-in for the app's hidden-string helper (also named StringDecoder, EncodedStrings and
 * Strings.decode in the recovered files). The real data and decoder are lost; by the project's
 * rules nothing is decoded here: a(long) only returns a stable token made from its number, so the
 * same number always gives the same token and two different numbers give different tokens.
 */
package unnamed;

public final class Jw {
    private Jw() {
    }

    /**
     * The same id always gives the same token and different ids give different ones; e.g. a(255)
     * is "jwff", and a(-1) is "jw" followed by sixteen f's.
     */
    public static String a(long id) {
        return "jw" + Long.toHexString(id);
    }
}
