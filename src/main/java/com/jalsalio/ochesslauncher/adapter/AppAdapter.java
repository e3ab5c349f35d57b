package com.jalsalio.ochesslauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.databinding.AppsLayoutBinding;

import java.util.List;

/**
 * The grid of downloads (ApksActivity, ResActivity): each entry's icon and name, and under it what
 * a tap does, or for the entry at select the progress last given to setProg.
 */
public class AppAdapter extends BaseAdapter {
    public int select = -1;
    private int prog;
    private final Context context;
    private final List<AppInfo> list;

    public AppAdapter(Context context, List<AppInfo> list) {
        this.context = context;
        this.list = list;
    }

    public void setProg(int prog) {
        this.prog = prog;
        notifyDataSetChanged();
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
        AppsLayoutBinding binding = convertView == null
                ? AppsLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                : AppsLayoutBinding.bind(convertView);
        AppInfo appInfo = list.get(position);
        binding.name.setText(appInfo.getPkgName() != null ? appInfo.getPkgName() : appInfo.getUpdateMessage());
        if (appInfo.getRes() != 0) {
            binding.icon.setImageResource(appInfo.getRes());
        } else {
            Glide.with(context).load(appInfo.getSrc()).into(binding.icon);
        }
        binding.tvAnzhuang.setText(position == select ? prog + "%" : "安装");
        return binding.getRoot();
    }
}
