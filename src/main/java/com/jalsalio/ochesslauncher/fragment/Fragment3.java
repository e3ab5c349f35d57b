/*
 * Fragment that shows fm_layout3 and has nothing to load; becoming invisible only writes a debug
 * log line.
 */
package com.jalsalio.ochesslauncher.fragment;

import android.util.Log;

import com.jalsalio.ochesslauncher.R;

public class Fragment3 extends LazyLoadFragment{

    @Override
    public int setContentView() {
        return R.layout.fm_layout3;
    }
    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void stopLoad() {
        Log.d("LazyLoadFragment", "Fragment3已经对用户不可见，可以停止加载数据");
    }
}
