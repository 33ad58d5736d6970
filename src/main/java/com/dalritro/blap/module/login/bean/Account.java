/*
 * Holds a login name and password; the tests expect storeAccount to save it encrypted and
 * getAccount to give empty strings when the stored text is unusable.
 */
package com.dalritro.blap.module.login.bean;

public class Account {
    private String account;
    private String passWord;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }
}
