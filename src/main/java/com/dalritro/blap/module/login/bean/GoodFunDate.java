/*
 * Has no fields; FunctionArry lists it and the per-device function list stores it.
 */
package com.dalritro.blap.module.login.bean;

public class GoodFunDate {
}
