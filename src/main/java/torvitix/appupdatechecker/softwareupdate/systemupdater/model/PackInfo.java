package torvitix.appupdatechecker.softwareupdate.systemupdater.model;

import android.content.pm.PackageInfo;

/**
 * An installed package and its latest version on the update server. No server is reached here, so
 * the server version stays null and the lists hide it.
 */
public class PackInfo {

    private PackageInfo packageInfo;
    private String server_version;

    public PackInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public String getServer_version() {
        return server_version;
    }
}
