package torvitix.appupdatechecker.softwareupdate.systemupdater.system;

import torvitix.appupdatechecker.softwareupdate.systemupdater.installed.AppDetailsActivity;

/**
 * The details of a system app: the same rows as for an installed app.
 */
public class SystemAppDetailsActivity extends AppDetailsActivity {
}
