/*
 * RecyclerView adapter over a list of AppItem that the caller owns and the adapter does not copy.
 * onCreateViewHolder inflates app_item and caches its two views in ViewHolder. onBindViewHolder
 * fills them from the item at that position and sets a click listener that looks up the package's
 * launch intent only at tap time.
 */
package app.vpn.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vpn.ui.model.AppItem;

import com.vpn.master.unblock.proxy.security.R;

import java.util.List;

/**
 * One cell, icon and name, an app. A tap opens the app in a new task; the list holds only apps
 * that have a launch intent.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.ViewHolder> {
    public final Context context;
    public final List<AppItem> apps;

    public AppsAdapter(Context context, List<AppItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell to the parent itself; the
        // parent is still passed so the cell gets matching layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the anonymous listener below can capture it; each bind replaces the previous
        // listener, so a recycled cell opens the app it now shows.
        final AppItem app = apps.get(position);
        holder.icon.setImageDrawable(app.icon);
        holder.name.setText(app.name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = context.getPackageManager().getLaunchIntentForPackage(app.packageName);
                // The flag is needed because startActivity is called on a Context that may not be
                // an Activity.
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(open);
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.appIcon);
            name = itemView.findViewById(R.id.appName);
        }
    }
}
