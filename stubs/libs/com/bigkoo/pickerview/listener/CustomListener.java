// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview), which is not served.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called once with the inflated custom layout, so the caller can wire its own buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
