package com.brileto.www.bean;

/**
 * 登录请求: the password is RSA-encrypted by the caller.
 */
public class LoginBean {
    private String username;
    private String password;

    public LoginBean(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
