package app.version;

/**
 * The app's version code: stored with each core-data refresh (CoreDataRefreshChecker compares it
 * with the running build's code) and sent with the device info at login.
 */
public class VersionProvider {

    /** The build number the User-Agent carries. */
    public int getVersion() {
        return 2000000219;
    }
}
