/*
 * Fills a ListView from a list of PackInfo entries, showing each app's icon, label, installed
 * version name and package name in a backup_cell row. getView reuses rows through a ViewHolder
 * kept as the view's tag. On every bind it attaches a click listener that stores the row's
 * PackageInfo in MyApplication.packageInfo and its package name in the static AppPackage, then
 * opens AppDetailsActivity. Those static fields are how the selection reaches the next screen, so
 * they are set before startActivity is called.
 */
package torvitix.appupdatechecker.softwareupdate.systemupdater.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import torvitix.appupdatechecker.softwareupdate.systemupdater.R;
import torvitix.appupdatechecker.softwareupdate.systemupdater.installed.AppDetailsActivity;
import torvitix.appupdatechecker.softwareupdate.systemupdater.model.MyApplication;
import torvitix.appupdatechecker.softwareupdate.systemupdater.model.PackInfo;

public class ListAdapterApp extends BaseAdapter {


    /**
     * Package name of the last clicked row; because it is static, every instance shares it and it
     * outlives this adapter.
     */
    public static String AppPackage;
    public static int position;
    List<PackInfo> packageList;
    Activity context;
    KProgressHUD kProgressHUD;
    PackageManager packageManager;
    PackInfo packInfo;
    Context context1;
    public static List<String> stringList;

    public ListAdapterApp(Activity context, ArrayList<PackInfo> packageArrayList, PackageManager packageManager) {
        this.context = context;
        this.packageList = packageArrayList;

        this.packageManager = packageManager;
    }

    @Override
    public int getCount() {
        return packageList.size();
    }

    @Override
    public Object getItem(int position) {
        return packageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint("WrongConstant")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = context.getLayoutInflater();
        // A row is inflated only when the list has no recycled view to hand back. Otherwise the
        // ViewHolder stored as the view's tag is reused, so the findViewById lookups run once per
        // row view.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.backup_cell, null);
            viewHolder = new ViewHolder();
            viewHolder.appName = convertView.findViewById(R.id.app_name);
            viewHolder.appInstall = convertView.findViewById(R.id.app_install);
            viewHolder.appLatest = convertView.findViewById(R.id.app_server);
            viewHolder.appPackage = convertView.findViewById(R.id.tvPackage);
            // The latest-version view is hidden only when the row is first built; later binds
            // still set its text, but it stays gone.
            viewHolder.appLatest.setVisibility(View.GONE);
            viewHolder.iconImage = convertView.findViewById(R.id.app_icon);
            viewHolder.cardView = convertView.findViewById(R.id.check_view);
            viewHolder.downloadImage = convertView.findViewById(R.id.download);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // This field is overwritten on every call, so it holds whichever row was rendered last,
        // not the clicked one; the listener below uses the final locals instead.
        packInfo = (PackInfo) getItem(position);

        final PackageInfo packageInfo = packInfo.getPackageInfo();
        Drawable drawable = packageManager.getApplicationIcon(packageInfo.applicationInfo);
        final String name = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        final String appPackage = packageInfo.packageName;

        viewHolder.iconImage.setImageDrawable(drawable);
        viewHolder.appName.setText(name);
        viewHolder.appInstall.setText("Installed Version :\n" + packageInfo.versionName);
        viewHolder.appLatest.setText("Latest Version :\n" + packInfo.getServer_version());
        viewHolder.appPackage.setText(appPackage);


        // The package name goes in the card's default tag, and "check" goes under the check_view
        // id key, so the two tags are read back separately.
        viewHolder.cardView.setTag(packageInfo.applicationInfo.packageName);
        viewHolder.cardView.setTag(R.id.check_view, "check");
        // A fresh listener is set on every bind; without it, a recycled card would still open the
        // app of the row it showed before.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.packageInfo = packageInfo;
                AppPackage = appPackage;
                context.startActivity(new Intent(context, AppDetailsActivity.class));
                context.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });


        return convertView;
    }

    private class ViewHolder {
        TextView appName;
        TextView appInstall;
        TextView appLatest;
        ImageView iconImage;
        ImageView downloadImage;
        TextView appPackage;
        CardView cardView;
    }
}
