package com.jalsalio.ochesslauncher.adapter;
// SKELETON: to be written for real
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.jalsalio.ochesslauncher.bean.AppInfo;
import java.util.List;
public class ChessKingAdapter extends BaseAdapter {

    private final List<AppInfo> list;
    public ChessKingAdapter(Context context, List<AppInfo> list, int type, int page) { this.list = list; }
    @Override public int getCount() { return list.size(); }
    @Override public Object getItem(int position) { return list.get(position); }
    @Override public long getItemId(int position) { return position; }
    @Override public View getView(int position, View convertView, ViewGroup parent) { return new View(parent.getContext()); }
}
