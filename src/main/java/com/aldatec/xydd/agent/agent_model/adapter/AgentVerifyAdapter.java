/*
 * Displays agent applications in item_agent_verify rows, with company name, phone, company size,
 * target city and a review result. The review area depends only on item.state, and the adapter
 * registers no listeners.
 */
package com.aldatec.xydd.agent.agent_model.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.agent.bean.AgentApplyBean;

import java.util.ArrayList;
import java.util.List;

public class AgentVerifyAdapter extends BaseQuickAdapter<AgentApplyBean.AgentApplySubBean,BaseViewHolder> {
    private Context mContext;
    private List<AgentApplyBean.AgentApplySubBean> data = new ArrayList<>();

    public AgentVerifyAdapter(Context context, List<AgentApplyBean.AgentApplySubBean> data) {
        super(R.layout.item_agent_verify,data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentApplyBean.AgentApplySubBean item) {
        TextView textName = helper.getView(R.id.textName);
        TextView textPhone = helper.getView(R.id.textPhone);
        TextView textCompanySize = helper.getView(R.id.textCompanySize);
        TextView textCity = helper.getView(R.id.textCity);
        TextView textVerifyInfo = helper.getView(R.id.textVerifyInfo);
        ImageView imageVerifyResult = helper.getView(R.id.imageVerifyResult);

        textName.setText(item.companyName);
        textPhone.setText(item.telephone);
        // A size such as "50" is shown as "50人". A null or empty size shows the unknown label
        // instead.
        if (!TextUtils.isEmpty(item.companySize)) {
            textCompanySize.setText(item.companySize+"人");
        } else {
            textCompanySize.setText("未知");
        }
        textCity.setText(item.targetCity);
        // state 0 shows the pending text and hides the icon with INVISIBLE, so the icon keeps its
        // space. state 1 shows the approved icon. Any other value falls through to the failure
        // icon.
        if (item.state==0) {
            textVerifyInfo.setVisibility(View.VISIBLE);
            imageVerifyResult.setVisibility(View.INVISIBLE);
        } else if (item.state==1) {
            textVerifyInfo.setVisibility(View.GONE);
            imageVerifyResult.setVisibility(View.VISIBLE);
            imageVerifyResult.setImageResource(R.mipmap.verify_done_icon);
        } else {
            textVerifyInfo.setVisibility(View.GONE);
            imageVerifyResult.setVisibility(View.VISIBLE);
            imageVerifyResult.setImageResource(R.mipmap.verify_failure_icon);
        }
    }
}
