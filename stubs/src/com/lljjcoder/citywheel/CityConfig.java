/* Stand-in for the lljjcoder city picker (com.lljjcoder), not served by any registry reachable here;
   written from the app's calls. */
package com.lljjcoder.citywheel;

/**
 * How CityPickerView looks and starts: texts, colours ("#RRGGBB"), sizes (sp), the preset province, city and
 * district names and which wheels wrap around. Made with the Builder; the picker reads the fields.
 */
public class CityConfig {
    /** The wheels shown: the app only shows all three, province, city and district. */
    public enum WheelType {
        PRO_CITY_DIS
    }

    public String title = "选择地区";
    public int titleTextSize = 16;
    public String titleTextColor = "#585858";
    public String titleBackgroundColor = "#E9E9E9";
    public String confirmText = "确定";
    public int confirmTextSize = 14;
    public String confirmTextColor = "#585858";
    public String cancelText = "取消";
    public int cancelTextSize = 14;
    public String cancelTextColor = "#585858";
    public boolean showBackground = true;
    public String province;
    public String city;
    public String district;
    public boolean provinceCyclic = true;
    public boolean cityCyclic = true;
    public boolean districtCyclic = true;

    private CityConfig() {
    }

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
            config.titleTextColor = color;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            config.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            config.confirmTextColor = color;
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
            config.cancelTextColor = color;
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

        /** Accepted for the chain only: the picker always shows the three wheels (PRO_CITY_DIS). */
        public Builder setCityWheelType(WheelType type) {
            return this;
        }

        /** Whether the screen behind the picker is dimmed. */
        public Builder showBackground(boolean show) {
            config.showBackground = show;
            return this;
        }

        /** Accepted for the chain only: the picker's NumberPicker wheels always show three rows. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder province(String name) {
            config.province = name;
            return this;
        }

        public Builder city(String name) {
            config.city = name;
            return this;
        }

        public Builder district(String name) {
            config.district = name;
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

        public CityConfig build() {
            return config;
        }
    }
}
