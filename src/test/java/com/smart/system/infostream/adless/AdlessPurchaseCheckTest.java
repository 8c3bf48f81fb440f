package com.smart.system.infostream.adless;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.google.gson.Gson;
import com.smart.system.infostream.R;
import com.smart.system.infostream.adless.bean.UserInfoBean;
import com.smart.system.infostream.adless.dialog.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import dialoglistener.PositiveClickListener;

/** Job 5: the info stream's ad-free state follows the server's combos and their expiry; the pay-fail dialog offers to pay again. */
@RunWith(RobolectricTestRunner.class)
public class AdlessPurchaseCheckTest {

    private static UserInfoBean userInfo(String json) {
        return new Gson().fromJson(json, UserInfoBean.class);
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    @Test
    public void onlyAnUnexpiredServerComboLiftsTheAds() {
        long day = 24L * 3600 * 1000;
        assertTrue(AdlessUtils.isExpired(null));
        assertTrue(AdlessUtils.isExpired(userInfo("{\"combos\":[]}")));
        assertTrue(AdlessUtils.isExpired(userInfo("{\"combos\":[{\"comboId\":1,\"expireDate\":\""
                + date(System.currentTimeMillis() - day) + "\"}]}")));
        assertTrue(AdlessUtils.isExpired(userInfo("{\"combos\":[{\"comboId\":1,\"expireDate\":\"garbage\"}]}")));
        assertFalse(AdlessUtils.isExpired(userInfo("{\"combos\":[{\"comboId\":1,\"expireDate\":\"garbage\"},"
                + "{\"comboId\":2,\"expireDate\":\"" + date(System.currentTimeMillis() + 30 * day) + "\"}]}")));
    }

    @Test
    public void payFailDialogClosesAndOffersToPayAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] retried = {false};
        Dialog dialog = CommonDialog.show(activity, "支付失败", "支付未完成，请重新支付", "重新支付",
                R.drawable.smart_info_adless_img_pay_fail, new PositiveClickListener() {
                    @Override
                    public void onPositiveClick() {
                        retried[0] = true;
                    }
                });
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(retried[0]);
    }
}
