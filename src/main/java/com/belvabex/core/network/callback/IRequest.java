/*
 * Pair of hooks marking the start and end of a request.
 */
package com.belvabex.core.network.callback;

public interface IRequest {

    void onRequstStart();
    void onRequstEnd();
}
