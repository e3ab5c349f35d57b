package com.stx.xhb.xbanner;
// SKELETON: to be written for real
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import com.stx.xhb.xbanner.transformers.Transformer;
import java.util.List;
public class XBanner extends RelativeLayout {
    public interface XBannerAdapter { void loadBanner(XBanner banner, Object model, View view, int position); }
    public XBanner(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setBannerData(List<?> data) { }
    public void setData(List<?> data, List<String> tips) { }
    public void loadImage(XBannerAdapter adapter) { }
    public void setmAdapter(XBannerAdapter adapter) { }
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener l) { }
    public void setPageTransformer(Transformer t) { }
    public int getRealCount() { return 0; }
}
