/* Stand-in for the lljjcoder city picker (com.lljjcoder), not served by any registry reachable here. */
package com.lljjcoder.bean;

import java.util.List;

/**
 * A city with its districts; toString gives its name.
 */
public class CityBean {
    private String name;
    private List<DistrictBean> districtList;

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }

    @Override
    public String toString() {
        return name;
    }
}
