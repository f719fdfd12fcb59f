/* Stand-in for the lljjcoder city picker (com.lljjcoder), not served by any registry reachable here. */
package com.lljjcoder.bean;

import java.util.List;

/**
 * A province with its cities; toString gives its name.
 */
public class ProvinceBean {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String toString() {
        return name;
    }
}
