/*
 * Shows the partner's own code both as text and as a QR image with a 220 dp edge. If the screen
 * was opened without a partner id, it shows placeholder text and hides the image instead. All the
 * work happens once in init, and the id arrives only through the launching intent's partnerId
 * extra.
 */
package com.aldatec.xydd.partner;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.aldatec.xydd.R;
import com.aldatec.xydd.base.BaseActivity;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.QrUtils;

/**
 * 我的伙伴码
 * Shows the partner id (extra partnerId) as a QR code; a user scans it in "我的" (QrScanActivity)
 * and the app binds the user to this partner with it as staffId.
 */
public class PartnerShareActivity extends BaseActivity {

    TitleBar mTitleBar;
    ImageView imageQrCode;
    TextView textPartnerId;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_partner_share;
    }

    @Override
    protected void init() {
        // Uses white status and navigation bars with dark icons. fitsSystemWindows pads the
        // content so it is not drawn under those bars.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .navigationBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        mTitleBar = findViewById(R.id.titleBar);
        imageQrCode = findViewById(R.id.imageQrCode);
        textPartnerId = findViewById(R.id.textPartnerId);
        mTitleBar.setTitle("我的二维码");
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        // TextUtils.isEmpty treats a missing extra and an empty string alike, and both lead to the
        // placeholder.
        String partnerId = getIntent().getStringExtra("partnerId");
        if (TextUtils.isEmpty(partnerId)) {
            // 当前账号没有合伙人身份，没有可分享的伙伴码
            textPartnerId.setText("暂无伙伴码");
            imageQrCode.setVisibility(View.GONE);
            return;
        }
        textPartnerId.setText("伙伴码：" + partnerId);
        // The raw id is encoded with its edge converted from dp to pixels and its colours given as
        // opaque ARGB black on white. ErrorCorrectionLevel.H is ZXing's highest level, so the code
        // can still be read when part of it is damaged.
        Bitmap bitmap = QrUtils.generate(partnerId, DensityUtils.dip2px(this, 220), 0xff000000, 0xffffffff, 1, ErrorCorrectionLevel.H);
        imageQrCode.setImageBitmap(bitmap);
    }
}
