/*
 * Robolectric tests that install two user packages and one system package into the shadow
 * PackageManager before each test. They then drive MainActivity's buttons and rows and check three
 * things: each list shows only the right group, a tapped row starts the expected screen, and that
 * screen shows the tapped package. Helpers render adapter rows, lay out RecyclerViews so their
 * rows get bound, and follow the intents the shadows record. A last test checks that GetAPKInfo
 * returns null for a missing package.
 */
package torvitix.appupdatechecker.softwareupdate.systemupdater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import torvitix.appupdatechecker.softwareupdate.systemupdater.getApk.GetAPKInfo;
import torvitix.appupdatechecker.softwareupdate.systemupdater.installed.AppDetailsActivity;
import torvitix.appupdatechecker.softwareupdate.systemupdater.scan.DisplayActivity;
import torvitix.appupdatechecker.softwareupdate.systemupdater.scan.InstalledActivity;
import torvitix.appupdatechecker.softwareupdate.systemupdater.system.SystemAppDetailsActivity;

/**
 * Runs on the JVM, with Robolectric's shadows standing in for the Android framework classes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppListsTest {

    PackageManager pm;

    @Before
    public void installPackages() {
        // Runs before each test, so every test starts from the same three packages.
        pm = RuntimeEnvironment.getApplication().getPackageManager();
        install("com.example.alpha", "Alpha", "1.0", 0);
        install("com.example.beta", "Beta", "2.5", 0);
        install("com.android.sys", "Sys", "9", ApplicationInfo.FLAG_SYSTEM);
    }

    /**
     * Builds the smallest PackageInfo the app reads. nonLocalizedLabel is what the label lookup
     * returns, and flags decides which list the package joins.
     */
    void install(String name, String label, String version, int flags) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = name;
        packageInfo.versionName = version;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = name;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageInfo.applicationInfo.flags = flags;
        // The shadow adds the package to the installed list that getInstalledPackages returns.
        shadowOf(pm).installPackage(packageInfo);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Each ListView row as "name|installed version|package"; each row's check_view goes into cards in the same order. */
    static List<String> rows(ListView listView, List<View> cards) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, so rows
            // are never recycled and each click target stays tied to its row.
            View row = listView.getAdapter().getView(i, null, listView);
            rows.add(text(row, R.id.app_name) + "|" + text(row, R.id.app_install) + "|" + text(row, R.id.tvPackage));
            // cards and rows share indexes, which openDetails relies on to click the right row.
            cards.add(row.findViewById(R.id.check_view));
        }
        return rows;
    }

    /** The activity's RecyclerView, laid out so that its rows are bound. */
    static RecyclerView laidOutList(Activity activity) {
        // The activity's content view is the RecyclerView it created, so it is the first child of
        // the content frame.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // A RecyclerView binds no children until it is measured and laid out; 1000 by 3000 pixels
        // gives room for every row here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** Clicks the row of the given package and returns the details screen it starts, as "name: detail" lines. */
    static List<String> openDetails(Activity main, List<String> rows, List<View> cards, String pkg,
                                    Class<? extends Activity> expected) {
        for (int i = 0; i < rows.size(); i++) {
            // Matching the end "|pkg" picks the package column, so a label that contains the name
            // does not match.
            if (rows.get(i).endsWith("|" + pkg)) cards.get(i).performClick();
        }
        // The shadow records started intents instead of launching them; this takes the one the
        // click produced.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The target is built from the recorded intent, so it sees what the click passed on.
        Activity details = Robolectric.buildActivity(expected, intent).setup().get();
        RecyclerView list = laidOutList(details);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Both texts are joined with nothing between them, so an expected line such as "App
            // Name: Beta" means the row itself supplies the separator.
            lines.add(text(list.getChildAt(i), R.id.tvName) + text(list.getChildAt(i), R.id.tvInfo));
        }
        return lines;
    }

    @Test
    public void installedAppsListUserPackagesAndOpenTheirDetails() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        List<View> cards = new ArrayList<>();
        List<String> rows = rows(main.findViewById(R.id.listView), cards);
        // The installed-version cell holds a fixed label, a line break, then the version name.
        assertTrue(rows.contains("Alpha|Installed Version :\n1.0|com.example.alpha"));
        assertTrue(rows.contains("Beta|Installed Version :\n2.5|com.example.beta"));
        // The system package's label must not appear in the user list.
        assertTrue(rows.toString(), rows.stream().noneMatch(r -> r.contains("Sys")));

        List<String> details = openDetails(main, rows, cards, "com.example.beta", AppDetailsActivity.class);
        // Six lines match the six Info rows that AppDetailsActivity builds.
        assertEquals(6, details.size());
        assertEquals("App Name: Beta", details.get(0));
        assertEquals("Package Name: com.example.beta", details.get(1));
        assertEquals("Version Name: 2.5", details.get(2));
    }

    @Test
    public void systemAppsListOnlySystemPackagesAndOpenTheirDetails() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The click swaps the adapter on the same ListView, so the rows read below are the system
        // list.
        main.findViewById(R.id.btnSystem).performClick();
        List<View> cards = new ArrayList<>();
        List<String> rows = rows(main.findViewById(R.id.listView), cards);
        // Exact equality shows that the system list holds the system package and nothing else.
        assertEquals(List.of("Sys|Installed Version :\n9|com.android.sys"), rows);

        List<String> details = openDetails(main, rows, cards, "com.android.sys", SystemAppDetailsActivity.class);
        assertTrue(details.toString(), details.contains("Package Name: com.android.sys"));
    }

    @Test
    public void scanListOpensDisplayActivityForTheTappedApp() {
        // The icon is registered before MainActivity starts. The assertSame at the end then checks
        // that this very object reaches DisplayActivity.
        ColorDrawable icon = new ColorDrawable(0xFF0000FF);
        shadowOf(pm).setApplicationIcon("com.example.alpha", icon);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btnScan).performClick();
        Intent scanIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(InstalledActivity.class.getName(), scanIntent.getComponent().getClassName());
        InstalledActivity scan = Robolectric.buildActivity(InstalledActivity.class, scanIntent).setup().get();
        RecyclerView list = laidOutList(scan);
        View alpha = null;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.tvName) + "|" + text(row, R.id.tvPackage));
            // Keeps the alpha row so that its card can be clicked after the loop.
            if (text(row, R.id.tvPackage).equals("com.example.alpha")) alpha = row;
        }
        assertTrue(rows.toString(), rows.containsAll(List.of("Alpha|com.example.alpha", "Beta|com.example.beta")));
        assertTrue(rows.toString(), rows.stream().noneMatch(r -> r.contains("Sys")));

        alpha.findViewById(R.id.card_view1).performClick();
        // The scan row starts its screen for a result, so the shadow records it with its request
        // code.
        ShadowActivity.IntentForResult started = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        assertEquals(DisplayActivity.class.getName(), started.intent.getComponent().getClassName());
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, started.intent).setup().get();
        View content = display.findViewById(android.R.id.content);
        // Name, package and version come from the install in installPackages.
        assertEquals("Alpha|com.example.alpha|1.0",
                text(content, R.id.tvName) + "|" + text(content, R.id.tvPackage) + "|" + text(content, R.id.tvVersion));
        assertSame(icon, ((ImageView) display.findViewById(R.id.ivLogo)).getDrawable());
    }

    @Test
    public void getApkInfoReturnsNullForAPackageThatIsNotInstalled() {
        // The package was never installed, so each getter hits NameNotFoundException.
        GetAPKInfo getAPKInfo = new GetAPKInfo(RuntimeEnvironment.getApplication());
        assertNull(getAPKInfo.GetAppName("com.example.missing"));
        assertNull(getAPKInfo.GetAppVersion("com.example.missing"));
        assertNull(getAPKInfo.getAppIconByPackageName("com.example.missing"));
    }
}
