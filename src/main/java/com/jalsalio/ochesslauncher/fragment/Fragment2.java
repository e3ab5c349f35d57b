/*
 * Fragment that shows fm_layout2 and has nothing to load; becoming invisible only writes a debug
 * log line.
 */
package com.jalsalio.ochesslauncher.fragment;

import android.util.Log;

import com.jalsalio.ochesslauncher.R;

public class Fragment2 extends LazyLoadFragment{

    @Override
    public int setContentView() {
        return R.layout.fm_layout2;
    }
    @Override
    protected void lazyLoad() {
    }



    @Override
    protected void stopLoad() {
        Log.d("LazyLoadFragment", "Fragment2已经对用户不可见，可以停止加载数据");
    }
}
