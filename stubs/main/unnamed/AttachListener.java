// Stands in for androidx.fragment.app.FragmentOnAttachListener.
package unnamed;

public interface AttachListener {
    void onAttached();
}
