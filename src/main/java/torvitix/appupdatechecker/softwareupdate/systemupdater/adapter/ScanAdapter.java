/*
 * Lists apps by package name in a RecyclerView, looking up each name's label, version and icon
 * through GetAPKInfo when a row is bound. Tapping a card copies that row's values into public
 * static fields and starts DisplayActivity for a result with request code 100. The Intent carries
 * no extras, so the row's data travels in those static fields.
 */
package torvitix.appupdatechecker.softwareupdate.systemupdater.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import torvitix.appupdatechecker.softwareupdate.systemupdater.R;
import torvitix.appupdatechecker.softwareupdate.systemupdater.getApk.GetAPKInfo;
import torvitix.appupdatechecker.softwareupdate.systemupdater.scan.DisplayActivity;
import torvitix.appupdatechecker.softwareupdate.systemupdater.scan.InstalledActivity;

public class ScanAdapter extends RecyclerView.Adapter<ScanAdapter.ViewHolder> {


    Context context1;
    public static List<String> stringList;
    public static String AppName, AppPackage, AppVersion, packageinfo;
    public static int pos;
    public static Drawable AppLogo;


    /**
     * Assigning the constructor argument sets the static stringList, so building a second adapter
     * replaces the list that every instance reads.
     */
    public ScanAdapter(Context context1, List<String> stringList) {
        this.context1 = context1;
        this.stringList = stringList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context1)
                .inflate(R.layout.app_list_item, parent, false);

        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final GetAPKInfo getAPKInfo = new GetAPKInfo(context1);


        final String packageName = stringList.get(position);
        // packageinfo is set during binding, so it names the last row bound, which need not be the
        // row that is later clicked.
        packageinfo = packageName;
        final String name = getAPKInfo.GetAppName(packageName);
        final String version = getAPKInfo.GetAppVersion(packageName);
        final Drawable logo = getAPKInfo.getAppIconByPackageName(packageName);

        holder.tvName.setText(name);
        holder.tvPackage.setText(packageName);
        holder.ivLogo.setImageDrawable(logo);

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click overwrites the name, package, logo, version and position fields with
                // this row's captured values.
                AppName = name;
                AppPackage = packageName;
                AppLogo = logo;
                AppVersion = version;
                pos = position;
                // The context is cast to InstalledActivity to start the screen for a result. This
                // adapter must therefore be built with an InstalledActivity, or a click throws
                // ClassCastException.
                Intent install = new Intent(context1, DisplayActivity.class);

                ((InstalledActivity) context1).startActivityForResult(install, 100);


            }
        });

    }

    @Override
    public int getItemCount() {
        return stringList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public CardView cardView;
        public TextView tvName, tvPackage;
        public ImageView ivLogo;


        public ViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.card_view1);
            ivLogo = view.findViewById(R.id.ivLogo);
            tvName = view.findViewById(R.id.tvName);
            tvPackage = view.findViewById(R.id.tvPackage);


        }
    }


}
