/*
 * Carries a token with old, new and confirmation passwords as public strings. Nothing here checks
 * that the new and confirmation values match.
 */
package com.brileto.www.bean;

public class ChangePwdBean {

    public String token;
    public String oldPassword;
    public String newPassword;
    public String confirmPassword;

    public ChangePwdBean(String token, String oldPassword, String newPassword, String confirmPassword) {
        this.token = token;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }
}
