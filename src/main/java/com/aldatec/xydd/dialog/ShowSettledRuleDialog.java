/*
 * Shows a bottom sheet with the settlement rule text, a date and a signature image. After
 * builder() inflates the layout and creates the Dialog, setSignInfo() sets the sign text with its
 * filled-in values styled, setDate() sets the date, and setSignature() loads the image from a URL
 * with Glide. All three read views that builder() assigns, so they must be called after it.
 */
package com.aldatec.xydd.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.aldatec.xydd.R;

public class ShowSettledRuleDialog {
    private Context context;
    private Display display;
    private Dialog dialog;
    private TextView textSignInfo,textDate;
    private ImageView imageSignature;

    public ShowSettledRuleDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ShowSettledRuleDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.pop_settled_rule, null);

        view.setMinimumWidth(display.getWidth());

        textSignInfo = view.findViewById(R.id.textSignInfo);
        textDate =  view.findViewById(R.id.textDate);
        imageSignature = view.findViewById(R.id.imageSignature);

        RelativeLayout layoutClose = (RelativeLayout) view.findViewById(R.id.layoutClose);

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public ShowSettledRuleDialog setSignInfo(String value) {
        textSignInfo.setText(getSignSpannableString(value));
        return this;
    }

    // Highlights the values between the fixed labels of the sign text in bold black
    private SpannableString getSignSpannableString(String data) {
        SpannableString spannableString = new SpannableString(data);
        String key1 = "本人姓名：";
        String key2 = "，联系电话：";
        String key3 = "，身份证号：";
        String key4 = "，自愿接受";
        String key5 = "的指派";

        // The labels are searched in order. names[i] receives the text between label i and label
        // i+1, which gives four values. Example: "本人姓名：A，联系电话：B，身份证号：C，自愿接受D的指派" yields A, B, C
        // and D.
        String[] keys = new String[]{key1, key2, key3, key4, key5};
        String[] names = new String[keys.length - 1];
        for (int i = 0; i < names.length; i++) {
            int index1 = data.indexOf(keys[i]);
            int index2 = data.indexOf(keys[i + 1]);
            if(i == keys.length-2){
                index2 = data.indexOf(key5);
            }
            // If either label is missing, the value stays null and is skipped below. The labels
            // must appear in this order, because an end index before the start index makes
            // substring throw.
            if (index1 != -1 && index2 != -1) {
                names[i] = data.substring(index1 + keys[i].length(), index2);
            }
        }

        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            if(name != null){
                // Styles the first place the value occurs anywhere in the text. That can be
                // earlier than the label it was read after if the same characters appear before
                // it. An empty value gives a zero-length span.
                int startIndex = data.indexOf(name);
                if (startIndex != -1) {
                    int endIndex = startIndex + name.length();
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spannableString;
    }

    public ShowSettledRuleDialog setDate(String value) {
        textDate.setText(value);
        return this;
    }

    public ShowSettledRuleDialog setSignature(String url) {

        // Glide shows the placeholder while the image loads and ties the request to the given
        // context's lifecycle.
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.img_default_banner)
                .into(imageSignature);
        return this;
    }

    public ShowSettledRuleDialog setCancelable(boolean isCancel) {
        dialog.setCancelable(isCancel);
        return this;
    }

    public ShowSettledRuleDialog setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public ShowSettledRuleDialog setItemGravity(int gravity) {
        return this;
    }
}
