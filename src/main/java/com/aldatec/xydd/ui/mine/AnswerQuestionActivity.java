/*
 * Builds a four-tab FAQ screen in init. After tinting the bars and wiring the back button, it
 * creates the four question fragments and hands them, with their tab titles, to a CommPagerAdapter
 * on the support fragment manager. The TabLayout is then linked to the ViewPager so that tapping a
 * tab and swiping the page stay in step.
 */
package com.aldatec.xydd.ui.mine;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseActivity;
import com.aldatec.xydd.ui.mine.adapter.CommPagerAdapter;
import com.aldatec.xydd.ui.mine.fragment.AuthorizeFragment;
import com.aldatec.xydd.ui.mine.fragment.MaterialFragment;
import com.aldatec.xydd.ui.mine.fragment.ProductFragment;
import com.aldatec.xydd.ui.mine.fragment.VerifyFragment;

import java.util.ArrayList;

/**
 * 常见问题：授权、素材、认证三页问答和产品问题反馈页。
 * The pages show their loading through this activity's progress dialog.
 */
public class AnswerQuestionActivity extends BaseActivity {

    TitleBar mTitleBar;
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Filled once in init; its order is the page order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_answer_question;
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
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        mTitleBar.setTitle("常见问题");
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

        // The add order must match the titles array below, because fragment i is paired with title
        // i. Reordering one without the other mislabels the tabs.
        fragments.add(new AuthorizeFragment());
        fragments.add(new MaterialFragment());
        fragments.add(new VerifyFragment());
        fragments.add(new ProductFragment());
        CommPagerAdapter pagerAdapter = new CommPagerAdapter(getSupportFragmentManager(), fragments,
                new String[]{"授权问题", "素材问题", "认证问题", "产品问题"});
        // With the limit equal to the page count (4), every page stays alive once created, so
        // swiping back never recreates its view.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        // Creates one tab per adapter page, labelled from the adapter's page titles, and keeps the
        // selected tab and the current page in sync both ways.
        tabLayout.setupWithViewPager(viewPager);
    }
}
