/*
 * Builds a bare ListView in onCreateView and requests the locations through the objects reached
 * from k6.a(). On success each location is appended to locations and its country name to the
 * adapter in the same order, so one list position indexes both. A tap passes
 * locations.get(position) to the host activity, which must implement RegionListener, and then
 * dismisses the dialog.
 */
package com.norsavo.innovavpn.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import c.a.f.c.f.d_2;
import c.a.i.k6;
import c.a.i.x3;
import c.a.l.m.b_2;
import c.a.l.o.o;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the VPN SDK's locations by country. A pick goes to the activity's onRegionSelected and
 * closes the dialog.
 */
public class RegionChooserDialog extends DialogFragment {

    public interface RegionListener {
        void onRegionSelected(d_2 location);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        final ArrayAdapter<String> countries = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        final List<d_2> locations = new ArrayList<>();
        list.setAdapter(countries);
        ((x3) k6.a().c_4).c(new b_2<List<d_2>>() {
            @Override
            public void a(List<d_2> result) {
                locations.addAll(result);
                for (d_2 location : result) {
                    // With an empty language and the value as the country, getDisplayCountry
                    // returns only the country's name in the default locale; for example, de gives
                    // Germany under an English locale.
                    countries.add(new Locale("", location.a()).getDisplayCountry());
                }
            }

            @Override
            public void a(o error) {
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((RegionListener) getActivity()).onRegionSelected(locations.get(position));
                dismiss();
            }
        });
        return list;
    }
}
