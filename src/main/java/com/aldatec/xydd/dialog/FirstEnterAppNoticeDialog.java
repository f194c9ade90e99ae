/*
 * Consent popup with agree and disagree choices. Its body text is a string resource with two
 * tappable ranges that open WebRuleActivity on the privacy policy or the user agreement page.
 * onCreate inflates the layout, sizes the box, wires the two buttons and installs the styled text
 * built by getClickableSpan. Tapping a range goes through Clickable to skipToWebRule with flag 1
 * or 0. Agree dismisses and then calls the shared OnDialogConfirmClickListener; disagree only
 * dismisses. setContent replaces the styled text with plain text, which drops the links, and it
 * must follow onCreate.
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
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldatec.xydd.R;
import com.aldatec.xydd.interfaces.OnDialogConfirmClickListener;
import com.aldatec.xydd.ui.mine.WebRuleActivity;
import com.aldatec.xydd.utils.DensityUtils;
import com.aldatec.xydd.utils.SPHelper;

public class FirstEnterAppNoticeDialog extends Dialog {

    private Context context;

    private TextView textContent;
    private TextView textNotAgree;
    private TextView textAgree;

    private OnDialogConfirmClickListener onDialogConfirmClickListener;

    public FirstEnterAppNoticeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public FirstEnterAppNoticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_first_enter_app);

        // Removes the decor view's padding, so only the width computed below decides how far the
        // box sits from the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        LinearLayout layoutCenter = (LinearLayout) findViewById(R.id.layoutCenter);
        int w = (SPHelper.getScreenWidth() - DensityUtils.dip2px(context, 40f));
        // Uses a smaller margin (40) and a tall box: height is 1.4 times the width, truncated to
        // int.
        int h = (int) (w * 1.4);
        layoutCenter.getLayoutParams().width = w;
        layoutCenter.getLayoutParams().height = h;

        textContent = (TextView) findViewById(R.id.textContent);
        textNotAgree = (TextView) findViewById(R.id.textNotAgree);
        textAgree = (TextView) findViewById(R.id.textAgree);
        //不同意
        textNotAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disagree only closes the popup; the confirm listener is never told.
                dismiss();
            }
        });
        //同意
        textAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                onDialogConfirmClickListener.onDialogConfirmClick();
            }
        });
        // The spans are rebuilt from the string resource each time onCreate runs, after the text
        // views have been found.
        textContent.setText(getClickableSpan());
        // 必须加 否则点击无效
        textContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContent(String content) {
        this.textContent.setText(content);
    }

    public void setOnDialogConfirmClickListener(OnDialogConfirmClickListener onDialogConfirmClickListener) {
        this.onDialogConfirmClickListener = onDialogConfirmClickListener;
    }

    /**
     * 跳转到服务规则页
     */
    private void skipToWebRule(int flag){
        // Starts WebRuleActivity from the stored context with the page choice in the flag extra.
        // Within this class, only 0 (user agreement) and 1 (privacy policy) are passed.
        Intent intent = new Intent(context, WebRuleActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * 跳转到用户协议
     */
    private void skipToUserAgreement(){
        skipToWebRule(0);
    }

    /**
     * 跳转到隐私政策
     */
    private void skipToPrivacyPolicy(){
        skipToWebRule(1);
    }

    /**
     * Wraps the resource text and applies four kinds of span to characters 15–20 and 22–27 (end
     * exclusive): black colour, underline, bold, and a Clickable. The offsets are fixed, so
     * changing the string resource shifts which characters are styled and tappable. A text shorter
     * than 28 characters makes setSpan throw.
     */
    private SpannableString getClickableSpan() {
        View.OnClickListener btnListener1 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipToPrivacyPolicy();
            }
        };
        View.OnClickListener btnListener2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipToUserAgreement();
            }
        };
        String info = context.getResources().getString(R.string.first_enter_app_info);

        SpannableString spanableInfo = new SpannableString(info);
        // 设置前景色
        spanableInfo.setSpan(new ForegroundColorSpan(0xFF000000), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(0xFF000000), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置下划线
        spanableInfo.setSpan(new UnderlineSpan(), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new UnderlineSpan(), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置加粗
        spanableInfo.setSpan(new StyleSpan(Typeface.BOLD), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new StyleSpan(Typeface.BOLD), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置点击事件
        spanableInfo.setSpan(new Clickable(btnListener1), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new Clickable(btnListener2), 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * 内部类，用于截获点击富文本后的事件
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        /**
         * Clicks are delegated to this listener, so Clickable itself holds no page logic.
         */
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        /**
         * Left empty, so ClickableSpan's default link colour and underline are not applied. The
         * look comes only from the colour, underline and bold spans set in getClickableSpan.
         */
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }
}
