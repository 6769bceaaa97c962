/*
 * Lists the launchable, non-system installed apps in a four-column grid and loads a banner ad. The
 * list is built once in onCreate from the package manager, filtered, and handed to a single
 * AppsAdapter; it is not rebuilt if apps change later.
 */
package com.norsavo.innovavpn.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vpn.ui.adapter.AppsAdapter;
import app.vpn.ui.model.AppItem;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.vpn.master.unblock.proxy.security.R;

import java.util.ArrayList;
import java.util.List;

public class AppsList extends AppCompatActivity {

    public ArrayList<AppItem> apps;
    public AppsAdapter adapter;
    public RecyclerView appsList;

    public PublisherAdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_list);

        apps = new ArrayList<AppItem>();

        adView = findViewById(R.id.publisherAdView);
        adView.loadAd(new PublisherAdRequest.Builder().build());

        appsList = findViewById(R.id.appsRV);
        appsList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        appsList.setHasFixedSize(true);

        // Flags 0 asks the package manager for basic package info only, with no extra sections
        // such as activities or permissions.
        List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);

            PackageManager m = getPackageManager();

        for(int i=0; i < packages.size(); i++) {
            PackageInfo p = packages.get(i);
                // An app is skipped when it carries FLAG_SYSTEM or has no launch intent, so only
                // launchable non-system apps reach the name filter.
                if(((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) || m.getLaunchIntentForPackage(p.packageName) == null) // Exclude System Apps
                    continue;
                String name  = p.applicationInfo.loadLabel(getPackageManager()).toString();
                Drawable icon = p.applicationInfo.loadIcon(getPackageManager());
                String packages1 = p.applicationInfo.packageName;

                try{
                    // Packages whose name contains either listed string are left out; the second
                    // is the package of the imported R class.
                    if (!(packages1.contains("youtube") ||(packages1.contains("com.vpn.master.unblock.proxy.security"))))
                        {apps.add(new AppItem(name, icon, packages1));


                    }

                }catch (Exception e){
                    // A failure while adding one app is logged and that app skipped; its label and
                    // icon are loaded before the try, so failures there are not caught.
                    Log.e("eroor",e.toString());
                    }

                }

        adapter = new AppsAdapter(getApplicationContext(), apps);
        appsList.setAdapter(adapter);

        }
    }
