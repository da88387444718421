/*
 * Stands in for the CityPicker library (com.zaaach.citypicker), which no registry here serves.
 * A small replacement written from the app's call sites.
 */
package com.zaaach.citypicker;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * The full-screen picker (views built in code): a title bar with 取消, a search box, the located
 * city, and the cities of CityData under their province names. Tapping a city reports it with its
 * position in the shown list and closes the dialog; tapping the located city reports it (position
 * 0) or, when none is known, asks the listener to locate. The search box filters by city or
 * province name, or by code.
 */
public class CityPickerDialogFragment extends DialogFragment {
    private LocatedCity locatedCity;
    private boolean enableAnimation;
    private OnPickListener listener;

    /**
     * Only the short hard-coded CityData list is offered; the CityPicker library lists its cities
     * from its own full database and adds a section of hot cities.
     */
    private final List<City> allCities = CityData.cities();
    /** Rows shown: a String is a province header, a City is a city. */
    private final List<Object> rows = new ArrayList<>();
    private final List<City> shownCities = new ArrayList<>();
    private RowAdapter adapter;

    void setup(LocatedCity locatedCity, boolean enableAnimation, OnPickListener listener) {
        this.locatedCity = locatedCity;
        this.enableAnimation = enableAnimation;
        this.listener = listener;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (enableAnimation) {
                window.setWindowAnimations(android.R.style.Animation_InputMethod);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(getContext());
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setPadding(dp(12), dp(8), dp(12), dp(8));
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setPadding(dp(4), dp(4), dp(12), dp(4));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        TextView title = new TextView(getContext());
        title.setText("选择城市");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        titleBar.addView(cancel);
        titleBar.addView(title);
        root.addView(titleBar);

        final EditText search = new EditText(getContext());
        search.setHint("输入城市名查询");
        search.setSingleLine(true);
        search.setTextSize(14);
        LinearLayout.LayoutParams searchLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        searchLp.leftMargin = dp(12);
        searchLp.rightMargin = dp(12);
        root.addView(search, searchLp);

        TextView located = new TextView(getContext());
        String locatedName = locatedCity == null ? null : locatedCity.getName();
        located.setText("当前定位：" + (TextUtils.isEmpty(locatedName) ? "未定位，点击定位" : locatedName));
        located.setTextSize(15);
        located.setPadding(dp(16), dp(12), dp(16), dp(12));
        // The located row's text is set only here, from the city given to setup; in the library a
        // later locateComplete call can update it after onLocate.
        located.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                if (locatedCity == null || TextUtils.isEmpty(locatedCity.getName())) {
                    listener.onLocate();
                } else {
                    listener.onPick(0, locatedCity);
                    dismissAllowingStateLoss();
                }
            }
        });
        root.addView(located);

        // No letter index bar is drawn beside the list, unlike the library's picker.
        ListView list = new ListView(getContext());
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = rows.get(position);
                if (row instanceof City) {
                    if (listener != null) {
                        listener.onPick(shownCities.indexOf(row), (City) row);
                    }
                    dismissAllowingStateLoss();
                }
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString().trim());
            }
        });
        filter("");
        return root;
    }

    /**
     * Matching is a plain substring of the city or province name, or a prefix of the code, so 苏州
     * is found by 苏, by 江苏 or by 3205; the library searches its own city database instead.
     */
    private void filter(String query) {
        rows.clear();
        shownCities.clear();
        String lastProvince = null;
        for (City city : allCities) {
            if (!query.isEmpty() && !city.getName().contains(query)
                    && !city.getProvince().contains(query) && !city.getCode().startsWith(query)) {
                continue;
            }
            if (!city.getProvince().equals(lastProvince)) {
                lastProvince = city.getProvince();
                rows.add(lastProvince);
            }
            rows.add(city);
            shownCities.add(city);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof City ? 1 : 0;
        }

        @Override
        public boolean isEnabled(int position) {
            return rows.get(position) instanceof City;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            Object row = rows.get(position);
            if (row instanceof City) {
                view.setText(((City) row).getName());
                view.setTextSize(15);
                view.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                view.setBackgroundColor(Color.WHITE);
                view.setPadding(dp(24), dp(12), dp(16), dp(12));
            } else {
                view.setText((String) row);
                view.setTextSize(13);
                view.setTextColor(Color.rgb(0x99, 0x99, 0x99));
                view.setBackgroundColor(Color.rgb(0xF4, 0xF4, 0xF4));
                view.setPadding(dp(16), dp(6), dp(16), dp(6));
            }
            return view;
        }
    }
}
