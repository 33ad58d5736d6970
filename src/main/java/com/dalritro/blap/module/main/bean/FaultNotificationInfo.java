/*
 * Has no fields; the tests expect YouRenPreferences to store one per device id and to return null
 * when none is saved.
 */
package com.dalritro.blap.module.main.bean;

public class FaultNotificationInfo {
}
