package torvitix.appupdatechecker.softwareupdate.systemupdater.model;

import android.app.Application;
import android.content.pm.PackageInfo;

public class MyApplication extends Application {

    /**
     * The package a list row hands to the details screen.
     */
    public static PackageInfo packageInfo;
}
