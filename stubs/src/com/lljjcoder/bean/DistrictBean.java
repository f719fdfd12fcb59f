/* Stand-in for the lljjcoder city picker (com.lljjcoder), not served by any registry reachable here. */
package com.lljjcoder.bean;

/**
 * A district of a city; toString gives its name.
 */
public class DistrictBean {
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
