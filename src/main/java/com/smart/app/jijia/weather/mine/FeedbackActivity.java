/*
 * Opens a feedback web page in a WebView and posts a form that identifies the user. The URL comes
 * from the remote common config when it has one and from a built-in default otherwise. The form
 * carries a nickname, a fixed avatar link, a short local id kept in preferences and the logged-in
 * user id if there is one.
 */
package com.smart.app.jijia.weather.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.bean.CommonConfigBean;
import com.smart.app.jijia.weather.databinding.MineActivityFeedbackBinding;
import com.smart.app.zhangzhong.listenPreciseWeather.R;
import com.smart.system.commonlib.bean.LoginInfoBean;
import com.smart.system.commonlib.data.AppDataManager;

import java.util.UUID;

import app.launch.PreferenceHelper;
import app.weather.ad.AppConfigManager;
import useragent.UserAgentUtil;

public class FeedbackActivity extends BaseActivity {
    private MineActivityFeedbackBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSplashWindow();

        binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_feedback);
        initView();
    }

    /**
     * Supplies the layout's container view as the ad container for the base class.
     */
    @Override
    protected ViewGroup getAdContainer() {
        return binding.container;
    }


    private void initView(){
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setUserAgentString(UserAgentUtil.getUserAgent(this));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        String url = "https://nav.weather-vendor.example/api/nav/feedback/home?pkg=com.smart.app.jijia.xin.excellentWeather";
        CommonConfigBean commonConfigBean = AppConfigManager.getInstance().getConfig();
        if (commonConfigBean != null && !TextUtils.isEmpty(commonConfigBean.feedbackUrl)){
            url = commonConfigBean.feedbackUrl;
        }
        String postParams = buildPostParams();

        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        WebViewClient webViewClient = new WebViewClient();
        binding.webView.setWebViewClient(webViewClient);

        // buildPostParams always starts with "nickname=", so its result is never empty and the
        // POST branch is the one taken.
        if(TextUtils.isEmpty(postParams)){
            binding.webView.loadUrl(url);
        } else {
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            binding.webView.postUrl(url, postParams.getBytes());
        }
    }

    /**
     * A random UUID is generated once and stored whole in preferences; callers get only its first
     * 6 characters. Example: a stored id beginning 3f2a9c1b-… returns 3f2a9c.
     */
    private String getOrCreateUserId(){
        String key = "feedback_user_id";
        String userId = PreferenceHelper.getString2(key, "");
        if(TextUtils.isEmpty(userId)){
            userId = UUID.randomUUID().toString();
            PreferenceHelper.putStringApplied(key, userId);
        }
        if(userId.length() > 6){
            userId = userId.substring(0, 6);
        }
        return userId;
    }

    /**
     * When the local id is longer than 3 characters, an underscore and its first three characters
     * are added to the nickname; the usual id 3f2a9c adds _3f2. uid is sent empty when nobody is
     * logged in.
     */
    private String buildPostParams() {
        String openId = getOrCreateUserId();
        String avatarUrl = "https://txc.qq.com/static/desktop/img/products/def-product-logo.png";
        String nickname = "热心用户";

        if(!TextUtils.isEmpty(openId) && openId.length() > 3){
            nickname += "_" + openId.substring(0, 3);
        }

        LoginInfoBean loginInfoBean = AppDataManager.getLoginInfoModel().getLoginInfo();
        String userid = loginInfoBean != null ? loginInfoBean.getUserId() : null;

        StringBuilder sb = new StringBuilder();

        sb.append("nickname=").append(nickname);
        sb.append("&avatar=").append(avatarUrl);
        sb.append("&openid=").append(openId);
        sb.append("&uid=").append(userid == null ? "" : userid);

        return sb.toString();
    }
}
