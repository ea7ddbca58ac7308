// Stand-in for Compose UI's node applier: applies composition changes to plain Android Views.
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.compose.runtime.AbstractApplier;
import java.util.ArrayList;
import java.util.List;

public final class ViewApplier extends AbstractApplier<View> {
    public ViewApplier(ViewGroup root) {
        super(root);
    }

    private ViewGroup group() {
        return (ViewGroup) getCurrent();
    }

    @Override
    public void insertTopDown(int index, View instance) {
        group().addView(instance, index);
    }

    /**
     * This stays empty because every insert is done in insertTopDown; Compose UI's applier does
     * the reverse, ignoring top-down inserts and adding each node bottom-up.
     */
    @Override
    public void insertBottomUp(int index, View instance) {
    }

    @Override
    public void remove(int index, int count) {
        group().removeViews(index, count);
    }

    @Override
    public void move(int from, int to, int count) {
        ViewGroup g = group();
        int dest = from > to ? to : to - count;
        List<View> moved = new ArrayList<>(count);
        for (int i = 0; i < count; i++) moved.add(g.getChildAt(from + i));
        g.removeViews(from, count);
        for (int i = 0; i < count; i++) g.addView(moved.get(i), dest + i);
    }

    // As in Compose, a node that fills its parent's width makes a parent that wraps its content fill too.
    @Override
    public void onEndChanges() {
        fill(getRoot());
    }

    private static boolean fill(View v) {
        ViewGroup.LayoutParams params = v.getLayoutParams();
        boolean fills = params != null && params.width == ViewGroup.LayoutParams.MATCH_PARENT;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            if (fill(child) && child.getVisibility() != View.GONE && !fills && params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                v.setLayoutParams(params);
                fills = true;
            }
        }
        return fills;
    }

    @Override
    protected void onClear() {
        ((ViewGroup) getRoot()).removeAllViews();
    }
}
