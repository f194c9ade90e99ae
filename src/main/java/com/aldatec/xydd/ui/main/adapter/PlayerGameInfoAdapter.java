/*
 * Shows a player's game info fields as name/value rows on the detail page, choosing the display
 * from each field's input method. Upload fields show the value as an image loaded by Glide, and
 * tapping it opens PhotoScanActivity on that single image. Switch fields show a yes/no label, and
 * every other method shows the raw value as text.
 */
package com.aldatec.xydd.ui.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.play_with.PhotoScanActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlayerGameInfoAdapter extends BaseQuickAdapter<MainSkillBean.SkillFieldSubBean, BaseViewHolder> {

    private Context mContext;
    private List<MainSkillBean.SkillFieldSubBean> data = new ArrayList<>();

    /**
     * BaseQuickAdapter owns the list and calls convert per item; the context is used for Glide and
     * to start the viewer activity.
     */
    public PlayerGameInfoAdapter(Context context, List<MainSkillBean.SkillFieldSubBean> datas) {
        super(R.layout.item_main_detail_player_game_info, datas);
        data = datas;
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MainSkillBean.SkillFieldSubBean bean) {

        TextView textGameKey = holder.getView(R.id.textGameKey);

        TextView textGameValue = holder.getView(R.id.textGameValue);
        ImageView imageGame = holder.getView(R.id.imageGame);

        textGameKey.setText(bean.name);
        String type = bean.inputMethod;
        // inputMethod is compared without a null check, so each field has to carry one. Each
        // branch sets both visibilities so a recycled row drops the previous field's layout.
        if (type.equals("upload")) {
            textGameValue.setVisibility(View.GONE);
            imageGame.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(bean.value)
                    .placeholder(R.mipmap.img_default_banner)
                    .into(imageGame);

            imageGame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> mUrlList = new ArrayList<>();
                    mUrlList.add(bean.value);
                    Intent intentPhotoScan = new Intent(mContext, PhotoScanActivity.class);
                    intentPhotoScan.putExtra("currentPosition", 0);
                    // The viewer receives a one-element URL list opened at index 0; the cast
                    // selects the Serializable overload of putExtra.
                    intentPhotoScan.putExtra("mUrlList", (Serializable) mUrlList);
                    mContext.startActivity(intentPhotoScan);
                }
            });
        } else if (type.equals("switch")) {
            textGameValue.setVisibility(View.VISIBLE);
            imageGame.setVisibility(View.GONE);
            // Only the exact string "false" shows 否 (no); any other value, such as "0" or "no",
            // shows 是 (yes).
            if (bean.value.equals("false")) {
                textGameValue.setText("否");
            } else {
                textGameValue.setText("是");
            }
        } else {
            textGameValue.setVisibility(View.VISIBLE);
            imageGame.setVisibility(View.GONE);
            textGameValue.setText(bean.value);
        }
    }
}
