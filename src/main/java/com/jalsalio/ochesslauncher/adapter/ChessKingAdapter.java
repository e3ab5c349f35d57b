package com.jalsalio.ochesslauncher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.databinding.ChesskingLayoutBinding;

import java.util.List;

/** A courseware page's grid: each courseware's name under a plain icon. */
public class ChessKingAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<AppInfo> list;

    public ChessKingAdapter(Context context, List<AppInfo> list, int type, int page) {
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
        ChesskingLayoutBinding binding = convertView == null
                ? ChesskingLayoutBinding.inflate(inflater, parent, false) : ChesskingLayoutBinding.bind(convertView);
        binding.textview1.setText(list.get(position).getName());
        return binding.getRoot();
    }
}
