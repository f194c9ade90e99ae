/*
 * Sizes its card from the stored screen width in onCreate and wires two buttons: cancel only
 * dismisses, while confirm dismisses and opens the dialer with whatever number the phone text
 * holds.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

/**
 * Customer service: shows the platform's service number; call opens the dialer with it filled in
 * (ACTION_DIAL places no call by itself).
 */
public class CallDialog extends Dialog {

    private Context context;

    public CallDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CallDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_call);

        LinearLayout layoutCenter = (LinearLayout) findViewById(R.id.layoutCenter);
        // Screen width less 72dp of margin; for example, if 72dp comes to 216px, a 1080px screen
        // gives an 864px card.
        layoutCenter.getLayoutParams().width = SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 72f);

        // Final so the listener can read it; this class never sets its text, so the number comes
        // from the layout.
        final TextView textPhone = (TextView) findViewById(R.id.textPhone);

        findViewById(R.id.textCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.textConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The text is used as is after tel:, so any spaces or dashes in it go into the
                // dial URI.
                intent.setData(Uri.parse("tel:" + textPhone.getText().toString()));
                context.startActivity(intent);
            }
        });
    }
}
