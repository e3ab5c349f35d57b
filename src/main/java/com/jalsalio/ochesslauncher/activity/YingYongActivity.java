package com.jalsalio.ochesslauncher.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.fragment.EGFragment1;
import com.jalsalio.ochesslauncher.fragment.EGFragment2;
import com.jalsalio.ochesslauncher.fragment.EGFragment3;
import com.jalsalio.ochesslauncher.fragment.Fragment1;
import com.jalsalio.ochesslauncher.fragment.Fragment2;
import com.jalsalio.ochesslauncher.fragment.Fragment3;
import com.jalsalio.ochesslauncher.fragment.Fragment4;
import com.jalsalio.ochesslauncher.fragment.LLFragment1;
import com.jalsalio.ochesslauncher.fragment.LLFragment2;
import com.jalsalio.ochesslauncher.fragment.LLFragment3;
import com.jalsalio.ochesslauncher.fragment.LLFragment4;
import com.jalsalio.ochesslauncher.fragment.LLFragment5;
import com.jalsalio.ochesslauncher.fragment.LLFragment6;
import com.jalsalio.ochesslauncher.fragment.LLFragment7;

import java.util.List;

/**
 * 应用页: the apps pages, swiped through in a pager whose user-visible hints drive each page's
 * lazy load.
 */
public class YingYongActivity extends BaseActivity {

    public interface MyListener {
        void sendMessage(List<AppInfo> mlist);
    }

    private final Fragment[] fragments = {new Fragment1(), new Fragment2(), new Fragment3(), new Fragment4(),
            new LLFragment1(), new LLFragment2(), new LLFragment3(), new LLFragment4(), new LLFragment5(),
            new LLFragment6(), new LLFragment7(), new EGFragment1(), new EGFragment2(), new EGFragment3()};

    @Override
    public int bindLayout() {
        return R.layout.activity_ying_yong;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView(View view) {
        touchFeedbackInstance.setTouchFeedListener(this, view.findViewById(R.id.out));
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // This adapter hands each page its user-visible hint, which LazyLoadFragment loads on.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
    }

    @Override
    public void setListener() {
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.out) {
            finish();
        }
    }
}
