/*
 * Shows a launch screen that stores the display's width, height and maximum height through
 * SPHelper, then after a one-second delay picks the first real screen and closes itself. The
 * choice reads the saved token and, if one exists, the saved account list JSON, which Gson turns
 * into AccountBean objects. getLoginAccount picks the account flagged isLogin, and the first value
 * of its merchantRoleType list selects one of four activities. Every path starts exactly one
 * activity, sets the app status through AppStatusManager and finishes the splash.
 */
package com.aldatec.xydd.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.AgentMainActivity;
import com.aldatec.xydd.alive.AppStatusManager;
import com.aldatec.xydd.entity.LoginEntity;
import com.aldatec.xydd.partner.PartnerMainActivity;
import com.aldatec.xydd.play_with.MainPlayWithActivity;
import com.aldatec.xydd.utils.SPHelper;
import com.aldatec.xydd.utils.ScreenUtils;

import java.lang.reflect.Type;
import java.util.List;

public class SplashPage extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.transparent)
                .init();
        // The three sizes are written here in onCreate, before the delayed task starts any other
        // screen.
        SPHelper.setScreenWidth(ScreenUtils.getScreenWidth(this));
        SPHelper.setScreenHeight(ScreenUtils.getScreenHeight(this));
        SPHelper.setScreenHeightMax(ScreenUtils.getScreenHeightMax(this));

        // The Handler is created on the main thread in onCreate, so run() executes on that thread
        // about 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String token = SPHelper.getToken();
                // Without a token the account list is never read and the main screen opens
                // directly.
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(SplashPage.this, MainNewActivity.class));
                } else {
                    // With a token but an empty account list, or no account flagged isLogin, the
                    // main screen is started and the splash finishes.
                    String loginAccountListJson = SPHelper.getLoginAccountListJson();
                    if (!TextUtils.isEmpty(loginAccountListJson)) {
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds AccountBean objects rather than untyped maps.
                        Type listType = new TypeToken<List<LoginEntity.AccountBean>>() {}.getType();
                        List<LoginEntity.AccountBean> list = new Gson().fromJson(loginAccountListJson, listType);
                        LoginEntity.AccountBean loginAccount = getLoginAccount(list);
                        if (loginAccount != null) {
                            if (loginAccount.merchantRoleType != null && loginAccount.merchantRoleType.size() > 0) {
                                // Only the first role entry decides the target. Values other than
                                // 50, 51, 52 or 53 start the main screen.
                                int merchantRoleState = loginAccount.merchantRoleType.get(0);
                                // For merchantRoleType [52, 50], get(0) is 52 and
                                // AgentMainActivity starts; the 50 is never read.
                                if (merchantRoleState == 50) {
                                    startActivity(new Intent(SplashPage.this, MainNewActivity.class));
                                } else if (merchantRoleState == 51) {
                                    startActivity(new Intent(SplashPage.this, MainPlayWithActivity.class));
                                } else if (merchantRoleState == 52) {
                                    startActivity(new Intent(SplashPage.this, AgentMainActivity.class));
                                } else if (merchantRoleState == 53) {
                                    startActivity(new Intent(SplashPage.this, PartnerMainActivity.class));
                                } else {
                                    startActivity(new Intent(SplashPage.this, MainNewActivity.class));
                                }
                            } else {
                                startActivity(new Intent(SplashPage.this, MainNewActivity.class));
                            }

                        } else {
                            startActivity(new Intent(SplashPage.this, MainNewActivity.class));
                        }
                    } else {
                        startActivity(new Intent(SplashPage.this, MainNewActivity.class));
                    }

                }
                // Runs on every path, right before finish.
                AppStatusManager.getInstance().setAppStatus(1);
                // Finishing removes the splash from the back stack, so Back from the started
                // screen does not return here.
                finish();
            }
        }, 1000);
    }

    /**
     * Scans the whole list without stopping at a match, so when several accounts have isLogin the
     * last one wins: for [A false, B true, C true] it returns C. An empty list or no flagged
     * account returns null.
     */
    private LoginEntity.AccountBean getLoginAccount(List<LoginEntity.AccountBean> list) {
        LoginEntity.AccountBean loginAccount = null;
        for (int i = 0; i < list.size(); i++) {
            LoginEntity.AccountBean accountBean = list.get(i);
            if (accountBean.isLogin) {
                loginAccount = accountBean;
            }
        }
        return loginAccount;
    }

    /**
     * Required by View.OnClickListener; does nothing.
     */
    @Override
    public void onClick(View view) {
    }

}
