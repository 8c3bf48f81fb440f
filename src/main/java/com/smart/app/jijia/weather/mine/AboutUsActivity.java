/*
 * Shows the about-us screen from a data-bound layout filled with app info. Four rows open the user
 * agreement, the privacy policy, the information-collection page and the information-sharing page
 * through PrivacyPageUtil.
 */
package com.smart.app.jijia.weather.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.smart.app.jijia.weather.activity.BaseActivity;
import com.smart.app.jijia.weather.databinding.MineActivityAboutUsBinding;
import com.smart.app.jijia.weather.utils.AppInfoUtil;
import com.smart.app.jijia.weather.utils.PrivacyPageUtil;
import com.smart.app.zhangzhong.listenPreciseWeather.R;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupSplashWindow();

        MineActivityAboutUsBinding binding = DataBindingUtil.setContentView(this, R.layout.mine_activity_about_us);
        // Both the activity and the app info are passed to the layout as binding variables.
        binding.setActivity(this);

        binding.setContent(AppInfoUtil.getAppInfo(this));

        binding.firstRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openUserAgreement();
            }
        });

        binding.secondRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPrivacyPolicy();
            }
        });

        binding.thirdRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyPageUtil.openInfoCollectionPage(AboutUsActivity.this);
            }
        });

        binding.fourthRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyPageUtil.openInfoSharePage(AboutUsActivity.this);
            }
        });
    }

    /**
     * The first two rows reach these public methods; each one opens its page with this activity as
     * the context.
     */
    public void openUserAgreement() {
        PrivacyPageUtil.openAgreementPage(this);
    }

    public void openPrivacyPolicy() {
        PrivacyPageUtil.openPrivacyPage(this);
    }

}
