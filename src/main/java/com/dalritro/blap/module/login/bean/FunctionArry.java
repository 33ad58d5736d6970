/*
 * Wraps a GoodFunDate list; the getter returns the same list object, null until set.
 */
package com.dalritro.blap.module.login.bean;

import java.util.List;

public class FunctionArry {
    private List<GoodFunDate> goodFunDateList;

    public List<GoodFunDate> getGoodFunDateList() {
        return goodFunDateList;
    }

    public void setGoodFunDateList(List<GoodFunDate> goodFunDateList) {
        this.goodFunDateList = goodFunDateList;
    }
}
