package com.aldatec.xydd.ui.mine;

import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseActivity;

/**
 * 规则页面
 * The extra flag picks the page: 0 用户协议, 1 隐私政策, 2 儿童/青少年个人信息保护规则.
 */
public class WebRuleActivity extends BaseActivity {

    TitleBar mTitleBar;
    TextView textContent;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_rule;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        mTitleBar = findViewById(R.id.titleBar);
        textContent = findViewById(R.id.textContent);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        int flag = getIntent().getIntExtra("flag", 0);
        if (flag == 1) {
            mTitleBar.setTitle(getString(R.string.rule_privacy_title));
            textContent.setText(R.string.rule_privacy_content);
        } else if (flag == 2) {
            mTitleBar.setTitle(getString(R.string.rule_youth_title));
            textContent.setText(R.string.rule_youth_content);
        } else {
            mTitleBar.setTitle(getString(R.string.rule_user_agreement_title));
            textContent.setText(R.string.rule_user_agreement_content);
        }
    }
}
