// Stand-in for AndroidPicker WheelPicker's LinkageProvider (not served by any reachable registry).
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

/** Data for a two- or three-level LinkagePicker. */
public interface LinkageProvider {
    boolean firstLevelVisible();

    boolean thirdLevelVisible();

    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);

    int findFirstIndex(Object firstValue);

    int findSecondIndex(int firstIndex, Object secondValue);

    int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue);
}
