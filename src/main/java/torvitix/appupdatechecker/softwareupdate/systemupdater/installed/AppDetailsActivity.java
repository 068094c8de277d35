/*
 * Builds a details screen for the package held in the static MyApplication.packageInfo, so
 * whatever starts it must set that field first; nothing is read from the intent. Six name and
 * detail rows are collected into a list and shown through InfoAdapter. The RecyclerView that shows
 * them is created in code and becomes the whole content view, with no layout file.
 */
package torvitix.appupdatechecker.softwareupdate.systemupdater.installed;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import torvitix.appupdatechecker.softwareupdate.systemupdater.adapter.InfoAdapter;
import torvitix.appupdatechecker.softwareupdate.systemupdater.model.Info;
import torvitix.appupdatechecker.softwareupdate.systemupdater.model.MyApplication;

/**
 * Shows the details of MyApplication.packageInfo, the package of the tapped row.
 */
public class AppDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the field was never set this is null, and the first row below then throws
        // NullPointerException.
        PackageInfo packageInfo = MyApplication.packageInfo;
        // The default style and locale give a date with no time of day.
        DateFormat dateFormat = DateFormat.getDateInstance();

        ArrayList<Info> infoList = new ArrayList<>();
        infoList.add(new Info("App Name", getPackageManager().getApplicationLabel(packageInfo.applicationInfo).toString()));
        infoList.add(new Info("Package Name", packageInfo.packageName));
        infoList.add(new Info("Version Name", packageInfo.versionName));
        // versionCode is an int, so it is turned into text for the row.
        infoList.add(new Info("Version Code", String.valueOf(packageInfo.versionCode)));
        // Install and update times are milliseconds since the epoch, which Date takes as they are.
        infoList.add(new Info("Installed On", dateFormat.format(new Date(packageInfo.firstInstallTime))));
        infoList.add(new Info("Last Updated", dateFormat.format(new Date(packageInfo.lastUpdateTime))));

        RecyclerView recyclerView = new RecyclerView(this);
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new InfoAdapter(this, infoList));
        setContentView(recyclerView);
    }
}
