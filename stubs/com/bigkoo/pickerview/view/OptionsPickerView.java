// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served): the linked options picker,
// shown as a dialog with up to three platform NumberPickers; items are shown by toString().
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Shows the choice as a platform AlertDialog of up to three NumberPickers instead of the library's
 * own wheel views, and picking a higher level always resets the lower ones to their first item.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private AlertDialog dialog;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    private static String[] names(List<?> items) {
        if (items == null || items.isEmpty()) return new String[]{""};
        String[] out = new String[items.size()];
        // Every item is labelled by String.valueOf, where the library labels IPickerViewData items
        // by getPickerViewText().
        for (int i = 0; i < out.length; i++) out[i] = String.valueOf(items.get(i));
        return out;
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        String[] values = names(items);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Math.min(selected, values.length - 1)));
    }

    private List<T> level2(int i1) {
        return options2 != null && i1 < options2.size() ? options2.get(i1) : null;
    }

    private List<T> level3(int i1, int i2) {
        if (options3 == null || i1 >= options3.size()) return null;
        List<List<T>> l = options3.get(i1);
        return l != null && i2 < l.size() ? l.get(i2) : null;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker p1 = new NumberPicker(builder.context);
        final NumberPicker p2 = new NumberPicker(builder.context);
        final NumberPicker p3 = new NumberPicker(builder.context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(p1, lp);
        if (options2 != null) layout.addView(p2, new LinearLayout.LayoutParams(lp));
        if (options3 != null) layout.addView(p3, new LinearLayout.LayoutParams(lp));
        fill(p1, options1, builder.option1);
        fill(p2, level2(p1.getValue()), builder.option2);
        fill(p3, level3(p1.getValue(), p2.getValue()), builder.option3);
        p1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fill(p2, level2(newVal), 0);
            fill(p3, level3(newVal, 0), 0);
        });
        p2.setOnValueChangedListener((picker, oldVal, newVal) -> fill(p3, level3(p1.getValue(), newVal), 0));
        dialog = new AlertDialog.Builder(builder.context)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (builder.listener != null) {
                        // The view argument is always null here, where the library passes the
                        // clicked view.
                        builder.listener.onOptionsSelect(p1.getValue(), p2.getValue(), p3.getValue(), null);
                    }
                })
                .create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
