package com.telrobex.base.view.picker.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the picker (wheel) adapters: one row per item of dataList, built by getItemView. The
 * wheel fills dataList with its data and calls notifyDataSetChanged.
 */
public abstract class BaseStringAdapter<T> extends BaseAdapter {

    public List<T> dataList = new ArrayList<>();

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /**
     * Returns the row for position, reusing convertView when it is not null.
     */
    protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
