// Stands in for a search posted with a delay, run when typing pauses.
package unnamed;

public final class SearchRunnable implements Runnable {
    public final Runnable search;

    public SearchRunnable(Runnable search) {
        this.search = search;
    }

    @Override
    public void run() {
        search.run();
    }
}
