/*
 * Fills the about screen once, in init. The status and navigation bars are tinted white with dark
 * icons, and the title bar's back button closes the screen. The app name and version text are read
 * from the PackageManager at run time instead of from fixed strings.
 */
package com.aldatec.xydd.ui.mine;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseActivity;

/**
 * 关于我们：应用名称、当前版本号和平台简介
 */
public class AboutUsActivity extends BaseActivity {

    TitleBar mTitleBar;
    TextView textAppName;
    TextView textVersion;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_about_us;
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
        textAppName = findViewById(R.id.textAppName);
        textVersion = findViewById(R.id.textVersion);
        mTitleBar.setTitle("关于我们");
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

        // The text is the application's label, so the screen follows any change to it without code
        // edits here.
        textAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // Starts empty so that, if getPackageInfo throws, the text still reads "当前版本 V" with no
        // number after it.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // versionName can be null when none is set, so the check keeps "null" out of the text.
        textVersion.setText("当前版本 V" + (versionName == null ? "" : versionName));
    }
}
