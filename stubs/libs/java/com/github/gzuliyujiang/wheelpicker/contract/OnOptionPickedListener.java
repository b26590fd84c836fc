// Stand-in for AndroidPicker WheelPicker's OnOptionPickedListener (not served by any reachable registry).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
