/*
 * Adds itself to presenter.nodes on attach and removes itself on detach, so presenter must be set
 * before attaching.
 */
package unnamed;

public final class ListenerFragment extends AttachableNode implements RequesterNode {
    public Requester presenter;

    @Override
    public final void onAttach() {
        this.presenter.nodes.add(this);
    }

    @Override
    public final void onDetach() {
        this.presenter.nodes.remove(this);
    }
}
