package unnamed;

/** The app component: settings and the backend client. */
public final class SessionStore {
    public final AppSettings settings;
    public final ApiClient repository;

    public SessionStore(AppSettings settings) {
        this.settings = settings;
        this.repository = new ApiClient(settings.prefs);
    }
}
