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

    @Override
    protected void onClear() {
        ((ViewGroup) getRoot()).removeAllViews();
    }
}
