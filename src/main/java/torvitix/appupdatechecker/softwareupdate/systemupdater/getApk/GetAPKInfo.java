/*
 * Takes the context's PackageManager once, in the constructor, and answers lookups of an app's
 * label, version name or icon by package name. Each getter catches NameNotFoundException and
 * returns null instead, so callers must check every result for null before using it.
 */
package torvitix.appupdatechecker.softwareupdate.systemupdater.getApk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * Looks an installed package up by name. Each lookup returns null for a name that isn't installed.
 */
public class GetAPKInfo {

    PackageManager packageManager;

    public GetAPKInfo(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public String GetAppName(String packageName) {
        try {
            // Two lookups are needed: the label comes from the ApplicationInfo, and either lookup
            // can throw NameNotFoundException.
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String GetAppVersion(String packageName) {
        try {
            // versionName is a plain field that can itself be null, so a null here does not always
            // mean the package is missing.
            return packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Drawable getAppIconByPackageName(String packageName) {
        try {
            return packageManager.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
