// Stands in for navigation's NavDestination: one route pattern of the graph, its arguments and content.
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import java.util.List;

public class Destination {
    public static final int NONE = 0;
    public final Identity identity;
    public final String route;
    public final List args;
    public final Object content;
    public DestinationGraph parent;

    public Destination(String route, List args, Object content) {
        this.identity = new Identity(route.hashCode());
        this.route = route;
        this.args = args;
        this.content = content;
    }

    // "soon/{label}" matches "soon/Models" giving label=Models; null when the route does not match.
    public final Bundle match(String target) {
        String[] want = route.split("/", -1), got = target.split("/", -1);
        if (want.length != got.length) return null;
        Bundle out = new Bundle();
        for (int i = 0; i < want.length; i++) {
            if (want[i].startsWith("{") && want[i].endsWith("}")) {
                out.putString(want[i].substring(1, want[i].length() - 1), Uri.decode(got[i]));
            } else if (!want[i].equals(got[i])) {
                return null;
            }
        }
        return out;
    }

    public static final class Identity {
        public final int id;

        Identity(int id) {
            this.id = id;
        }
    }
}
