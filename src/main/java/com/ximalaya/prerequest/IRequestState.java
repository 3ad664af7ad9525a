package com.ximalaya.prerequest;

/** State of a pre-request: 1 pending, 2 error, 3 success. */
public @interface IRequestState {
}
