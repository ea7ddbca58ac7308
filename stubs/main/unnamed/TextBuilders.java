// Stand-in for the renamed outlined helper that starts a StringBuilder with five parts.
package unnamed;

public final class TextBuilders {
    public static StringBuilder start(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}
