/*
 * Pages a fixed list of fragments with one title per page, and inflates custom tab views that show
 * those titles. setPageTitle edits a title in place and notifies the pager. Because
 * getItemPosition always returns POSITION_NONE, every notify makes the pager drop and re-add its
 * current fragments. saveState returns null, so the pager keeps no saved fragment state.
 */
package com.aldatec.xydd.ui.mine.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.aldatec.xydd.R;

import java.util.ArrayList;

public class CommPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<? extends Fragment> items;
    private String[] mTitles;

    public CommPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> items, String[] mTitles) {
        super(fm);

        this.items = items;
        this.mTitles = mTitles;
    }

    /**
     * index must lie within mTitles, or the array access throws.
     */
    public View getTabView(Context mContext, int index) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_item, null);
        TextView textView = view.findViewById(R.id.textTabItem);
        textView.setText(mTitles[index]);
        return view;
    }

    @Override
    public int getCount() {
        if (items.size() == 0) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    //根据position设置title
    public void setPageTitle(int position, String title) {
        // Out-of-range positions are ignored, and no notify happens for them.
        if (position >= 0 && position < mTitles.length) {
            mTitles[position] = title;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
