/*
 * Has no fields; EditiMapData lists it and YouRenPreferences stores lists of it per device.
 */
package com.dalritro.blap.module.laser.bean;

public class RegionBitmapBean {
}
