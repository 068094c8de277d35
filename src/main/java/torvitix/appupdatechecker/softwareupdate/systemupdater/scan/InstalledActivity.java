/*
 * Collects the package names of the user's apps through MainActivity.getPackages and hands only
 * those names to ScanAdapter. The RecyclerView that shows them is built in code and becomes the
 * whole content view.
 */
package torvitix.appupdatechecker.softwareupdate.systemupdater.scan;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import torvitix.appupdatechecker.softwareupdate.systemupdater.MainActivity;
import torvitix.appupdatechecker.softwareupdate.systemupdater.adapter.ScanAdapter;
import torvitix.appupdatechecker.softwareupdate.systemupdater.model.PackInfo;

/**
 * The scan list: the package names of the user's installed apps.
 */
public class InstalledActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> names = new ArrayList<>();
        // false selects packages without FLAG_SYSTEM, the same set the launcher's first list
        // shows.
        for (PackInfo packInfo : MainActivity.getPackages(getPackageManager(), false)) {
            names.add(packInfo.getPackageInfo().packageName);
        }

        RecyclerView recyclerView = new RecyclerView(this);
        // A RecyclerView binds no rows without a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ScanAdapter(this, names));
        setContentView(recyclerView);
    }
}
