// Stand-in for citypicker (com.lljjcoder) citywheel.CityConfig, not served on Maven Central: the picker's look and its
// first choice. Wheel count, line and cyclic settings are accepted and kept, the stand-in's NumberPickers show them as
// far as they can.
package com.lljjcoder.citywheel;

import android.graphics.Color;

public class CityConfig {
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    public String title = "";
    public int titleTextSize = 18;
    public int titleTextColor = Color.BLACK;
    public int titleBackgroundColor = Color.WHITE;
    public String confirmText = "确定";
    public int confirmTextColor = Color.BLACK;
    public int confirmTextSize = 16;
    public String cancelText = "取消";
    public int cancelTextColor = Color.BLACK;
    public int cancelTextSize = 16;
    public WheelType wheelType = WheelType.PRO_CITY_DIS;
    public boolean showBackground = true;
    public String defaultProvince = "";
    public String defaultCity = "";
    public String defaultDistrict = "";
    public boolean provinceCyclic = true;
    public boolean cityCyclic = true;
    public boolean districtCyclic = true;
    public boolean drawLine = true;
    public int lineColor = Color.LTGRAY;
    public int lineHeight = 2;

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleTextSize(int size) {
            config.titleTextSize = size;
            return this;
        }

        public Builder titleTextColor(String color) {
            config.titleTextColor = Color.parseColor(color);
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            config.titleBackgroundColor = Color.parseColor(color);
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = Color.parseColor(color);
            return this;
        }

        public Builder confirmText(String text) {
            config.confirmText = text;
            return this;
        }

        public Builder confirmTextSize(int size) {
            config.confirmTextSize = size;
            return this;
        }

        public Builder cancelTextColor(String color) {
            config.cancelTextColor = Color.parseColor(color);
            return this;
        }

        public Builder cancelText(String text) {
            config.cancelText = text;
            return this;
        }

        public Builder cancelTextSize(int size) {
            config.cancelTextSize = size;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            config.wheelType = type;
            return this;
        }

        /** Dims the screen behind the picker. */
        public Builder showBackground(boolean show) {
            config.showBackground = show;
            return this;
        }

        /** A NumberPicker always shows three. */
        public Builder visibleItemsCount(int count) {
            // The count is dropped, unlike citypicker, where it sets how many rows each wheel
            // shows.
            return this;
        }

        /** First choice. */
        public Builder province(String name) {
            config.defaultProvince = name;
            return this;
        }

        /** First choice. */
        public Builder city(String name) {
            config.defaultCity = name;
            return this;
        }

        /** First choice. */
        public Builder district(String name) {
            config.defaultDistrict = name;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            config.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            config.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            config.districtCyclic = cyclic;
            return this;
        }

        public Builder drawLine(boolean draw) {
            config.drawLine = draw;
            return this;
        }

        public Builder setLineColor(String color) {
            config.lineColor = Color.parseColor(color);
            return this;
        }

        public Builder setLineHeigh(int height) {
            config.lineHeight = height;
            return this;
        }

        /** Hong Kong, Macau and Taiwan (not in the stand-in's small region list). */
        public Builder setShowGAT(boolean show) {
            // The flag is dropped here, while citypicker adds these regions when it is set.
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
