package com.weltavan.niumowang.app.widgets.multiTypeRecycleView;

/**
 * One row of a multi-type list: its view type and the data its holder binds.
 */
public class BaseTypeData<T> {

    public int type;
    public T data;

    public BaseTypeData(int type, T data) {
        this.type = type;
        this.data = data;
    }

    public int getDataType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
