/*
 * Holds the username and password that a login request carries.
 */
package com.eltemex.aCamdots.data.bean.param;

public class LoginParam {
    public String username;
    public String password;
}
