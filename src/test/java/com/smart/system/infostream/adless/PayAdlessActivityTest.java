package com.smart.system.infostream.adless;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.smart.app.jijia.weather.WeatherApplication;
import com.smart.system.infostream.R;
import com.smart.system.infostream.data.InfoDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import starter.AppStart;
import testsupport.ShadowRetrofitPlatform;
import testsupport.WaitFor;

/**
 * The info stream's own ad-free purchase (AdlessHelper.showAdlessDialog → PayAdlessActivity): the user picks Alipay
 * and buys the first combo; the order is made on the server stand-in, Alipay (its stand-in) answers unpaid, the page
 * offers to pay again and the ads stay. No screen of this program leads there (the news ads' 免广告 corner shows only
 * when the info stream's adless function is on, which nothing turns on, and nothing calls the renewal reminder), so
 * the test enters through the entry that corner calls, on the main screen after the first start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class, shadows = ShadowRetrofitPlatform.class,
        instrumentedPackages = {"com.tencent.mm.opensdk", "retrofit2"})
public class PayAdlessActivityTest {

    @Test
    public void alipayUnpaidShowsPayAgainAndAdsStay() throws Exception {
        Activity main = AppStart.mainWithCity("北京").get();
        AdlessHelper.showAdlessDialog(main, "adCorner");
        WaitFor.until("the purchase page opens", () -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(PayAdlessActivity.class, intent).setup().get();
        WaitFor.until("the server's combos on the page", () -> AppStart.find(page.getWindow().getDecorView(), "月卡免广告") != null);

        page.findViewById(R.id.btn_pay_zfb).performClick();
        page.findViewById(R.id.btn_apply).performClick();
        WaitFor.until("the pay-again dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付未完成，请重新支付") != null);
        assertTrue(AdlessUtils.isExpired(InfoDataModel.getUserInfoModel().getUserInfoBean()));
    }
}
