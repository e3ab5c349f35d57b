/*
 * Shows a grid of eight early-education video titles for one saved subject and plays the tapped
 * video. lazyLoad reads two saved preference values, a category index (0 or 1) and a subject
 * index, fills the title arrays and the folder array file2 for that category, then calls initData.
 * initData turns the titles chosen by subject into AppInfo entries for an EGAdapter grid and
 * installs a click listener. The listener rebuilds a video URL from the same category, subject and
 * arrays and starts VideoActivity with it.
 */
package com.jalsalio.ochesslauncher.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jalsalio.ochesslauncher.R;
import com.jalsalio.ochesslauncher.activity.VideoActivity;
import com.jalsalio.ochesslauncher.activity.YingYongActivity;
import com.jalsalio.ochesslauncher.adapter.EGAdapter;
import com.jalsalio.ochesslauncher.bean.AppInfo;
import com.jalsalio.ochesslauncher.db.MySharedPreference;

import java.util.ArrayList;
import java.util.List;

/***
 * 早教
 */
public class EGFragment1 extends LazyLoadFragment implements YingYongActivity.MyListener{
    private GridView mGridView;
    /**
     * Rebuilt from its base on every tap, so nothing from an earlier tap leaks into the next URL.
     */
    String url="";
    /**
     * Holds the title picked in the current initData loop step; it is not cleared between steps,
     * so an unmatched subject would repeat the last value.
     */
    String name="";
    private int category;//0是儿歌1是故事
    private int subject ;//科目，对应file2中的文件夹
    /**
     * Replaced by a fresh list on each initData run and handed to EGAdapter.
     */
    protected List<AppInfo> mlistApp = null;

    /**
     * Indexed by subject; lazyLoad replaces it with seven folders for category 0 or six for
     * category 1.
     */
    private String[] file2= new String[]{};//每个科目的对应文件夹

    /**
     * videoName to videoName7 map to subjects 0 to 6, eight titles each; a title is both the grid
     * label and the video file name. videoName7 is filled only for category 0.
     */
    private  String [] videoName=new String[]{};
    private  String [] videoName2=new String[]{};
    private  String [] videoName3=new String[]{};
    private  String [] videoName4=new String[]{};
    private  String [] videoName5=new String[]{};
    private  String [] videoName6=new String[]{};
    private  String [] videoName7=new String[]{};
    /**
     * Indexed by category to give the top URL folder: 0 gives "erge", 1 gives "gushi".
     */
    private final String []file1=new String[]{"erge","gushi"};

    @Override
    public int setContentView() {
        return R.layout.fm_eg_layout1;
    }

