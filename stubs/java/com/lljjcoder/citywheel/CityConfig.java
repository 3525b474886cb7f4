// Stand-in for citypicker (com.lljjcoder) citywheel.CityConfig, not served on Maven Central: the picker's look and its
// first choice. Builder setters under their obfuscated names (see each); wheel count, line and cyclic settings are
// accepted and kept, the stand-in's NumberPickers show them as far as they can.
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
    public boolean drawLineCenter = true;
    public int lineColor = Color.LTGRAY;
    public int lineHeight = 2;

    public static class Builder {
        private final CityConfig config = new CityConfig();

        /** title */
        public Builder d(String title) {
            config.title = title;
            return this;
        }

        /** titleTextSize */
        public Builder b(int size) {
            config.titleTextSize = size;
            return this;
        }

        /** titleTextColor */
        public Builder c(String color) {
            config.titleTextColor = Color.parseColor(color);
            return this;
        }

        /** titleBackgroundColor */
        public Builder b(String color) {
            config.titleBackgroundColor = Color.parseColor(color);
            return this;
        }

        /** confirTextColor */
        public Builder f(String color) {
            config.confirmTextColor = Color.parseColor(color);
            return this;
        }

        /** confirmText */
        public Builder e(String text) {
            config.confirmText = text;
            return this;
        }

        /** confirmTextSize */
        public Builder c(int size) {
            config.confirmTextSize = size;
            return this;
        }

        /** cancelTextColor */
        public Builder g(String color) {
            config.cancelTextColor = Color.parseColor(color);
            return this;
        }

        /** cancelText */
        public Builder h(String text) {
            config.cancelText = text;
            return this;
        }

        /** cancelTextSize */
        public Builder d(int size) {
            config.cancelTextSize = size;
            return this;
        }

        /** setCityWheelType */
        public Builder a(WheelType type) {
            config.wheelType = type;
            return this;
        }

        /** showBackground: dims the screen behind the picker */
        public Builder f(boolean show) {
            config.showBackground = show;
            return this;
        }

        /** visibleItemsCount (a NumberPicker always shows three) */
        public Builder e(int count) {
            return this;
        }

        /** province: first choice */
        public Builder i(String name) {
            config.defaultProvince = name;
            return this;
        }

        /** city: first choice */
        public Builder j(String name) {
            config.defaultCity = name;
            return this;
        }

        /** district: first choice */
        public Builder k(String name) {
            config.defaultDistrict = name;
            return this;
        }

        /** provinceCyclic */
        public Builder c(boolean cyclic) {
            config.provinceCyclic = cyclic;
            return this;
        }

        /** cityCyclic */
        public Builder d(boolean cyclic) {
            config.cityCyclic = cyclic;
            return this;
        }

        /** districtCyclic */
        public Builder e(boolean cyclic) {
            config.districtCyclic = cyclic;
            return this;
        }

        /** drawLineCenter */
        public Builder b(boolean draw) {
            config.drawLineCenter = draw;
            return this;
        }

        /** setLineColor */
        public Builder a(String color) {
            config.lineColor = Color.parseColor(color);
            return this;
        }

        /** setLineHeigh */
        public Builder a(int height) {
            config.lineHeight = height;
            return this;
        }

        /** setShowGAT: Hong Kong, Macau and Taiwan (not in the stand-in's small region list) */
        public Builder a(boolean show) {
            return this;
        }

        /** build */
        public CityConfig a() {
            return config;
        }
    }
}
