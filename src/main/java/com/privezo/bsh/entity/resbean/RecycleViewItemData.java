package com.privezo.bsh.entity.resbean;

/**
 * One row of a list with several kinds of rows: its data and its kind.
 */
public class RecycleViewItemData {
    private Object t;
    private int dataType;

    public RecycleViewItemData(Object t, int dataType) {
        this.t = t;
        this.dataType = dataType;
    }

    public Object getT() {
        return t;
    }

    public int getDataType() {
        return dataType;
    }
}
