/*
 * Holds picture-picking state for one screen: chosen media, picked files, a parallel string list,
 * a limit of three and a mode flag. Two grid listeners share this state. The first starts the
 * picker from the activity in one of two ways, depending on mode. The second starts it from the
 * fragment. Both remove a deleted position from picPathList and picUrlList so their indices stay
 * aligned. getUrlList turns the picked files into absolute path strings, and OnPicDeleteListener
 * lets the host react to deletions and to an upcoming gallery pick.
 */
package com.aldatec.xydd.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;
import com.aldatec.xydd.picture_selector.adapter.GridImageNewAdapter;
import com.aldatec.xydd.picture_selector.utils.TakePhotosUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddPicUtils {

    private static AddPicUtils mInstance;

    public List<LocalMedia> selectList = new ArrayList<>();
    public ArrayList<File> picPathList = new ArrayList<>();
    public ArrayList<String> picUrlList = new ArrayList<>();
    public int maxSelectNum = 3;
    public boolean mode = true;

    private Activity mContext;
    private Fragment mFragment;

    /**
     * Only mContext is set here; mFragment stays null.
     */
    public AddPicUtils(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Only mFragment is set here; mContext stays null.
     */
    public AddPicUtils(Fragment fragment) {
        mFragment = fragment;
    }

    public ArrayList<String> getUrlList() {
        ArrayList<String > list = new ArrayList<>();
        // Returns a new list in the same order as picPathList; it is empty when no files are held.
        for (int i = 0; i < picPathList.size(); i++) {
            list.add(picPathList.get(i).getAbsolutePath());
        }
        return list;
    }

    public GridImageNewAdapter.onAddPicClickListener onAddPicClickListener = new GridImageNewAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // When mode is true the plain picker is opened. Otherwise the host is told first and
            // the variant with gallery is opened, passing true.
            if (mode) {
                TakePhotosUtils.getInstance(mContext).tokePhotoMoreClear(mContext);
            } else {
                if (onPicDeleteListener != null) onPicDeleteListener.onImagePickBefore();
                TakePhotosUtils.getInstance(mContext).tokePhotoMoreClearHasGallery(mContext, true);
            }
        }

        @Override
        public void onDeletePic(int position) {
            // Each list is trimmed only if it is non-empty, and position must be a valid index in
            // every non-empty list.
            if(picPathList.size() > 0){
                picPathList.remove(position);
            }

            if (picUrlList.size() > 0) {
                picUrlList.remove(position);
            }

            // The host hears of the deletion only after both lists have been updated.
            if (onPicDeleteListener != null) onPicDeleteListener.onPicDelete(position);
        }
    };

    public GridImageNewAdapter.onAddPicClickListener onAddPicClickListenerNew = new GridImageNewAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The fragment variant calls no host listener on pick or delete.
            TakePhotosUtils.getInstance(mContext).tokePhotoMoreClear(mFragment);
        }

        @Override
        public void onDeletePic(int position) {
            if(picPathList.size() > 0){
                picPathList.remove(position);
            }

            if (picUrlList.size() > 0) {
                picUrlList.remove(position);
            }
        }
    };

    public interface OnPicDeleteListener {
        void onPicDelete(int position);
        void onImagePickBefore();
    }


    public OnPicDeleteListener onPicDeleteListener;

    public void setOnPicDeleteListener(OnPicDeleteListener onPicDeleteListener) {
        this.onPicDeleteListener = onPicDeleteListener;
    }
}
