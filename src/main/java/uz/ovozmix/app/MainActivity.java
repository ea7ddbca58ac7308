/*
 * Styles the window's system bars edge to edge and hosts a Compose UI. The constructor registers a
 * state provider and a context listener before any lifecycle call. onCreate picks a
 * version-specific edge-to-edge implementation, attaches a marker view to the decor once, and
 * applies light and dark bar styles. It then calls super.onCreate and installs
 * FocusUtils.appContent in a ComposeHostView, reusing one that already fills the content
 * container.
 */
package uz.ovozmix.app;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.internal.ComposableLambda;

import unnamed.BarStyle;
import unnamed.ComposeHostView;
import unnamed.ComposeLayout;
import unnamed.DarkModeDetector;
import unnamed.DelegateContextListener;
import unnamed.DelegateStateProvider;
import unnamed.EdgeToEdgeApi28;
import unnamed.EdgeToEdgeApi29;
import unnamed.EdgeToEdgeApi30;
import unnamed.EdgeToEdgeApi35;
import unnamed.EdgeToEdgeBase;
import unnamed.EdgeToEdgeMarkerView;
import unnamed.EdgeToEdgeSetup;
import unnamed.FocusUtils;
import unnamed.Network;
import unnamed.ResultUtils;
import unnamed.StateRegistry;
import unnamed.ViewTreeLifecycle;
import unnamed.ViewTreeSavedState;
import unnamed.ViewTreeViewModelStore;

public final class MainActivity extends Network {
    /**
     * Both objects are bound to this activity and exist before onCreate runs; the provider is
     * registered in the inherited registry under the key "androidx:appcompat".
     */
    public MainActivity() {
        ((StateRegistry) stateController.registry).registerProvider("androidx:appcompat", new DelegateStateProvider(this));
        addContextListener(new DelegateContextListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        BarStyle lightStyle = new BarStyle(0, 0, new DarkModeDetector((byte)25));
        BarStyle darkStyle = new BarStyle(-419430401, -2145707237, new DarkModeDetector((byte)25));
        View view = this.getWindow().getDecorView();
        // The implementation is chosen once per process and kept in the static ResultUtils.impl,
        // so later activities skip the SDK check. For example, SDK 33 fails the 35 test and passes
        // the 30 test, giving EdgeToEdgeApi30; below 28 the base class is used.
        EdgeToEdgeBase impl = ResultUtils.impl;
        if (impl == null) {
            int version = Build.VERSION.SDK_INT;
            impl = version >= 35 ? new EdgeToEdgeApi35() : (version >= 30 ? new EdgeToEdgeApi30() : (version >= 29 ? new EdgeToEdgeApi29() : (version >= 28 ? new EdgeToEdgeApi28() : new EdgeToEdgeBase())));
            ResultUtils.impl = impl;
        }
        // Bundles the implementation, both styles, the activity and the decor view; it is run
        // below and also handed to the marker view.
        EdgeToEdgeSetup listener = new EdgeToEdgeSetup(impl, lightStyle, darkStyle, this, view);

        // Add a hidden marker view to the decor unless one is already present.
        ViewGroup decorView = (ViewGroup) view;
        // A child counts as the marker when its tag is an EdgeToEdgeBase. Reaching the end without
        // a match adds the marker tagged with impl, so a later onCreate on the same decor finds it
        // and adds none.
        int childIndex = 0;
        while (true) {
            if (childIndex >= decorView.getChildCount()) {
                Context context = decorView.getContext();
                View decorViewEnsureObserver = new EdgeToEdgeMarkerView(listener, context);
                decorViewEnsureObserver.setTag(impl);
                decorViewEnsureObserver.setVisibility(8);
                decorViewEnsureObserver.setWillNotDraw(true);
                decorView.addView(decorViewEnsureObserver);
                break;
            } else {
                int index = childIndex + 1;
                View child = decorView.getChildAt(childIndex);
                // A null child inside the counted range is treated as an index error.
                if (child == null) {
                    throw new IndexOutOfBoundsException();
                }
                if (child.getTag() instanceof EdgeToEdgeBase) {
                    break;
                } else {
                    childIndex = index;
                }
            }
        }
        // Runs whether or not a marker was added in this call.
        listener.run();

        Window window = this.getWindow();
        // Window setup comes before super.onCreate, so it precedes anything the base class does
        // during creation.
        impl.applyToWindow(window);
        super.onCreate(savedInstanceState);

        ComposableLambda content = FocusUtils.appContent;
        // If the first child of the content container is already a ComposeHostView, it is reused
        // and only given new content, so no second host view is added.
        View existingComposeView = ((ViewGroup)this.getWindow().getDecorView().findViewById(16908290)).getChildAt(0);
        ComposeHostView composeView = existingComposeView instanceof ComposeHostView ? (ComposeHostView)existingComposeView : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            composeView = new ComposeHostView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            View decorView2 = this.getWindow().getDecorView();
            // For each lookup among lifecycle, view-model store and saved state that finds no
            // owner from the decor, the activity is set as a tag on the decor under a separate
            // key.
            if (ViewTreeLifecycle.findOwner(decorView2) == null) {
                decorView2.setTag(2131296461, this);
            }
            if (ViewTreeViewModelStore.findOwner(decorView2) == null) {
                decorView2.setTag(2131296465, this);
            }
            if (ViewTreeSavedState.findOwner(decorView2) == null) {
                decorView2.setTag(2131296464, this);
            }
            // ComposeLayout.defaultParams supplies the layout parameters for the new host view.
            this.setContentView((View)composeView, ComposeLayout.defaultParams);
        }
    }
}
