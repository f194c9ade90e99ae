/*
 * Shows one name/value pair from a MainSkillBean.SkillFieldSubBean in a popup sized from the
 * screen width. Its publish button closes the popup and then hands control back through
 * OnDialogPublishClickListener. The text views are looked up in onCreate, so setEstimatedPriceBean
 * only works once the dialog has been shown. The listener must be registered before the button can
 * be pressed.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.entity.MainSkillBean;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

public class EstimatedPriceDialog extends Dialog {

    private Context context;

    private TextView textName;
    private TextView textValue;

    private OnDialogPublishClickListener onDialogPublishClickListener;

    public EstimatedPriceDialog(Context context) {
        super(context);
        this.context = context;
    }

    public EstimatedPriceDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_estimated_price);

        LinearLayout layoutCenter = (LinearLayout) findViewById(R.id.layoutCenter);
        // Width is the screen width minus the pixels dip2px returns for 72. For example, a 1080 px
        // screen with 216 px of margin gives 864. Only the width is forced here; the height comes
        // from the layout file.
        int w = (SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72f));
        layoutCenter.getLayoutParams().width = w;

        textName = (TextView) findViewById(R.id.textName);
        textValue = (TextView) findViewById(R.id.textValue);

        findViewById(R.id.btn_publish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed before the listener is notified, so the listener's work
                // starts with the popup already closing.
                dismiss();
                onDialogPublishClickListener.onPublishClick();
            }
        });
    }

    public void setEstimatedPriceBean(MainSkillBean.SkillFieldSubBean bean){
        // Adds a full-width colon after the name and the yuan sign after the value. Both fields
        // are concatenated as-is, so a null name or value prints as the text null.
        textName.setText(bean.name + "：");
        textValue.setText(bean.value + "元");
    }

    public void setOnDialogPublishClickListener(OnDialogPublishClickListener onDialogPublishClickListener) {
        this.onDialogPublishClickListener = onDialogPublishClickListener;
    }

    public interface OnDialogPublishClickListener{
        void onPublishClick();
    }
}
