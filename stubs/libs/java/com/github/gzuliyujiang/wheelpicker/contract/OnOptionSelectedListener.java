// Stand-in for AndroidPicker WheelPicker's OnOptionSelectedListener (not served by any reachable registry).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
