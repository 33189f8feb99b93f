package com.eltemex.aCamdots.data.bean;

/**
 * The {ret, message} envelope of every server reply. ret 0 is success (codes in net.ResultCode);
 * -1 is set locally when the request itself failed.
 */
public class BasePageBean {
    public int ret;
    public String message;
}
