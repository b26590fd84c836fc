// Stand-in for AndroidPicker WheelView's TextProvider (not served by any reachable registry).
package com.github.gzuliyujiang.wheelview.contract;

/** An item that supplies its own display text to the pickers. */
public interface TextProvider {
    String provideText();
}
