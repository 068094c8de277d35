/*
 * Builds the launcher screen around one ListView. getPackages splits the PackageManager's
 * installed packages by the FLAG_SYSTEM bit, and the two list buttons swap the ListView's adapter
 * between the user group and the system group. Each click runs a fresh query, so the list reflects
 * installs made since the last one. The scan button starts InstalledActivity, which reuses
 * getPackages. onCreate must set the content view before any findViewById call.
 */
package torvitix.appupdatechecker.softwareupdate.systemupdater;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import torvitix.appupdatechecker.softwareupdate.systemupdater.adapter.ListAdapterApp;
import torvitix.appupdatechecker.softwareupdate.systemupdater.adapter.SystemListAdapterApp;
import torvitix.appupdatechecker.softwareupdate.systemupdater.model.PackInfo;
import torvitix.appupdatechecker.softwareupdate.systemupdater.scan.InstalledActivity;

/**
 * The launcher: lists the user's installed apps, or the system apps, and opens the scan list.
 */
public class MainActivity extends Activity {

    /**
     * Set in onCreate and read later by the click listeners and showInstalledApps, so it is only
     * valid once onCreate has run.
     */
    ListView listView;

    /**
     * The installed packages that are system apps when system is true, else the user's own.
     */
    public static ArrayList<PackInfo> getPackages(PackageManager packageManager, boolean system) {
        ArrayList<PackInfo> list = new ArrayList<>();
        // Flag 0 asks for no optional data; only the basic fields and applicationInfo are read
        // here.
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            // The flags field is a bitmask. For example, flags 0 gives false, so that package
            // lands in the user list; a package with FLAG_SYSTEM set lands only in the system
            // list.
            boolean isSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (isSystem == system) {
                list.add(new PackInfo(packageInfo));
            }
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);

        findViewById(R.id.btnInstalled).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInstalledApps();
            }
        });
        findViewById(R.id.btnSystem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a new adapter from a new query on each click; nothing is cached between
                // clicks.
                listView.setAdapter(new SystemListAdapterApp(MainActivity.this,
                        getPackages(getPackageManager(), true), getPackageManager()));
            }
        });
        findViewById(R.id.btnScan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, InstalledActivity.class));
            }
        });

        // The screen opens on the user's apps, the same list the installed button shows.
        showInstalledApps();
    }

    void showInstalledApps() {
        listView.setAdapter(new ListAdapterApp(this, getPackages(getPackageManager(), false), getPackageManager()));
    }
}
