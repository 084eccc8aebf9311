/*
 * Supplies autocomplete suggestions to a text field by querying
 * Api.instance().getAutoCompleteResponse while the user types. The filter's background step
 * fetches the list, and the publish step swaps it into strings and refreshes the dropdown on the
 * main thread. When a city is set, the typed text is sent as the second argument after the city;
 * otherwise it is sent alone.
 */
package com.evlavo.toyotaapp2.adapters;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.evlavo.toyotaapp2.R;
import com.evlavo.toyotaapp2.network.Api;

import java.util.ArrayList;

public class AutoCompleteAdapter extends ArrayAdapter<String> implements Filterable {

    /**
     * Current suggestions; getCount and getItem read this list instead of the ArrayAdapter's own
     * storage.
     */
    private ArrayList<String> strings = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String city;

    public AutoCompleteAdapter(Context context) {
        super(context, R.layout.auto_complete_list_item, R.id.text1);
    }

    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public String getItem(int position) {
        if (position >= 0 && position < strings.size()) {
            return strings.get(position);
        }
        // Out-of-range positions give an empty string instead of throwing.
        return "";
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults res = new FilterResults();
                // Fewer than two characters skips the request, leaving values null and count 0, so
                // publishResults keeps the old list and invalidates the dropdown.
                if (constraint != null && constraint.length() >= 2) {
                    // Starts as the current list so that a failed request republishes the existing
                    // suggestions instead of clearing them.
                    ArrayList<String> found = strings;
                    try {
                        if (city == null)
                            found = Api.instance().getAutoCompleteResponse(constraint.toString(), null);
                        else//if not null we choose a city and use only street and number
                            found = Api.instance().getAutoCompleteResponse(city, constraint.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    res.values = found;
                    res.count = found.size();
                }
                return res;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Posting to the main looper keeps the list swap and the notify calls on the UI
                // thread.
                mainHandler.post(() -> {
                    if (results != null && results.values != null) {
                        strings = (ArrayList<String>) results.values;
                    }
                    if (results != null && results.count > 0) {
                        notifyDataSetChanged();
                    } else notifyDataSetInvalidated();
                });
            }
        };
    }
}
