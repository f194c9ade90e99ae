/*
 * Pages a list of image URLs as zoomable PhotoViews loaded by Glide, where tapping any image
 * finishes the hosting activity. instantiateItem returns the view itself as the page key, which is
 * why isViewFromObject compares them directly and destroyItem removes that same object.
 */
package com.aldatec.xydd.play_with.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.aldatec.xydd.R;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    public static final String TAG = "ViewPagerAdapter";

    private ArrayList<String> mUrlList;
    private Activity activity;

    public ViewPagerAdapter(ArrayList<String> urlList, Activity activity) {
        this.mUrlList = urlList;
        this.activity = activity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = mUrlList.get(position);
        PhotoView photoView = new PhotoView(activity);
        //显示图片
        Glide.with(activity).load(url).placeholder(R.mipmap.img_default_banner).into(photoView);
        //记得将new的view通过addView添加到container中，否则不显示
        container.addView(photoView);
        //关闭当前页面
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
        return photoView;
    }

    @Override
    public int getCount() {
        // A null or empty URL list yields zero pages.
        if (mUrlList != null && mUrlList.size() > 0) {
            return mUrlList.size();
        }
        return 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes ViewPager rebuild all pages after
        // notifyDataSetChanged, so a changed URL list is reloaded.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
