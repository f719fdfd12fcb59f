/* Stand-in for the lljjcoder city picker (com.lljjcoder), not served by any registry reachable here;
   written from the app's calls. */
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A bottom dialog with linked province, city and district wheels read from com/lljjcoder/cities.json, preset to
 * the configured names. Its confirm button reports the shown choice; its cancel button or back reports a cancel.
 */
public class CityPickerView {
    private Context context;
    private List<ProvinceBean> provinces;
    private CityConfig config;
    private OnCityItemClickListener listener;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker districtWheel;

    /** Keeps the context the dialog is shown in (an activity) and reads the area data. */
    public void init(Context context) {
        this.context = context;
        try (Reader reader = new InputStreamReader(
                getClass().getResourceAsStream("/com/lljjcoder/cities.json"), StandardCharsets.UTF_8)) {
            provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
            }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        TextView cancel = label(config.cancelText, config.cancelTextColor, config.cancelTextSize, pad);
        TextView title = label(config.title, config.titleTextColor, config.titleTextSize, pad);
        title.setGravity(Gravity.CENTER);
        TextView confirm = label(config.confirmText, config.confirmTextColor, config.confirmTextSize, pad);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);

        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = addWheel(wheels);
        cityWheel = addWheel(wheels);
        districtWheel = addWheel(wheels);
        fill(provinceWheel, provinces, config.province, config.provinceCyclic);
        fillCities(config.city, config.district);
        provinceWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> fillCities(null, null));
        cityWheel.setOnValueChangedListener((wheel, oldValue, newValue) ->
                fill(districtWheel, shownCity().getDistrictList(), null, config.districtCyclic));

        cancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> listener.onCancel());
        confirm.setOnClickListener(v -> {
            ProvinceBean province = provinces.get(provinceWheel.getValue());
            CityBean city = shownCity();
            DistrictBean district = city.getDistrictList().get(districtWheel.getValue());
            dialog.dismiss();
            listener.onSelected(province, city, district);
        });

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!config.showBackground) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private TextView label(String text, String color, int size, int pad) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.parseColor(color));
        label.setTextSize(size);
        label.setPadding(pad, pad, pad, pad);
        return label;
    }

    private NumberPicker addWheel(LinearLayout wheels) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private CityBean shownCity() {
        return provinces.get(provinceWheel.getValue()).getCityList().get(cityWheel.getValue());
    }

    /** Fills the city and district wheels for the shown province, on the given names or else the first. */
    private void fillCities(String city, String district) {
        fill(cityWheel, provinces.get(provinceWheel.getValue()).getCityList(), city, config.cityCyclic);
        fill(districtWheel, shownCity().getDistrictList(), district, config.districtCyclic);
    }

    /** Shows the items' names (toString) on the wheel and selects the one named preset, else the first. */
    private void fill(NumberPicker wheel, List<?> items, String preset, boolean cyclic) {
        String[] names = new String[items.size()];
        int selected = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
            if (names[i].equals(preset)) selected = i;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(cyclic);
    }
}
