package com.aldatec.xydd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.LoginEntity;

import java.util.ArrayList;
import java.util.List;

public class RoleAdapter extends BaseQuickAdapter<LoginEntity.AccountBean, BaseViewHolder> {
    private Context mContext;
    private List<LoginEntity.AccountBean> data = new ArrayList<>();


    public RoleAdapter(Context context, List<LoginEntity.AccountBean> data) {
        super(R.layout.pop_item_role, data);
        this.data = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LoginEntity.AccountBean bean) {
        TextView textName = helper.getView(R.id.textName);
        ImageView imageSel = helper.getView(R.id.imageSel);
        List<Integer> merchantRoleTypes = bean.merchantRoleType;
        // Only the first role code decides the label. A null list, an empty list or any code
        // outside 50 to 53 all show "用户端".
        if (merchantRoleTypes!=null&&merchantRoleTypes.size() > 0) {
            // Comparing with an int literal unboxes the Integer, so a null first element throws
            // NullPointerException.
            if (merchantRoleTypes.get(0) == 50) {
                textName.setText("用户端");
            } else if (merchantRoleTypes.get(0) == 51) {
                textName.setText("嗒嗒端");
            } else if (merchantRoleTypes.get(0) == 52) {
                textName.setText("代理端");
            } else if (merchantRoleTypes.get(0) == 53) {
                textName.setText("合伙人端");
            }else{
                textName.setText("用户端");
            }
        } else {
            textName.setText("用户端");
        }
        // GONE rather than INVISIBLE, so rows for accounts that are not logged in reserve no space
        // for the mark.
        if (bean.isLogin) {
            imageSel.setVisibility(View.VISIBLE);
        } else {
            imageSel.setVisibility(View.GONE);
        }
    }
}
