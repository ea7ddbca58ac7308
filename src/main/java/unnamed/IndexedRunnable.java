package unnamed;

import uz.ovozmix.app.OvozMixApp;

/** Startup work off the main thread: keeps the cache directory within its size limit. */
public final class IndexedRunnable implements Runnable {
    public final OvozMixApp app;

    public IndexedRunnable(OvozMixApp app, byte index) {
        this.app = app;
    }

    @Override
    public void run() {
        PinViewModel.trimCacheDir(app.getCacheDir());
    }
}
