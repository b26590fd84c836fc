// Stand-in for AndroidPicker WheelPicker's OptionWheelLayout (not served by any reachable registry).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

/** A single-choice list of options; the first is selected when data is set. */
public class OptionWheelLayout extends ListView {
    private List<?> data = new ArrayList<>();
    private OnOptionSelectedListener listener;

    public OptionWheelLayout(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This fires only on a tap, because a ListView stands in for the library's
                // scrolling wheel, whose listener fires as the wheel settles on an item.
                if (listener != null) {
                    listener.onOptionSelected(position, data.get(position));
                }
            }
        });
    }

    /** Fills {@code list} with the items' texts: {@link TextProvider#provideText()}, else toString(). */
    public static void fill(ListView list, List<?> items, int itemLayout) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item));
        }
        list.setAdapter(new ArrayAdapter<>(list.getContext(), itemLayout, texts));
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<?> data) {
        this.data = data;
        fill(this, data, android.R.layout.simple_list_item_single_choice);
        if (!data.isEmpty()) {
            setItemChecked(0, true);
        }
    }

    public int getSelectedPosition() {
        return getCheckedItemPosition();
    }

    public Object getSelectedItem() {
        int position = getCheckedItemPosition();
        return position < 0 ? null : data.get(position);
    }
}
