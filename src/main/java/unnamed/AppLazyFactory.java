package unnamed;

import kotlin.jvm.functions.Function0;
import uz.ovozmix.app.OvozMixApp;

/** Builds the app's lazy values: tag 0 the component, tag 1 the settings it is made from. */
public final class AppLazyFactory implements Function0<Object> {
    public final OvozMixApp app;
    public final byte tag;

    public AppLazyFactory(OvozMixApp app, byte tag) {
        this.app = app;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        return tag == 0 ? new SessionStore((AppSettings) app.startupLazy.getValue()) : new AppSettings(app);
    }
}
