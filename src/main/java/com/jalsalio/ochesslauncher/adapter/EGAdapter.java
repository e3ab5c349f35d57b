package com.jalsalio.ochesslauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.databinding.ItemEgLayoutBinding;

import java.util.List;

/** An early-education page's grid: each video's title under a plain icon. */
public class EGAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<AppInfo> list;

    public EGAdapter(Context context, List<AppInfo> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemEgLayoutBinding binding = convertView == null
                ? ItemEgLayoutBinding.inflate(inflater, parent, false) : ItemEgLayoutBinding.bind(convertView);
        binding.name.setText(list.get(position).getName());
        return binding.getRoot();
    }
}
