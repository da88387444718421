/*
 * Loads the region JSON into three parallel lists indexed by province, then city, then area, and
 * binds three NumberPickers to them in a dialog at the bottom of the screen. Picker values are
 * list indices, so provinces.get(p), cities.get(p).get(c) and areas.get(p).get(c) line up only
 * because loadRegions adds to all three lists together. Changing the province reloads the city and
 * area choices, and changing the city reloads the areas. Each createDialog call reloads and
 * rebuilds the lists.
 */
package com.example.yuwentianxia.custemview;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.yuwentianxia.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级选择弹窗（收货地址用），地区数据在 res/raw/region_data.json。
 * 点"确定"把 {省, 市, 区} 交给 ChooseCityInterface.sure。
 */
public class ChooseCityUtil {

    /** 省名 */
    private final List<String> provinces = new ArrayList<>();
    /** 每个省的市名 */
    private final List<List<String>> cities = new ArrayList<>();
    /** 每个省每个市的区名 */
    private final List<List<List<String>>> areas = new ArrayList<>();

    /**
     * Held as fields so the change listeners and the confirm button work on the pickers of the
     * dialog opened most recently.
     */
    private NumberPicker provincePicker;
    private NumberPicker cityPicker;
    private NumberPicker areaPicker;

    /**
     * @param context      所在页面
     * @param oldCityArray 打开时选中的 {省, 市, 区}，找不到的项选第一个
     * @param showArea     是否显示区这一列；不显示时回调里的区为 ""
     * @param cityInterface 选好后的回调
     */
    public void createDialog(Activity context, String[] oldCityArray, final boolean showArea, final ChooseCityInterface cityInterface) {
        loadRegions(context);
        // If the JSON could not be read, or no province had any city, no dialog appears and the
        // callback is never called.
        if (provinces.isEmpty()) {
            return;
        }
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_choose_city);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        provincePicker = dialog.findViewById(R.id.np_province);
        cityPicker = dialog.findViewById(R.id.np_city);
        areaPicker = dialog.findViewById(R.id.np_area);
        // The area column is hidden, not skipped, so it is still filled and kept in step with the
        // city column.
        areaPicker.setVisibility(showArea ? View.VISIBLE : View.GONE);
        provincePicker.setWrapSelectorWheel(false);

        // A missing array or a short array gives null for that entry, which indexOf will not find.
        String oldProvince = oldCityArray != null && oldCityArray.length > 0 ? oldCityArray[0] : null;
        String oldCity = oldCityArray != null && oldCityArray.length > 1 ? oldCityArray[1] : null;
        String oldArea = oldCityArray != null && oldCityArray.length > 2 ? oldCityArray[2] : null;

        // indexOf returns -1 for an unknown or null name, and Math.max turns that into 0. An old
        // province that is not in the data opens on the first province and its first city.
        int provinceIndex = Math.max(0, provinces.indexOf(oldProvince));
        setValues(provincePicker, provinces, provinceIndex);
        // The old city is looked up only within the chosen province; if it is not there, the first
        // city is selected.
        int cityIndex = Math.max(0, cities.get(provinceIndex).indexOf(oldCity));
        setValues(cityPicker, cities.get(provinceIndex), cityIndex);
        List<String> areaList = areas.get(provinceIndex).get(cityIndex);
        setValues(areaPicker, areaList, Math.max(0, areaList.indexOf(oldArea)));

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // 换省后市、区都回到第一个
                setValues(cityPicker, cities.get(newVal), 0);
                // get(0) cannot run past the end because loadRegions keeps only provinces that
                // have at least one city.
                setValues(areaPicker, areas.get(newVal).get(0), 0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Reads the province picker's current value so the areas come from the same
                // province as the city list being shown.
                setValues(areaPicker, areas.get(provincePicker.getValue()).get(newVal), 0);
            }
        });

        TextView cancel = dialog.findViewById(R.id.tv_choose_city_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView sure = dialog.findViewById(R.id.tv_choose_city_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These are indices into the lists, not names.
                int p = provincePicker.getValue();
                int c = cityPicker.getValue();
                String[] result = new String[3];
                result[0] = provinces.get(p);
                result[1] = cities.get(p).get(c);
                List<String> areaNames = areas.get(p).get(c);
                // An empty area list shows one blank entry, so value 0 has no name behind it; this
                // check returns "" in that case, just as it does when the area column is hidden.
                result[2] = showArea && !areaNames.isEmpty() ? areaNames.get(areaPicker.getValue()) : "";
                dialog.dismiss();
                if (cityInterface != null) {
                    cityInterface.sure(result);
                }
            }
        });
        dialog.show();
    }

    /**
     * 换一组可选项。先清掉旧的 displayedValues，否则新数组比旧的长时 NumberPicker 会抛异常。
     */
    private static void setValues(NumberPicker picker, List<String> values, int selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // For an empty list the maximum stays 0, so the picker keeps a single slot, which the next
        // line fills with a blank string.
        picker.setMaxValue(Math.max(0, values.size() - 1));
        picker.setDisplayedValues(values.isEmpty() ? new String[]{""} : values.toArray(new String[0]));
        // The selection is clipped to the last index; for example, selected 5 on a 3-item list
        // picks index 2.
        picker.setValue(Math.min(selected, picker.getMaxValue()));
    }

    private void loadRegions(Activity context) {
        // Clearing first stops repeated loads from appending duplicate entries to the parallel
        // lists.
        provinces.clear();
        cities.clear();
        areas.clear();
        // try-with-resources closes the raw resource stream even when reading or parsing fails.
        try (InputStream in = context.getResources().openRawResource(R.raw.region_data)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies the whole resource into memory, 4096 bytes at a time, before the text is
            // decoded as UTF-8.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Expected shape: an array of provinces, each with "name" and a "city" array whose
            // entries have "name" and an "area" array of strings. A missing key throws and stops
            // loading.
            JSONArray provinceArray = new JSONArray(out.toString("UTF-8"));
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject province = provinceArray.getJSONObject(i);
                JSONArray cityArray = province.getJSONArray("city");
                List<String> cityNames = new ArrayList<>();
                List<List<String>> cityAreas = new ArrayList<>();
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject city = cityArray.getJSONObject(j);
                    cityNames.add(city.getString("name"));
                    JSONArray areaArray = city.getJSONArray("area");
                    List<String> areaNames = new ArrayList<>();
                    for (int k = 0; k < areaArray.length(); k++) {
                        areaNames.add(areaArray.getString(k));
                    }
                    cityAreas.add(areaNames);
                }
                // Provinces without cities are dropped, so every kept province has a city at index
                // 0; cities with no areas are kept with an empty list.
                if (!cityNames.isEmpty()) {
                    provinces.add(province.getString("name"));
                    cities.add(cityNames);
                    areas.add(cityAreas);
                }
            }
        } catch (Exception e) {
            // Errors are only logged. Provinces added before the failure stay in the lists, so a
            // partly loaded list can still open the dialog.
            Log.e("XLL", "ChooseCityUtil loadRegions: " + e);
        }
    }
}
