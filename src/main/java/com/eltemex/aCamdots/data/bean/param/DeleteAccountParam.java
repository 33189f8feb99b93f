/*
 * Holds the package name and access token for an account deletion request.
 */
package com.eltemex.aCamdots.data.bean.param;

public class DeleteAccountParam {
    public String packageName;
    public String access_token;
}
