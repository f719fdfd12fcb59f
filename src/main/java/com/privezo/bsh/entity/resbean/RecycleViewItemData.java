package com.privezo.bsh.entity.resbean;

/**
 * One row of a list with several kinds of rows: its data and its kind.
 */
public class RecycleViewItemData {
    private Object data;
    private int dataType;

    public RecycleViewItemData(Object data, int dataType) {
        this.data = data;
        this.dataType = dataType;
    }

    public Object getData() {
        return data;
    }

    public int getDataType() {
        return dataType;
    }
}
