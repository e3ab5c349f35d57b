/*
 * Fills an eight-cell grid with early-education video titles for the saved category and subject,
 * and opens VideoActivity on a tap. lazyLoad takes the category (0 songs, 1 stories) and subject
 * from preferences, loads the matching title arrays and folder names, and then calls initData.
 * initData copies the chosen subject's titles into AppInfo entries for EGAdapter. Its click
 * listener turns category, subject and the tapped position into a video URL that it passes under
 * the "url" extra.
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
public class EGFragment2 extends LazyLoadFragment implements YingYongActivity.MyListener{
    private GridView mGridView;
    /**
     * Set in each step of the initData loop and kept until the next step overwrites it.
     */
    String name="";
    /**
     * Rebuilt for each tap starting from USBPath.
     */
    String url="";
    /**
     * category picks a file1 folder; subject picks a file2 folder and one of the seven title
     * arrays.
     */
    private int category,subject;//category：0是儿歌1是故事
    /**
     * A new list is made on each initData call and passed to EGAdapter.
     */
    protected List<AppInfo> mlistApp = null;

    /**
     * Each array holds eight titles for one subject, 0 to 6, used as labels and as file names.
     * videoName7 stays empty for category 1.
     */
    private  String [] videoName=new String[]{};
    private  String [] videoName2=new String[]{};
    private  String [] videoName3=new String[]{};
    private  String [] videoName4=new String[]{};
    private  String [] videoName5=new String[]{};
    private  String [] videoName6=new String[]{};
    private  String [] videoName7=new String[]{};
    /**
     * file1[0] is "erge" and file1[1] is "gushi", chosen by category.
     */
    private final String [] file1=new String[]{"erge","gushi"};
    /**
     * Starts with the song folders; lazyLoad sets it again, and category 1 replaces it with six
     * story folders.
     */
    private String[] file2= new String[]{"zhongw","yingw","lvd","jier","ktv","sanz","tpr"};//每个科目的对应文件夹

    @Override
    public int setContentView() {
        return R.layout.fm_eg_layout1;
    }

    @Override
    protected void lazyLoad() {
        mGridView =  findViewById(R.id.mgridview);
        // This is set before initData because the click handler reads it only at tap time.
        USBPath ="http://media.example/product/blackboard/apks";
        // Read fresh on each lazyLoad call, so a changed preference gives new titles the next time
        // it runs.
        category=MySharedPreference.getFile1(getActivity());
        subject= MySharedPreference.getFile2(getActivity());
            // Any category other than 0 or 1 leaves the arrays unchanged.
            if(category==0){
                videoName=new String[]{"我的好妈妈", "找朋友", "拔萝卜", "春天在哪里", "歌唱祖国",
                        "爱我你就抱抱我", "爸爸妈妈听我说", "玛丽有只小羊羔"};
                videoName2 = new String[]{"Humpty Dumpty", "Ilove the mountains", "Ilove the mountains",
                        "Little snowman", "London bridge", "rain rain go away", "Roll that ball", "Sing together"};
                videoName3 = new String[]{"小红帽", "快乐小猪", "我不上你的当", "我是一个粉刷匠",
                        "我爱北京天安门", "我爱我的幼儿园", "母鸭带小鸭", "洋娃娃和小熊跳舞"};
                videoName4 = new String[]{"恭喜发财", "恭喜恭喜", "拜年", "新年好", "新年快乐",
                        "新年恰恰", "清明", "爆竹一声大地春"};
                videoName5 = new String[]{"小小牵牛花", "小红花", "小螺号", "弹钢琴", "彩虹的约定", "打电话",
                        "把舞儿跳起来", "数鸭子"};
                videoName6 = new String[]{"家务歌", "排队歌", "爱国歌", "爱护环境歌", "爱整洁", "爱运动", "画画歌", "让座歌"};
                videoName7 =new String[]{"小饭盒", "幼儿园", "搭积木", "毛毛虫", "洗刷歌", "游子吟", "滑滑梯", "睡午觉"};
                file2 = new String[]{"zhongw", "yingw", "lvd", "jier", "ktv", "sanz", "tpr"};
            }
            else  if(category==1){//故事
                videoName = new String[]{"小红帽", "小蝌蚪找妈妈", "最好吃的蛋糕", "灰姑娘", "皇帝的新装",
                        "种子的选择", "笨狼进城", "纸片上的字"};
                videoName2 = new String[]{"年的传说", "沉香救母", "牛郎织女", "盘古开天辟地", "神笔马良",
                        "精卫填海", "菊花仙子", "铁拐李成仙记"};
                videoName3 = new String[]{"入则孝（六）", "入则孝（四）", "出则悌（一）", "出则悌（三）",
                        "出则悌（二）", "出则悌（五）", "出则悌（六）", "出则悌（四）"};
                videoName4 = new String[]{"狐狸与葡萄", "狼与狗的故事", "狼来了", "狼的报酬", "猴子捞月",
                        "蜘蛛请客", "运盐的驴子", "邯郸学步"};
                videoName5 = new String[]{"坐井观天", "守株待兔", "对症下药", "惊弓之鸟", "拔苗助长",
                        "掩耳盗铃", "望梅止渴", "杞人忧天"};
                videoName6 = new String[]{"安迪的愿望", "年的来历", "当豚鼠遇上蜗牛", "手心里的亲亲",
                        "狼外婆，要按时吃药噢", "百鸟朝凤", "神奇的小火车", "花园餐厅"};
                file2 = new String[]{"tonghua", "shenhua", "guoxue", "yuyan", "chengyu", "huiben"};
            }
            // Runs last because both the grid labels and the click URLs read the arrays just set.
            initData();
        }



    private void initData() {
        mlistApp = new ArrayList<>();
        // Eight iterations, one per title in each array.
        for (int i = 0; i < 8; i++) {
            AppInfo info = new AppInfo();
            switch (subject)
            {
                // Listed first, but Java still takes default only when no case matches subject.
                default: break;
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
        // The adapter gets the list built above, in title order, so position i matches index i of
        // the subject's array.
        EGAdapter adapter = new EGAdapter(getActivity(), mlistApp);
        mGridView.setAdapter(adapter);
        // category, subject and the arrays are read when the tap happens, not when the listener is
        // created.
        mGridView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Intent intent = new Intent(getActivity(), VideoActivity.class);
            // Example: category 0, subject 1 and position 3 give USBPath + "/ke/erge/yingw/video/"
            // + videoName2[3] + ".mp4".
            url = USBPath + "/ke/" + file1[category] + "/" + file2[subject] + "/video/";
            switch (subject) {
                default: break;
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
                    // Only category 0 adds the "yuanchang/" folder for subject 4; stories with
                    // subject 4 use the plain video folder.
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
            }
            // The assembled URL goes to VideoActivity under the "url" key.
            intent.putExtra("url", url);
            requireActivity().startActivity(intent);
        });
    }

    /**
     * Callback body is empty, so lists sent here are dropped.
     */
    @Override
    public void sendMessage(List<AppInfo> list) {

    }

    /**
     * No teardown is needed on stop, so this is left empty.
     */
    @Override
    protected void stopLoad() {

    }
}
