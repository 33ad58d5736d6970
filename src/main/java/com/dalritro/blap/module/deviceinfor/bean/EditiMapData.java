/*
 * Wraps a list of RegionBitmapBean; the getter returns the same list object it was given, which is
 * null until set, so changes to that list show here.
 */
package com.dalritro.blap.module.deviceinfor.bean;

import com.dalritro.blap.module.laser.bean.RegionBitmapBean;

import java.util.List;

public class EditiMapData {
    private List<RegionBitmapBean> regionBitmapBeanList;

    public List<RegionBitmapBean> getRegionBitmapBeanList() {
        return regionBitmapBeanList;
    }

    public void setRegionBitmapBeanList(List<RegionBitmapBean> regionBitmapBeanList) {
        this.regionBitmapBeanList = regionBitmapBeanList;
    }
}
