package p09scratch;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.smart.app.jijia.weather.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class P09ScratchLayoutsTest {
    @Test
    public void inflateAll() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater li = LayoutInflater.from(a);
        NativeAdBigImageBindViewBinding.inflate(li, new FrameLayout(a));
        NativeAdBigTopImageBindViewBinding.inflate(li, new FrameLayout(a));
        NativeAdCardBindViewBinding.inflate(li, new FrameLayout(a));
        NativeAdFloatBindViewBinding.inflate(li, new FrameLayout(a));
        NativeAdImgTxtBindView2Binding.inflate(li, new FrameLayout(a));
        NativeAdImgTxtBindViewBinding.inflate(li, new FrameLayout(a));
        NativeAdInsideBindViewBinding.inflate(li, new FrameLayout(a));
        NativeAdLeftImgsTxtBindViewBinding.inflate(li, new FrameLayout(a));
        NativeAdRightImgsTxtBindViewBinding.inflate(li, new FrameLayout(a));
        NativeAdTopFloatBindViewBinding.inflate(li, new FrameLayout(a));
        NativeAdVerticalBigImgTxtBindViewBinding.inflate(li, new FrameLayout(a));
        NativeAdVerticalBigImgTxtDownloadBindViewBinding.inflate(li, new FrameLayout(a));
        NativeAdVerticalSmaillImgTxtBindViewBinding.inflate(li, new FrameLayout(a));
        WeatherAdViewBigImgBinding.inflate(li, new FrameLayout(a));
        WeatherAdViewImgTxtBinding.inflate(li, new FrameLayout(a));
        WeatherAdViewTopImgBottomTxtBinding.inflate(li, new FrameLayout(a));
        li.inflate(com.smart.app.zhangzhong.listenPreciseWeather.R.layout.splash_view, null);
        li.inflate(com.smart.app.zhangzhong.listenPreciseWeather.R.layout.native_interstitial_ad_view, null);
        li.inflate(com.smart.app.zhangzhong.listenPreciseWeather.R.layout.native_portrait_interstitial_ad_view, null);
    }
}
