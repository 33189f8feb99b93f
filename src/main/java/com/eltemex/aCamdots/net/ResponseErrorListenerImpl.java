/*
 * Turns a request error into a short toast. The throwable is logged, mapped to a message by its
 * type, and HTTP errors are mapped further by status code.
 */
package com.eltemex.aCamdots.net;

import android.content.Context;
import android.net.ParseException;

import com.eltemex.aCamdots.R;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.ligo.libcommon.utils.ToastUtil;
import com.ligo.rxerrorhandler.handler.listener.ResponseErrorListener;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        // Logged at warn level under the Catch-Error tag before any toast appears.
        Timber.tag("Catch-Error").w(t);
        //这里不光只能打印错误,还可以根据不同的错误作出不同的逻辑处理
        String msg = context.getString(R.string.nonetwork);
        if (t instanceof UnknownHostException) {
            msg = context.getString(R.string.nonetwork);
        } else if (t instanceof SocketTimeoutException) {
            msg = context.getString(R.string.req_time_out);
        } else if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            msg = convertStatusCode(context, httpException);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException
                || t instanceof JsonIOException) {
            // This branch covers Gson errors, org.json's JSONException and
            // android.net.ParseException, which is the ParseException imported here.
            msg = context.getString(R.string.parse_error);
        }
        ToastUtil.showShortToast(context, msg);
    }

    /**
     * Maps 500, 404, 403 and 307 to local texts. Any other code, for example 401, shows the
     * exception's own HTTP message instead.
     */
    private String convertStatusCode(Context context, HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = context.getString(R.string.server_error);
        } else if (httpException.code() == 404) {
            msg = context.getString(R.string.address_not_exist);
        } else if(httpException.code() == 403){
            msg = context.getString(R.string.reject_by_server);
        } else if(httpException.code() == 307){
            msg = context.getString(R.string.request_redirect);
        }else {
            msg = httpException.message();
        }
        return msg;
    }
}
