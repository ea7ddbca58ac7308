// Stands in for androidx.compose.ui.focus.FocusRequester: the attached nodes it can move focus to.
package unnamed;

import java.util.ArrayList;

public final class Requester {
    public final ArrayList<RequesterNode> nodes = new ArrayList<>();
}
