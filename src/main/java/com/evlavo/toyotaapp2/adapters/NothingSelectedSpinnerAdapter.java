/*
 * Ids are the outer positions themselves, so the placeholder's id is 0 and the first real item's
 * id is 1. An empty wrapped adapter still gives a count of 1, which is the placeholder alone. The
 * wrapped adapter is read on every call rather than copied.
 */
package com.evlavo.toyotaapp2.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

/**
 * Wraps a spinner adapter and adds one "nothing selected" row before its items. That row shows
 * nonSelectedString in the nothingSelectedLayout (a TextView with id android.R.id.text1) and is
 * left out of the drop-down list. Item positions are those of the wrapped adapter plus one, so
 * the first item is at position 1.
 */
public class NothingSelectedSpinnerAdapter extends BaseAdapter {
    /**
     * Supplies the items and views of every row except the first.
     */
    private final ArrayAdapter<String> adapter;
    @LayoutRes
    private final int nothingSelectedLayout;
    private final LayoutInflater inflater;
    private final String nonSelectedString;

    public NothingSelectedSpinnerAdapter(ArrayAdapter<String> adapter, @LayoutRes int nothingSelectedLayout, Context context, String nonSelectedString) {
        this.adapter = adapter;
        this.nothingSelectedLayout = nothingSelectedLayout;
        this.inflater = LayoutInflater.from(context);
        this.nonSelectedString = nonSelectedString;
    }

    /**
     * The number of rows added before the wrapped items; every index shift subtracts it.
     */
    private static final int EXTRA = 1;

    private boolean isNothingRow(int position) {
        return position == 0;
    }

    @Override
    public int getCount() {
        return adapter.getCount() + EXTRA;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 gives nonSelectedString; for example, position 3 gives the wrapped item at 2.
        return isNothingRow(position) ? nonSelectedString : adapter.getItem(position - EXTRA);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are not reused: a spinner allows one view type, and the two rows differ.
        if (!isNothingRow(position))
            return adapter.getView(position - EXTRA, null, parent);
        View view = inflater.inflate(nothingSelectedLayout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(nonSelectedString);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // The nothing row gets an empty view, so it takes no room in the list.
        return isNothingRow(position) ? new View(parent.getContext()) : adapter.getDropDownView(position - EXTRA, null, parent);
    }
}
