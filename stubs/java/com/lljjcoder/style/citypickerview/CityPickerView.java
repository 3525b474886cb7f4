// Stand-in for citypicker (com.lljjcoder) style.citypickerview.CityPickerView, not served on Maven Central: a dialog
// with linked province / city / district lists (NumberPickers) over a small region list shipped here; confirming
// hands the chosen beans to the listener.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPickerView {
    /** Region codes (GB/T 2260) and names: xx0000 a province, xxxx00 a city, else a district. */
    private static final String REGIONS = "110000 北京市 110100 北京市 110101 东城区 110102 西城区 110105 朝阳区 110108 海淀区 "
            + "310000 上海市 310100 上海市 310101 黄浦区 310104 徐汇区 310115 浦东新区 "
            + "330000 浙江省 330100 杭州市 330102 上城区 330106 西湖区 330200 宁波市 330203 海曙区 "
            + "440000 广东省 440100 广州市 440104 越秀区 440106 天河区 440300 深圳市 440304 福田区 440305 南山区";

    private final Map<ProvinceBean, Map<CityBean, List<DistrictBean>>> mRegions = new LinkedHashMap<>();
    private Context mContext;
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;

    public void init(Context context) {
        mContext = context;
        mRegions.clear();
        // The tree is built only from the short list above, unlike citypicker, which reads its
        // full region data bundled with the library.
        String[] parts = REGIONS.split(" ");
        Map<CityBean, List<DistrictBean>> cities = null;
        List<DistrictBean> districts = null;
        for (int i = 0; i + 1 < parts.length; i += 2) {
            String code = parts[i];
            if (code.endsWith("0000")) {
                cities = new LinkedHashMap<>();
                mRegions.put(new ProvinceBean(code, parts[i + 1]), cities);
            } else if (code.endsWith("00")) {
                districts = new ArrayList<>();
                cities.put(new CityBean(code, parts[i + 1]), districts);
            } else {
                districts.add(new DistrictBean(code, parts[i + 1]));
            }
        }
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        // A centred Dialog, whereas citypicker shows its picker in a PopupWindow at the bottom of
        // the screen.
        final Dialog dialog = new Dialog(mContext);
        if (!mConfig.showBackground && dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0f);
        }
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(mContext);
        bar.setBackgroundColor(mConfig.titleBackgroundColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text(mConfig.cancelText, mConfig.cancelTextColor, mConfig.cancelTextSize);
        TextView title = text(mConfig.title, mConfig.titleTextColor, mConfig.titleTextSize);
        title.setGravity(Gravity.CENTER);
        TextView confirm = text(mConfig.confirmText, mConfig.confirmTextColor, mConfig.confirmTextSize);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        if (mConfig.drawLine) {
            View line = new View(mContext);
            line.setBackgroundColor(mConfig.lineColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mConfig.lineHeight));
        }
        int levels = mConfig.wheelType.ordinal() + 1;
        final NumberPicker[] wheels = new NumberPicker[3];
        final List<ProvinceBean> provinces = new ArrayList<>(mRegions.keySet());
        final List<List<?>> shown = new ArrayList<>();
        LinearLayout row = new LinearLayout(mContext);
        boolean[] cyclic = {mConfig.provinceCyclic, mConfig.cityCyclic, mConfig.districtCyclic};
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(mContext);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setWrapSelectorWheel(cyclic[i]);
            shown.add(new ArrayList<>());
            if (i < levels) {
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        final Runnable[] refill = new Runnable[2];
        refill[1] = new Runnable() {
            @Override
            public void run() {
                ProvinceBean p = provinces.get(wheels[0].getValue());
                List<CityBean> cities = new ArrayList<>(mRegions.get(p).keySet());
                CityBean c = cities.get(Math.min(wheels[1].getValue(), cities.size() - 1));
                fill(wheels[2], shown.get(2), mRegions.get(p).get(c), mConfig.defaultDistrict);
            }
        };
        refill[0] = new Runnable() {
            @Override
            public void run() {
                ProvinceBean p = provinces.get(wheels[0].getValue());
                fill(wheels[1], shown.get(1), new ArrayList<>(mRegions.get(p).keySet()), mConfig.defaultCity);
                refill[1].run();
            }
        };
        fill(wheels[0], shown.get(0), provinces, mConfig.defaultProvince);
        refill[0].run();
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill[0].run();
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill[1].run();
            }
        });
        root.addView(row);
        dialog.setContentView(root);
        // Cancel only closes the dialog; citypicker also calls the listener's onCancel.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onSelected((ProvinceBean) shown.get(0).get(wheels[0].getValue()),
                            (CityBean) shown.get(1).get(wheels[1].getValue()),
                            (DistrictBean) shown.get(2).get(wheels[2].getValue()));
                }
            }
        });
        dialog.show();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void fill(NumberPicker wheel, List shown, List<?> items, String preferred) {
        shown.clear();
        shown.addAll(items);
        String[] names = new String[items.size()];
        int start = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
            if (names[i].equals(preferred)) {
                start = i;
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(start);
    }

    private TextView text(String text, int color, int sizeSp) {
        TextView view = new TextView(mContext);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(sizeSp);
        view.setPadding(30, 24, 30, 24);
        return view;
    }
}
