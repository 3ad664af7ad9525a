/*
 * Creates an HttpURLConnection from a string parameter and a timeout.
 */
package app.bundle.api;

import java.net.HttpURLConnection;

/**
 * 工厂模式 用于创建client
 * */
public interface ConnectionFactory {
    HttpURLConnection openConnection(String param, long timeOut);
}
