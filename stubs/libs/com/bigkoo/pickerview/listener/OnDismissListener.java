// Stand-in for Android-PickerView's OnDismissListener (com.bigkoo.pickerview), which is not served.
package com.bigkoo.pickerview.listener;

/**
 * Called after the picker has been taken off the screen; o is the picker itself.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
