/*
 * Result callback for an API request: onSuccess delivers a DataResponse and onFail an error
 * message.
 */
package app.network;

import com.xiaozhou.gremorelib.fk.bean.DataResponse;

public interface ApiCallback {
    void onSuccess(DataResponse response);

    void onFail(String errorMessage);
}
