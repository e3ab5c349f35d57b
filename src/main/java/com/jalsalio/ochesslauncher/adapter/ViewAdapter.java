package com.jalsalio.ochesslauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.databinding.AppLayoutBinding;

import java.util.List;

/** The installed apps' grid: each app's icon and label. */
public class ViewAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<AppInfo> list;

    public ViewAdapter(Context context, List<AppInfo> list) {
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
        AppLayoutBinding binding = convertView == null
                ? AppLayoutBinding.inflate(inflater, parent, false) : AppLayoutBinding.bind(convertView);
        AppInfo info = list.get(position);
        binding.icon.setImageDrawable(info.getAppIcon());
        binding.name.setText(info.getAppLabel());
        return binding.getRoot();
    }
}
