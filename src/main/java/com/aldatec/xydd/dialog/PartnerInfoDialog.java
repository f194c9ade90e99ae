/*
 * Displays read-only details of an agent and a merchant staff member taken from an order's
 * commission data, with a close area as the only control. onCreate sizes the panel and binds every
 * text and image view. setOrderStateCommissionBean then fills them, so it must run after show()
 * has created the dialog. Agent fields come from fixed texts and the stored user ID, while partner
 * fields come from the bean's merchantStaffDto.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.aldatec.xydd.R;
import com.aldatec.xydd.ui.mine.bean.OrderDetailBean;
import com.aldatec.xydd.utils.DateUtils;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

public class PartnerInfoDialog extends Dialog {

    private Context context;

    private TextView textAgentCity;
    private TextView textAgentUserId;
    private TextView textAgentJoinDate;
    private ImageView imageOrderAvatar;
    private TextView textPartnerName;
    private TextView textPartnerUserId;
    private TextView textPartnerPhone;
    private TextView textPartnerRate;
    private TextView textPartnerJoinDate;
    private TextView textPartnerCity;

    public PartnerInfoDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public PartnerInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_partner_info);

        LinearLayout layoutCenter = findViewById(R.id.layoutCenter);
        // Panel width is the stored screen width minus 40 dp converted to pixels.
        int width = SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 40);
        layoutCenter.getLayoutParams().width = width;

        RelativeLayout layoutClose = findViewById(R.id.layoutClose);
        // The close area only dismisses; nothing is reported back to the caller.
        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        textAgentCity = findViewById(R.id.textAgentCity);
        textAgentUserId = findViewById(R.id.textAgentUserId);
        textAgentJoinDate = findViewById(R.id.textAgentJoinDate);
        imageOrderAvatar = findViewById(R.id.imageOrderAvatar);
        textPartnerName = findViewById(R.id.textPartnerName);
        textPartnerUserId = findViewById(R.id.textPartnerUserId);
        textPartnerPhone = findViewById(R.id.textPartnerPhone);
        textPartnerRate = findViewById(R.id.textPartnerRate);
        textPartnerJoinDate = findViewById(R.id.textPartnerJoinDate);
        textPartnerCity = findViewById(R.id.textPartnerCity);

    }

    /**
     * Agent fields are always written, and the merchant argument must be non-null. When
     * merchantStaffDto is null the partner views keep whatever they held, so a second call with a
     * bean lacking staff data leaves the previous partner on screen.
     */
    public void setOrderStateCommissionBean(OrderDetailBean.OrderStateCommissionBean merchant) {
        textAgentCity.setText("xx市代理商");
        // The agent ID shown is the logged-in user's ID from SPHelper, not a value from the bean.
        textAgentUserId.setText(SPHelper.getUserId());
        textAgentJoinDate.setText("xxxx/xx/xx");

        if (merchant.merchantStaffDto != null) {
            // Glide loads the avatar into the image view, showing the default banner image while
            // the load is pending.
            Glide.with(context)
                    .load(merchant.merchantStaffDto.avatar)
                    .placeholder(R.mipmap.img_default_banner)
                    .into(imageOrderAvatar);

            textPartnerName.setText(merchant.merchantStaffDto.nickName);
            textPartnerUserId.setText(merchant.merchantStaffDto.merchantId);
            textPartnerPhone.setText(merchant.merchantStaffDto.account);
            textPartnerRate.setText("xx%");
            // createTime is reformatted by DateUtils.convertDateFormat before display; the other
            // partner fields are shown as stored.
            textPartnerJoinDate.setText(DateUtils.convertDateFormat(merchant.merchantStaffDto.createTime));
            textPartnerCity.setText("由xx市代理商添加，并受其管理");
        }
    }

}
