package com.zalrovo;

/**
 * HTTP methods a request can use; POST, PUT, PATCH and DELETE may carry a body.
 */
public enum RequestMethod {
    GET("GET"), POST("POST"), PUT("PUT"), MOVE("MOVE"), COPY("COPY"), DELETE("DELETE"), HEAD("HEAD"),
    PATCH("PATCH"), OPTIONS("OPTIONS"), TRACE("TRACE"), CONNECT("CONNECT");

    private final String value;

    RequestMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public boolean allowRequestBody() {
        return this == POST || this == PUT || this == PATCH || this == DELETE;
    }

    @Override
    public String toString() {
        return value;
    }
}
