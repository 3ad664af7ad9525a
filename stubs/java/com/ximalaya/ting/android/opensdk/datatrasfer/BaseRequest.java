/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.datatrasfer;

/** Holds the parser type of a request: turns the response body into the caller's model. */
public class BaseRequest {
    public interface IRequestCallBack<T> {
        T success(String content) throws Exception;
    }
}
