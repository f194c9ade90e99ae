// Stand-in for TitleBar (com.hjq.bar, not served at the version the app uses) OnTitleBarListener:
// told which part of the bar was tapped.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View v);

    void onTitleClick(View v);

    void onRightClick(View v);
}
