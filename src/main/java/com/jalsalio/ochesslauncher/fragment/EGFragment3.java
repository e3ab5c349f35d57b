/*
 * Lazily fills a four-cell grid with video titles chosen by two stored preferences, a category and
 * a subject, and opens VideoActivity with a built video address when a cell is tapped. lazyLoad
 * reads both preferences and picks the matching title arrays and folder names. Only then does it
 * call initData, which needs those fields and mGridView already set. The click listener reads the
 * same category, subject and title arrays again, so a cell's label and the file it plays always
 * come from the same array entry.
 */
package com.jalsalio.ochesslauncher.fragment;

import android.content.Intent;
import android.widget.GridView;
import android.widget.Toast;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.activity.VideoActivity;
import com.jalsalio.ochesslauncher.activity.YingYongActivity;
import com.jalsalio.ochesslauncher.adapter.EGAdapter;
import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.db.MySharedPreference;

import java.util.ArrayList;
import java.util.List;

public class EGFragment3 extends LazyLoadFragment implements YingYongActivity.MyListener{

    private GridView mGridView;
    /**
     * One title array per subject. Each must hold at least four entries, because initData and the
     * click handler read indexes 0 to 3 directly.
     */
    private String[] videoName = {}, videoName2 = {},videoName3 = {},videoName4 = {},videoName5 = {},videoName6 = {},videoName7 = {};
    String name = "",url = "";
    private int category, subject;
    /**
     * Folder name indexed by category, so only categories 0 and 1 have a folder here.
     */
    private final String[] file1 = {"erge", "gushi"};
    /**
     * Folder names indexed by subject. lazyLoad replaces this array per category: seven entries
     * for category 0 and six for category 1.
     */
    private String[] file2 = {"zhongw", "yingw", "lvd", "jier", "ktv", "sanz", "tpr"};
    protected List<AppInfo> mlistApp = null;

    @Override
    public int setContentView() {
        return R.layout.fm_eg_layout1;
    }

    @Override
    protected void lazyLoad() {
        mGridView = findViewById(R.id.mgridview);
        // Fixed base address written into the USBPath field, which is not declared in this class;
        // every video address starts with it.
        USBPath = "http://media.example/product/blackboard/apks";

        category = MySharedPreference.getFile1(getActivity());
        subject = MySharedPreference.getFile2(getActivity());//0-6
        // Category selects the whole set of titles and subject folders. In category 1 the second
        // subject's fourth title is empty, and the click handler answers that cell with a toast.
        if (category == 0) {
            videoName = new String[]{"蜗牛与黄鹂鸟", "让我们荡起双桨", "采蘑菇的小姑娘","鲁冰花"};
            videoName2 = new String[]{"Six Little Ducks", "The alphabet song", "Walking walking","Yankee doodle"};
            videoName3 = new String[]{"洗澡歌", "爱你", "稍息立正站好","钓鱼歌"};
            videoName4 = new String[]{"端午节", "老师的爱", "表情歌","过年啦"};
            videoName5 = new String[]{"春天在哪里", "爸爸去哪儿", "采蘑菇的小姑娘","鲁冰花"};
            videoName6 = new String[]{"读书歌", "谦让歌", "起床歌","马路安全歌"};
            videoName7 = new String[]{"糖葫芦", "老虎学爬树","钥匙一家","雨天"};
            file2 = new String[]{"zhongw", "yingw", "lvd", "jier", "ktv", "sanz", "tpr"};
        } else if (category == 1) {
            videoName = new String[]{"蜗牛与玫瑰树", "豌豆公主", "踩着面包走的女孩","阿拉丁神灯"};
            videoName2 = new String[]{"雷公", "鲤鱼跳龙门", "鸡王镇宅",""};
            videoName3 = new String[]{"泛爱众（一）", "泛爱众（三）", "泛爱众（二）","泛爱众（四）"};
            videoName4 = new String[]{"驴与猎马", "高傲的马", "鹿与洞里的狮子","鹿和马"};
            videoName5 = new String[]{"画地为牢", "画蛇添足", "负荆请罪","铁杵成针"};
            videoName6 = new String[]{"藏起来", "饿狼的忙碌一天", "鲁班造伞","黄鼠狼的生日宴"};
            file2 = new String[]{"tonghua", "shenhua", "guoxue", "yuyan", "chengyu", "huiben"};
        }
        initData();
    }

    private void initData() {
        mlistApp = new ArrayList<AppInfo>();
        // Always builds exactly four items, one per grid cell, and sets only the name on each.
        for (int i = 0; i < 4; i++) {
            AppInfo aInfo = new AppInfo();
            // Subject picks which title array labels the cells; for example, subject 2 labels them
            // with the four entries of videoName3.
            switch (subject) {
                case 0:
                    name = videoName[i];
                    break;
                case 1:
                    name = videoName2[i];
                    break;
                case 2:
                    name = videoName3[i];
                    break;
                case 3:
                    name = videoName4[i];
                    break;
                case 4:
                    name = videoName5[i];
                    break;
                case 5:
                    name = videoName6[i];
                    break;
                case 6:
                    name = videoName7[i];
                    break;
            }
            aInfo.setName(name);
            mlistApp.add(aInfo);
        }
        EGAdapter mHomeAdapter = new EGAdapter(getActivity(), mlistApp);
        mGridView.setAdapter(mHomeAdapter);
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            // Example: category 0, subject 1, position 2 gives USBPath + "/ke/erge/yingw/video/"
            // followed by "Walking walking.mp4".
            url = USBPath + "/ke/" + file1[category] + "/" + file2[subject] + "/video/";
            switch (subject) {
                case 0:
                    url += videoName[position] + ".mp4";
                    break;
                case 1:
                    url += videoName2[position] + ".mp4";
                    break;
                case 2:
                    url += videoName3[position] + ".mp4";
                    break;
                case 3:
                    url += videoName4[position] + ".mp4";
                    break;
                case 4:
                    // Only category 0 with subject 4 keeps its files in the extra yuanchang
                    // subfolder.
                    if(category==0){
                        url += "yuanchang/" + videoName5[position] + ".mp4";
                    }else url += videoName5[position] + ".mp4";
                    break;
                case 5:
                    url += videoName6[position] + ".mp4";
                    break;
                case 6:
                    url += videoName7[position] + ".mp4";
                    break;
            }
            // That cell's title is the empty string, so no address is sent and a short not-found
            // toast is shown instead.
            if (subject == 1 && category == 1 && position == 3) {
                Toast.makeText(getActivity(), "未找到资源文件", Toast.LENGTH_SHORT).show();
            }else{
                // VideoActivity receives the full address under the url extra.
                intent.putExtra("url", url);
                requireActivity().startActivity(intent);
            }

        });
    }


    /**
     * Required by YingYongActivity.MyListener; this fragment ignores the list it is handed.
     */
    @Override
    public void sendMessage(List<AppInfo> mlist) {

    }

    /**
     * Nothing is released when the fragment is hidden; the grid keeps its adapter and listener.
     */
    @Override

    protected void stopLoad() {

    }
}
