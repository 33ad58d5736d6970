/*
 * Has no fields; DataInfoArry lists it and the per-device robot list stores it.
 */
package com.dalritro.blap.module.deviceinfor.bean;

public class DeviceDataInfo {
}
