/*
 * Shows a list of Info entries in a RecyclerView, one info_list_item row per entry, with the
 * entry's name in one TextView and its detail in another. The adapter keeps the list it was given
 * rather than a copy, so the caller must call the notify methods after changing that list.
 */
package torvitix.appupdatechecker.softwareupdate.systemupdater.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import torvitix.appupdatechecker.softwareupdate.systemupdater.R;
import torvitix.appupdatechecker.softwareupdate.systemupdater.model.Info;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.MyViewHolder> {

    Context context;
    private ArrayList<Info> infoList;

    public InfoAdapter(Context context, ArrayList<Info> mItems) {
        this.context = context;
        this.infoList = mItems;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.info_list_item, parent, false);

        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        holder.tvName.setText(infoList.get(position).getName());
        // The detail is prefixed with a colon and a space, so a detail of 8.0 shows as ": 8.0".
        holder.tvInfo.setText(": " + infoList.get(position).getDetail());

    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvName, tvInfo;

        public MyViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder, so each bind only sets text.
            tvName = view.findViewById(R.id.tvName);
            tvInfo = view.findViewById(R.id.tvInfo);
        }
    }


}
