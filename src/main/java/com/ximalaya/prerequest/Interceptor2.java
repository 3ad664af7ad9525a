/*
 * One step of a request chain: it takes the chain and returns a response.
 */
package com.ximalaya.prerequest;

public interface Interceptor2 {
    PreResponse intercept(RequestChain chain);
}
