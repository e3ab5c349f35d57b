/*
 * Holds the launcher's fixed lookup data: paired arrays of display labels and Android package
 * names, a shared login flag, the key strings for stored settings, and two helpers that turn a
 * millisecond timestamp string into text. Label arrays and package arrays come in matching pairs
 * (name with packageName, name2 with packageName2, llname with llpackageName, and so on). Every
 * pair shown has 12 entries, so position i in a label array lines up with position i in its
 * package array. MySharedPreference reads the sharedPreference keys and passes them, with the file
 * name, to SharedPreferenceData.
 */
package com.jalsalio.ochesslauncher.db;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Constant {
    /**
     * Label for the entry at the same index of packageName; both arrays hold 12 strings, so
     * reordering or resizing one without the other shifts every later pairing.
     */
    public static String[] name = {"吃子1","吃子2","基本战术1","基本战术2","2步杀","3-4步杀","简单防御","高级防御","国际象棋残局研究","国际象棋综合手册","阿廖欣","阿南德"};
    public static String[] packageName = {"com.chessking.android.learn.capturing1","com.chessking.android.learn.capturing2","com.chessking.android.learn.elementaryct1","com.chessking.android.learn.elementaryct2","com.chessking.android.learn.attack1","com.chessking.android.learn.attack2","com.chessking.android.learn.simpledefense","com.chessking.android.learn.advanceddefense","com.chessking.android.learn.endgamestudies","com.chessking.android.learn.manualcc","com.chessking.android.learn.alekhine","com.chessking.android.learn.anand"};
    public static String[] name2 = {"国际象棋指南1","国际象棋指南2","卡帕布兰卡","卡罗康","组合1","组合2","战术艺术(1400_1600)","战术艺术(1600_1800)","战术组合1","战术组合2","战术组合3","斯坦尼茨"};
    public static String[] packageName2 = {"com.chessking.android.learn.guideforclub","com.chessking.android.learn.guideforintermediates","com.chessking.android.learn.capablanca","com.chessking.android.learn.carokann","com.chessking.android.learn.chesscombinations1","com.chessking.android.learn.chesscombinations2","com.chessking.android.learn.ctartforbeginners","com.chessking.android.learn.ctartforclub","com.chessking.android.learn.informant1","com.chessking.android.learn.informant2","com.chessking.android.learn.informant3","com.chessking.android.learn.steinitz"};
    public static String[] name3={"残局1","残局2","费舍尔","法兰西防御","格林菲尔德","卡尔亚金","卡斯帕罗夫","古印度防御","克拉姆尼克","拉斯科","伏尔加","将军"};
    public static String[] packageName3 = {"com.chessking.android.learn.endingsforbeg","com.chessking.android.learn.totalchessending","com.chessking.android.learn.fischer","com.chessking.android.learn.french","com.chessking.android.learn.grunfeld","com.chessking.android.learn.karjakin","com.chessking.android.learn.kasparov","com.chessking.android.learn.kingsindian","com.chessking.android.learn.kramnik","com.chessking.android.learn.lasker","com.chessking.android.learn.volga","com.chessking.android.learn.ctartmating"};
    public static String[] name4 = {"中局1","中局2","中局3","中局4","中局5","开放式开局","开局库","斯堪的纳维亚","学校","西西里1","西西里2","斯拉夫防御"};
    public static String[] packageName4 = {"com.chessking.android.learn.middlegame1","com.chessking.android.learn.middlegame2","com.chessking.android.learn.middlegame3","com.chessking.android.learn.middlegame4","com.chessking.android.learn.middlegame5","com.chessking.android.learn.opengames","com.chessking.android.learn.openinglab","com.chessking.android.learn.scandinavian","com.chessking.android.learn.schoolforbeginners","com.chessking.android.learn.sicilian1","com.chessking.android.learn.sicilian","com.chessking.android.learn.slavdefense"};
    /**
     * Plain static field, so it lives only in memory for the current process, starts at 0 on each
     * launch and is shared by every class that reads it; it is not written to the settings file.
     */
    public static int islogin=0;

    /**
     * The ll arrays repeat the same layout for a second set of entries: seven label arrays, each
     * matched to the package array with the same suffix, with 12 entries apiece.
     */
    public static String[] llname = {"安全护照-1","安全护照-2","安全护照-3","安全护照-4","安全护照-5","安全护照-6","创意美劳2-1","创意美劳2-2","创意美劳2-3","创意美劳2-4","创意美劳2-5","创意美劳2-6"};
    public static String[] llpackageName = {"com.langlang.aq11","com.langlang.aq12","com.langlang.aq13","com.langlang.aq14","com.langlang.aq15","com.langlang.aq16","com.langlang.art21","com.langlang.art22","com.langlang.art23","com.langlang.art24","com.langlang.art25","com.langlang.art26"};
    public static String[] llname2 = {"创意美劳2-7","创意美劳2-8","创意美劳3-1","创意美劳3-3","创意美劳3-5","创意美劳3-7","国学-1","国学-2","国学-3","国学-4","国学-5","国学-6"};
    public static String[] llpackageName2 = {"com.langlang.art27","com.langlang.art28","com.langlang.art31","com.langlang.art33","com.langlang.art35","com.langlang.art37","com.langlang.gx1","com.langlang.gx2","com.langlang.gx3","com.langlang.gx4","com.langlang.gx5","com.langlang.gx6"};
    public static String[] llname3 = {"绘本英语-1","绘本英语-2","绘本英语-3","绘本英语-4","绘本英语-5","绘本英语-6","绘本阅读-1","绘本阅读-2","绘本阅读-3","绘本阅读-4","绘本阅读-5","绘本阅读-6"};
    public static String[] llpackageName3 = {"com.langlang.english1","com.langlang.english2","com.langlang.english3","com.langlang.english4","com.langlang.english5","com.langlang.english6","com.langlang.read21","com.langlang.read22","com.langlang.read23","com.langlang.read24","com.langlang.read25","com.langlang.read26"};
    public static String[] llname4 = {"绘本阅读-7","绘本阅读-8","建构1-1","建构1-2","建构1-3","建构1-4","建构1-5","建构1-6","建构2-1","建构2-2","建构2-3","建构2-4"};
    /**
     * Java allows the trailing comma after the last element and it adds no element, so this array
     * still has 12 entries, like llname4.
     */
    public static String[] llpackageName4 = {"com.langlang.read27","com.langlang.read28","com.langlang.jg11","com.langlang.jg12","com.langlang.jg13","com.langlang.jg14","com.langlang.jg15","com.langlang.jg16","com.langlang.jg21","com.langlang.jg22","com.langlang.jg23","com.langlang.jg24",};
    /**
     * This one also ends with a trailing comma; the count stays at 12, matching llpackageName5.
     */
    public static String[] llname5= {"建构2-5","建构2-6","逻辑数学1-1","逻辑数学1-2","逻辑数学1-3","逻辑数学1-4","逻辑数学1-5","逻辑数学1-6","逻辑数学2-1","逻辑数学2-2","逻辑数学2-3","逻辑数学2-4",};
    public static String[] llpackageName5 = {"com.langlang.jg25","com.langlang.jg26","com.langlang.math11","com.langlang.math12","com.langlang.math13","com.langlang.math14","com.langlang.math15","com.langlang.math16","com.langlang.math21","com.langlang.math22","com.langlang.math23","com.langlang.math24"};
    public static String[] llname6= {"逻辑数学2-5","逻辑数学2-6","逻辑数学2-7","逻辑数学2-8","美术启蒙-1","美术启蒙-3","美术启蒙-5","美术启蒙-7","启蒙阅读-1","启蒙阅读-2","启蒙阅读-3","启蒙阅读-4"};
    public static String[] llpackageName6 = {"com.langlang.math25","com.langlang.math26","com.langlang.math27","com.langlang.math28","com.langlang.panit1","com.langlang.panit3","com.langlang.panit5","com.langlang.panit7","com.langlang.read11","com.langlang.read12","com.langlang.read13","com.langlang.read14"};
    public static String[] llname7= {"启蒙阅读-5","启蒙阅读-6","音乐启蒙-1","音乐启蒙-3","音乐启蒙-5","音乐启蒙-7","幼小拼音-1","幼小拼音-2","幼小识字-1","幼小识字-2","幼小数学-1","幼小数学-2"};
    public static String[] llpackageName7= {"com.langlang.read5","com.langlang.read6","com.langlang.music1","com.langlang.music3","com.langlang.music5","com.langlang.music7","com.langlang.yxpy1","com.langlang.yxpy2","com.langlang.yxsz1","com.langlang.yxsz2","com.langlang.yxsx1","com.langlang.yxsx2"};

    /**
     * Key names for the settings file: sharedpreference_name is the file name itself and the
     * others are keys inside it. Lookups match the exact string, so renaming any of these leaves
     * values saved under the old text unreadable.
     */
    public static class sharedPreference {
        public final static String sharedpreference_name  = "school";
        public final static String USBPATH = "USBPath";
        public final static String REGISTER = "register";
        public final static String REGISTERtime = "registerTime";
        /**
         * Same text as the key and file name that MySharedPreference.setRegisterKey writes as
         * literals, so changing only this constant does not change where that value is stored.
         */
        public final static String REGISTER_KEY = "registerKey";
        public final static String CODE="codeljs";
        public final static String TITLE = "Title";
        public static final String File1 = "file1";
        public static final String File2 = "file2";
        public final static String KC1 = "kc1";
        public final static String KC2 = "kc2";
        public final static String KC3 = "kc3";
        public final static String KC4 = "kc4";
        public final static String KC5 = "kc5";
        public final static String TIME = "time";
    }

    /**
     * Parses time as milliseconds since the epoch and formats it as a calendar date in the
     * device's default time zone. For example, "0" gives "1970-01-01" under UTC but "1969-12-31"
     * in a zone behind UTC. Long.parseLong throws NumberFormatException for null, empty or
     * non-numeric text, and nothing here catches it.
     */
    public static String getDate(String time){
        // A new formatter is built on each call; SimpleDateFormat instances keep mutable state, so
        // a fresh one means callers on different threads never share one.
        SimpleDateFormat dateformat=new SimpleDateFormat("yyyy-MM-dd");
        return dateformat.format(new Date(Long.parseLong(time)));
    }

    /**
     * Returns only the time of day, with no date part. In UTC, "3723000"
     * gives "01:02:03" (3723 s = 1 h 2 min 3 s). Input rules are the same as getDate.
     */
    public static String getTimeOfDay(String time){
        // HH runs from 00 to 23 and the date part is dropped, so inputs a whole day apart print
        // the same: under UTC "90000000" (25 h) gives "01:00:00", just like "3600000".
        SimpleDateFormat dateformat=new SimpleDateFormat("HH:mm:ss");
        return dateformat.format(new Date(Long.parseLong(time)));
    }
}
