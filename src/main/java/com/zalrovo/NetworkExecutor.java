/*
 * Turns a BasicRequest into an open Network for reading its response.
 */
package com.zalrovo;

public interface NetworkExecutor {

    Network execute(BasicRequest<?> request) throws Exception;

}
