/*
 * Shows a consent dialog whose body text holds three clickable titles, each in bold and dimmed
 * colour, and each opens WebRuleActivity with its own flag. Confirm closes the dialog and notifies
 * OnDialogConfirmClickListener, and Cancel only closes it. onCreate builds the spanned text with
 * getClickableSpan and enables link handling. The inner Clickable span passes its click to a plain
 * View.OnClickListener, which calls skipToWebRule.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.ui.mine.WebRuleActivity;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

public class RuleConfirmDialog extends Dialog {

    private Context context;
    private TextView textConfirm;
    private TextView textCancel;
    private TextView textContent;
    private OnDialogConfirmClickListener onDialogConfirmClickListener;

    public RuleConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    public RuleConfirmDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule_confirm);
        LinearLayout layoutCenter = (LinearLayout) findViewById(R.id.layoutCenter);

        // This dialog uses a 70 dp margin; if dip2px gives 210 px on a 1080 px screen, the card is
        // 870 px wide.
        int screenWidth = SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 70);

        ViewGroup.LayoutParams linearParams = layoutCenter.getLayoutParams();
        linearParams.width = screenWidth;

        textContent = (TextView) findViewById(R.id.textContent);
        textContent.setText(getClickableSpan());
        // 使用LinkMovementMethod，SpannableString对象的setSpan中的点击事件才会有效
        textContent.setMovementMethod(LinkMovementMethod.getInstance());

        textConfirm = (TextView) findViewById(R.id.textConfirm);
        textConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // Runs after dismiss, and without a null check, so the confirm listener must be
                // set before the user can tap.
                onDialogConfirmClickListener.onDialogConfirmClick();
            }
        });

        textCancel = (TextView) findViewById(R.id.textCancel);
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Flags 0, 1 and 2 match the first, second and third bracketed title in the text. The value is
     * passed under the extra key "flag", and the activity is started from the constructor's
     * context.
     */
    private void skipToWebRule(int flag) {
        Intent intent = new Intent(context, WebRuleActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    private SpannableString getClickableSpan() {
        View.OnClickListener l1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipToWebRule(0);
            }
        };

        View.OnClickListener l2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipToWebRule(1);
            }
        };

        View.OnClickListener l3 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skipToWebRule(2);
            }
        };


        // Span ranges are character indexes with an exclusive end, and the string is 36 characters
        // long. 6–12 covers the first bracketed title with both brackets, 13–19 the second and
        // 20–36 the third up to the end. Indexes 12 and 19 are the plain separators between them.
        // Any change to the text means recomputing these offsets.
        SpannableString spannableString = new SpannableString("请阅读并同意《用户协议》、《隐私政策》和《儿童/青少年个人信息保护规则》");
        // 0x66000000 is ARGB black with alpha 0x66, which is 102 of 255 or about 40% opacity.
        spannableString.setSpan(new ForegroundColorSpan(0x66000000), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0x66000000), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(0x66000000), 20, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 20, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each title carries three spans over the same range: colour, bold and click.
        spannableString.setSpan(new RuleConfirmDialog.Clickable(l1), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RuleConfirmDialog.Clickable(l2), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RuleConfirmDialog.Clickable(l3), 20, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Lets an ordinary View.OnClickListener act as a span's click target.
     * ClickableSpan.onClick(View) and View.OnClickListener.onClick(View) share one signature, so
     * one method satisfies both.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * The empty override skips ClickableSpan's default link colour and underline, so the
         * colour and bold spans decide how the titles look.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
        }

    }

    public void setOnDialogConfirmClickListener(OnDialogConfirmClickListener onDialogConfirmClickListener) {
        this.onDialogConfirmClickListener = onDialogConfirmClickListener;
    }

}