    @Override
    protected void lazyLoad() {
        mGridView =  findViewById(R.id.mgridview);
        // This is set before initData because the click handler reads it only at tap time.
        USBPath ="http://media.example/product/blackboard/apks";
        // Both indexes are read again on each lazyLoad, so the arrays and URLs follow the latest
        // saved choice.
        category=MySharedPreference.getFile1(getActivity());
        subject= MySharedPreference.getFile2(getActivity());

        // For a category other than 0 or 1, the arrays keep their current contents.
        if(category==0){
            videoName = new String[]{"三个和尚", "世上只有妈妈好", "八月十五月儿圆", "外婆的澎湖湾","家庭礼貌称呼歌"
                ,"小燕子","小螺号","我是小海军"};
        videoName2 = new String[]{"A tisket a tasket", "Are you sleeping", "Christmas tree",
                   "Do you know the Muffin Man", "Down by the station", "Good morning",
                     "Ham And Eggs", "Happy birthday"};
            videoName3 = new String[]{"丑小鸭", "两只老虎", "加油歌",
                  "卡加布列岛", "唱起来呀跳起来", "四季童谣",
                "小星星", "小毛驴"};
            videoName4 = new String[]{"北京有个金太阳", "卖汤圆", "四季的歌", "如意吉祥", "妈妈的吻", "学习雷锋好榜样",
                    "庆祝六一", "恭喜你"};
            videoName5 = new String[]{"一分钱", "三只小猫", "丢手绢",
                  "乡间的小路", "亲亲猪宝贝", "兰花草", "大头儿子小头爸爸", "娃哈哈"};
            videoName6 = new String[]{"传统节日歌", "健康饮食歌", "勤学歌", "去植树", "吃饭歌", "喝水歌",
                    "垃圾分类歌", "家之歌"};
            videoName7 = new String[]{"冬爷爷", "吃饼干", "大象", "好朋友", "妈妈我要亲亲你", "小猫咪真淘气",
                    "小蜜蜂", "小闹钟"};
            file2 = new String[]{"zhongw", "yingw", "lvd", "jier", "ktv", "sanz", "tpr"};
        }
        else  if(category==1){//故事
            videoName = new String[]{"丑小鸭", "两个神秘的小鞋匠", "农夫与魔鬼", "十二兄弟",
                    "卖火柴的小女孩", "可怜的红杉树", "夜莺", "小猫盖的新房子"};
            videoName2 = new String[]{"共工怒触不周山", "十二生肖的来历", "后羿射日",
                    "天狗食月", "夸父逐日", "女娲补天", "女娲造人", "嫦娥奔月"};
            videoName3 = new String[]{"余力学文（一）", "余力学文（二）", "余力学文（三）",
                    "入则孝（一）", "入则孝（三）上", "入则孝（三）下", "入则孝（二）", "入则孝（五）"};
            videoName4 = new String[]{"乌鸦喝水", "农夫与蛇", "只图凉快的山鸡", "塞翁失马", "小马过河",
                    "得意忘形的老虎", "手捧空花盆的孩子", "滥竽充数"};
            videoName5 = new String[]{"一叶障目", "一箭双雕", "三心二意", "亡羊补牢", "以卵击石",
                    "凿壁偷光", "刻舟求剑", "半途而废"};
            videoName6 = new String[]{"不洗澡才可怕", "企鹅罗宾去北极", "伤心的安安", "你为什么笑",
                    "大脚企鹅", "好了好了", "好担心呀", "好狐狸皮迪克先生"};
            file2 = new String[]{"tonghua", "shenhua", "guoxue", "yuyan", "chengyu", "huiben"};
        }
        // Must run after the arrays are filled, because it indexes them by subject.
        initData();

    }

    private void initData() {
       mlistApp = new ArrayList<>();
        // The bound 8 matches the eight titles per array, so the grid always gets eight cells.
        for (int i = 0; i < 8; i++) {
            AppInfo info = new AppInfo();
            // Uses the same subject-to-array mapping as the click listener, so grid cell i and
            // tapped position i name the same video.
            switch (subject)
            {
                case 0:
                    name=videoName[i];
                    break;
                case 1:
                    name=videoName2[i];
                    break;
                case 2:
                    name=videoName3[i];
                    break;
                case 3:
                    name=videoName4[i];
                    break;
                case 4:
                    name=videoName5[i];
                    break;
                case 5:
                    name=videoName6[i];
                    break;
                case 6:
                    name=videoName7[i];
                    break;
            }
            info.setName(name);
            mlistApp.add(info);
        }
        EGAdapter adapter = new EGAdapter(getActivity(), mlistApp);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            // Example: category 1, subject 0 and a tap on position 0 give USBPath +
            // "/ke/gushi/tonghua/video/" + videoName[0] + ".mp4".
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
                case 4 :
                    // Only songs (category 0) with subject 4 sit in an extra "yuanchang/" folder,
                    // giving e.g. ".../ke/erge/ktv/video/yuanchang/" + videoName5[position] +
                    // ".mp4".
                    if(category==0)
                        url += "yuanchang/" + videoName5[position] + ".mp4";
                    else url += videoName5[position] + ".mp4";
                    break;
                case 5:
                    url += videoName6[position] + ".mp4";
                    break;
                case 6:
                    url += videoName7[position] + ".mp4";
                    break;
                default:
                    break;
            }
            // VideoActivity receives the full URL under the "url" key.
            intent.putExtra("url", url);
            requireActivity().startActivity(intent);
        });
    }

    /**
     * The listener callback ignores the list it receives.
     */
    @Override
    public void sendMessage(List<AppInfo> list) {

    }


    /**
     * Nothing is released when loading stops.
     */
    @Override
    protected void stopLoad() {

    }
}
