package ir.cybevel.driver;

public class Url {

    // The driver API. It points at this machine, where the stand-in in stubs/api answers.
    private static final String BASE = "http://127.0.0.1:8088/";

    public static final String UserHome = BASE + "UserHome";
    public static final String GetTrips = BASE + "GetTrips";
    public static final String updateNodeStatus = BASE + "updateNodeStatus";
    // Where a new version of the app is downloaded.
    public static final String update = BASE + "update";

    // This build's version code, as android:versionCode in the manifest.
    public static final String appversion = "1";
}
