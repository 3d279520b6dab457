/* Stand-in for the RongCloud IM client library (see io.rong.imkit.RongIM): the callback types. */
package io.rong.imlib;

public class RongIMClient {

    public enum ErrorCode {
        TOKEN_INCORRECT
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T result);

        public abstract void onError(ErrorCode errorCode);
    }
}
