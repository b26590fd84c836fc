/*
 * Feeds a two-level wheel picker from one flat list of CareType entries: the first column lists
 * entries whose parent id is 1, and the second lists the children of the selected first-column
 * entry. setCareTypes must be called before the picker asks for data. provideFirstData must also
 * run before linkageSecondData, which reads the first-level list it stores.
 */
package com.mibelix.face.net.bean;

import com.github.gzuliyujiang.wheelpicker.contract.LinkageProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// 数据提供者
public class CareTypeProvider implements LinkageProvider {
    /**
     * The full flat list. It stays null until setCareTypes is called, and iterating over it then
     * throws NullPointerException.
     */
    private List<CareType> careTypes;
    /**
     * Set by provideFirstData and used by linkageSecondData to turn a column index into a parent
     * id.
     */
    private List<CareType> firstData;

    public CareTypeProvider() {

    }

    @Override
    public List<?> provideFirstData() {
        List<CareType> firstData = new ArrayList<>();
        for (CareType careType : careTypes) {
            if (careType.getpId() == 1) {
                firstData.add(careType);
            }
        }
        this.firstData = firstData;
        return firstData;
    }

    @Override
    public List<?> linkageSecondData(int firstIndex) {
        // An index of -1 means nothing is selected yet and falls back to the first entry, so -1
        // gives 0 and 2 stays 2. An empty first level makes the get below throw.
        int clickIndex = firstIndex == -1 ? 0 : firstIndex;
        Long parentId = firstData.get(clickIndex).getId();

        List<CareType> secondData = new ArrayList<CareType>();
        for (CareType careType : careTypes) {
            // Matches children by value, and an entry whose parent id is null never matches a
            // non-null parentId.
            if (Objects.equals(careType.getpId(), parentId)) {
                secondData.add(careType);
            }
        }

        return secondData;
    }

    @Override
    public List<?> linkageThirdData(int firstIndex, int secondIndex) {
        // Returns null, since thirdLevelVisible reports false.
        return null;
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return false;
    }

    @Override
    public int findFirstIndex(Object firstValue) {
        // Each find method returns 0 whatever value is passed, which points the picker's initial
        // selection at the first entry of each column.
        return 0;
    }

    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        return 0;
    }

    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        return 0;
    }

    public List<CareType> getCareTypes() {
        return careTypes;
    }

    public void setCareTypes(List<CareType> careTypes) {
        this.careTypes = careTypes;
    }
}
