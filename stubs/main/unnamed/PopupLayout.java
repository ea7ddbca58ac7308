// Stands in for Compose UI's PopupLayout: a popup view placed by its position provider next to its anchor.
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

public final class PopupLayout extends FrameLayout {
    public final View anchor;
    public PositionProvider positionProvider;

    public PopupLayout(View anchor) {
        super(anchor.getContext());
        this.anchor = anchor;
    }

    public final void setPositionProvider(PositionProvider provider) {
        positionProvider = provider;
    }

    public final void refresh() {
        if (positionProvider == null) return;
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        int[] p = positionProvider.position(at[0], at[1], getWidth(), getHeight());
        setX(p[0]);
        setY(p[1]);
    }
}
