/*
 * Shows a full-screen, swipeable set of images whose list and starting page come from the
 * launching Intent. The list is handed to ViewPagerAdapter, and a CircleIndicator follows the
 * pager, with its dots hidden when there is only one image. A tap anywhere on layoutPhoto closes
 * the screen.
 */
package com.aldatec.xydd.play_with;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseActivity;
import com.aldatec.xydd.play_with.adapter.ViewPagerAdapter;
import com.aldatec.xydd.widget.PhotoViewPager;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

/**
 * 图片浏览
 */
public class PhotoScanActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    PhotoViewPager viewPager;
    @BindView(R.id.viewPagerIndicator)
    CircleIndicator viewPagerIndicator;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_photo_scan;
    }

    @Override
    protected void init() {
        ImmersionBar.with(this)
                .fullScreen(true)
                .transparentNavigationBar()
                .init();
        Intent intent = getIntent();
        // The launching Intent must supply "mUrlList" as a Serializable ArrayList, because a
        // missing extra would be null and the size call below would throw.
        ArrayList mUrlList = (ArrayList) intent.getSerializableExtra("mUrlList");
        // If "currentPosition" is absent, viewing starts at the first image.
        int currentPosition = intent.getIntExtra("currentPosition", 0);
        ViewPagerAdapter adapter = new ViewPagerAdapter(mUrlList, this);
        viewPager.setAdapter(adapter);
        // Passing false jumps straight to the requested page with no scroll animation.
        viewPager.setCurrentItem(currentPosition, false);
        viewPagerIndicator.setViewPager(viewPager);
        // The dots are hidden only when the list holds exactly one image; any other size leaves
        // them visible.
        if (mUrlList.size() == 1) {
            viewPagerIndicator.setVisibility(View.GONE);
        } else {
            viewPagerIndicator.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.layoutPhoto)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.layoutPhoto) {
            finish();
        }
    }
}
