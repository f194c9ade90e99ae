package com.aldatec.xydd.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Tab switching of the main screens: every tab's fragment lives in one container; the chosen one
 * is shown and the others hidden, so each keeps its state. A fragment the system restored under
 * the same tag is reused instead of adding a second copy.
 */
public class FragmentSwitchUtils {

    private FragmentActivity activity;
    private List<FragmentSwitchBean> fragments;
    private int containerId;

    public FragmentSwitchUtils(FragmentActivity activity, List<FragmentSwitchBean> fragments, int containerId) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
    }

    public void switchFragment(int index) {
        if (index < 0 || index >= fragments.size()) return;
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            FragmentSwitchBean bean = fragments.get(i);
            Fragment existing = manager.findFragmentByTag(bean.tag);
            if (existing != null) {
                bean.fragment = existing;
            }
            if (i == index) {
                if (existing == null) {
                    transaction.add(containerId, bean.fragment, bean.tag);
                }
                transaction.show(bean.fragment);
            } else if (existing != null) {
                transaction.hide(existing);
            }
        }
        // Committed at once, so the next switch finds the fragments this one added.
        transaction.commitNowAllowingStateLoss();
    }

    public static class FragmentSwitchBean {
        public Fragment fragment;
        public String tag;

        public FragmentSwitchBean(Fragment fragment, String tag) {
            this.fragment = fragment;
            this.tag = tag;
        }

        public Fragment getFragment() {
            return fragment;
        }
    }
}
