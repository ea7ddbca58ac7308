/*
 * Application class holding two lazily built values from AppLazyFactory, told apart by a byte
 * selector, and exposing the first as a SessionStore. onCreate starts a background thread that
 * runs IndexedRunnable with this application.
 */
package uz.ovozmix.app;

import android.app.Application;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.AppLazyFactory;
import unnamed.IndexedRunnable;
import unnamed.SessionStore;

public final class OvozMixApp extends Application {
    public static final int defaultFlag;
    public final Lazy componentLazy;
    public final Lazy startupLazy;

    static {
        defaultFlag = 0;
    }

    public OvozMixApp() {
        super();
        // Neither factory runs until its value is first read.
        this.componentLazy = LazyKt.lazy(new AppLazyFactory(this, (byte) 0));
        this.startupLazy = LazyKt.lazy(new AppLazyFactory(this, (byte) 1));
    }

    public final SessionStore getAppComponent() {
        return (SessionStore)componentLazy.getValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Runs startup work on a background thread.
        new Thread(new IndexedRunnable(this, (byte) 21)).start();
    }
}
