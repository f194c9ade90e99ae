/*
 * Binds companion applicants to item_agent_verify_play_with rows: it loads the avatar with Glide
 * and shows optional skill labels. The verification cell combines two states. playState holds the
 * platform review, and once that has passed, the nullable skillState holds the skill review. Each
 * branch sets both the text and the icon visibility, so a recycled row never keeps a previous
 * row's result.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.agent_model.bean.AgentVerifyBean;

import java.util.ArrayList;
import java.util.List;

public class AgentVerifyPlayWithAdapter extends BaseQuickAdapter<AgentVerifyBean.AgentVerifySubBean,BaseViewHolder> {
    private Context mContext;
    private List<AgentVerifyBean.AgentVerifySubBean> data = new ArrayList<>();

    public AgentVerifyPlayWithAdapter(Context context, List<AgentVerifyBean.AgentVerifySubBean> data) {
        super(R.layout.item_agent_verify_play_with,data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentVerifyBean.AgentVerifySubBean item) {
        TextView textName = helper.getView(R.id.textName);
        ImageView imageAvatar = helper.getView(R.id.imageAvatar);
        ImageView imageSex = helper.getView(R.id.imageSex);
        TextView textAgentName = helper.getView(R.id.textAgentName);
        TextView textGameCompanion = helper.getView(R.id.textGameCompanion);
        TextView textGameLeveling = helper.getView(R.id.textGameLeveling);
        TextView textOfflineTeaching = helper.getView(R.id.textOfflineTeaching);
        TextView textVerifyInfo = helper.getView(R.id.textVerifyInfo);
        ImageView imageVerifyResult = helper.getView(R.id.imageVerifyResult);

        textName.setText(item.aliasName);

        // mContext is passed to Glide.with, so it must be a context that is still alive when rows
        // bind. The placeholder shows while the avatar loads.
        Glide.with(mContext).load(item.avatar)
                .placeholder(R.mipmap.img_default_banner).into(imageAvatar);

        // Each optional label is hidden with GONE when its text is null or empty, so its space
        // collapses.
        if (!TextUtils.isEmpty(item.skillName)) {
            textAgentName.setVisibility(View.VISIBLE);
            textAgentName.setText(item.skillName);
        } else {
            textAgentName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.parentSkillName)) {
            textOfflineTeaching.setVisibility(View.VISIBLE);
            textOfflineTeaching.setText(item.parentSkillName);
        } else {
            textOfflineTeaching.setVisibility(View.GONE);
        }

        // Traced cases: playState 0 shows the platform-review text. playState 1 with skillState 0
        // shows the skill-review text. playState 1 with skillState 1 or null shows the approved
        // icon. playState 1 with skillState 2, or playState 2, shows the failure icon.
        if (item.playState == 0) {
            //待审核
            textVerifyInfo.setVisibility(View.VISIBLE);
            imageVerifyResult.setVisibility(View.GONE);
            textVerifyInfo.setText("嗒嗒审核");
        } else if (item.playState == 1) {
            //审核通过了，还要判断资质审核的状态
                if (item.skillState != null) {
                    // skillState is boxed, so this comparison unboxes it and depends on the null
                    // check just above.
                    if (item.skillState==0) {
                        //资质待审核
                        textVerifyInfo.setVisibility(View.VISIBLE);
                        imageVerifyResult.setVisibility(View.GONE);
                        textVerifyInfo.setText("技能审核");
                    } else if (item.skillState==1) {
                        //资质通过
                        textVerifyInfo.setVisibility(View.INVISIBLE);
                        imageVerifyResult.setVisibility(View.VISIBLE);
                        imageVerifyResult.setImageResource(R.mipmap.verify_done_icon);
                    } else {
                        //资质未通过
                        textVerifyInfo.setVisibility(View.INVISIBLE);
                        imageVerifyResult.setVisibility(View.VISIBLE);
                        imageVerifyResult.setImageResource(R.mipmap.verify_failure_icon);
                    }
                } else {
                    // A null skillState after platform approval is treated as fully approved.
                    textVerifyInfo.setVisibility(View.INVISIBLE);
                    imageVerifyResult.setVisibility(View.VISIBLE);
                    imageVerifyResult.setImageResource(R.mipmap.verify_done_icon);
                }
        } else {
            textVerifyInfo.setVisibility(View.INVISIBLE);
            imageVerifyResult.setVisibility(View.VISIBLE);
            imageVerifyResult.setImageResource(R.mipmap.verify_failure_icon);
        }
    }
}
