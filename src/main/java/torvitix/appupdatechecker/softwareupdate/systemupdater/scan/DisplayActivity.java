/*
 * Fills a fixed layout with the logo, name, package and version held in ScanAdapter's static
 * fields. The tapped row must set those fields before starting this activity, because nothing is
 * read from the intent.
 */
package torvitix.appupdatechecker.softwareupdate.systemupdater.scan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import torvitix.appupdatechecker.softwareupdate.systemupdater.R;
import torvitix.appupdatechecker.softwareupdate.systemupdater.adapter.ScanAdapter;

/**
 * Shows the app tapped in the scan list, as ScanAdapter handed it over.
 */
public class DisplayActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_display);
        ((ImageView) findViewById(R.id.ivLogo)).setImageDrawable(ScanAdapter.AppLogo);
        ((TextView) findViewById(R.id.tvName)).setText(ScanAdapter.AppName);
        ((TextView) findViewById(R.id.tvPackage)).setText(ScanAdapter.AppPackage);
        ((TextView) findViewById(R.id.tvVersion)).setText(ScanAdapter.AppVersion);
    }
}
