package com.privezo.bsh.entity.reqbean;

/**
 * Body that ticks or unticks cart items.
 */
public class ReqCheckStatue {
    private String[] ids;
    private boolean selected;

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
