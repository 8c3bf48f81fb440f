package com.smart.system.infostream.adless;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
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

/**
 * The info stream's own ad-free purchase (the ad corner's AdlessHelper.showAdlessDialog → PayAdlessActivity): the
 * user picks Alipay and buys the first combo; the order is made on the server stand-in, Alipay (its stand-in)
 * answers unpaid, the page offers to pay again and the ads stay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeatherApplication.class, shadows = ShadowRetrofitPlatform.class,
        instrumentedPackages = {"com.tencent.mm.opensdk", "retrofit2"})
public class PayAdlessActivityTest {

    @Test
    public void alipayUnpaidShowsPayAgainAndAdsStay() throws Exception {
        Activity main = AppStart.mainWithCity("北京").get();
        AdlessHelper.showAdlessDialog(main, "adCorner");
        AppStart.waitMs(2000);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(PayAdlessActivity.class, intent).setup().get();
        AppStart.waitMs(500);
        assertFalse("the page shows the server's combos", page.isFinishing());

        page.findViewById(R.id.btn_pay_zfb).performClick();
        page.findViewById(R.id.btn_apply).performClick();
        AppStart.waitMs(3000);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(AppStart.find(dialog.getWindow().getDecorView(), "支付未完成，请重新支付"));
        assertTrue(AdlessUtils.isExpired(InfoDataModel.getUserInfoModel().getUserInfoBean()));
    }
}
