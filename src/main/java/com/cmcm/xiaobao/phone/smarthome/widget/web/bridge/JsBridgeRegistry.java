/*
 * Keeps, per host name, the public static three-argument methods of a handler class, found by
 * reflection. The register method scans a class once per host. The dispatch method splits a prompt
 * message into host, port, method name and JSON query, then looks the method up and calls it
 * statically with a JsCallContext. The table is static, so it is shared across the process.
 */
package com.cmcm.xiaobao.phone.smarthome.widget.web.bridge;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class JsBridgeRegistry {
    /**
     * The map goes from host to a second map of method name to Method. Only register fills it.
     */
    private static Map<String, HashMap<String, Method>> handlerTable = new HashMap<>();

    public static void register(String host, Class<? extends JsBridgeHandler> handler) {
        // The first class registered for a host stays. Later calls with that host are ignored,
        // even when they pass a different class.
        if (!handlerTable.containsKey(host)) {
            try {
                HashMap<String, Method> table = scanHandlers(handler);
                handlerTable.put(host, table);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static HashMap<String, Method> scanHandlers(Class handlerClass) throws Exception {
        // Only methods declared in the class itself are seen; inherited methods are not.
        Method[] methods = handlerClass.getDeclaredMethods();
        HashMap<String, Method> table = new HashMap<>();

        for (Method method : methods) {
            // The modifiers must equal exactly public plus static. A method that is also final or
            // synchronized, for example, is skipped.
            if (method.getModifiers() != (Modifier.PUBLIC | Modifier.STATIC)) {
                continue;
            }

            String methodName = method.getName();
            if (methodName == null) {
                continue;
            }

            Class[] parameterTypes = method.getParameterTypes();
            // The parameter types must match exactly, so a method taking a WebView subclass or
            // Object is skipped.
            if (parameterTypes == null
                    || parameterTypes.length != 3
                    || parameterTypes[0] != WebView.class
                    || parameterTypes[1] != JSONObject.class
                    || parameterTypes[2] != JsCallContext.class) {
                continue;
            }

            table.put(methodName, method);
        }

        return table;
    }

    // Handles "JSBridge://host:port/method?{json}" messages
    public static String dispatch(WebView view, String url) {
        // These defaults apply to a message that does not start with "JSBridge". The host stays ""
        // and the content stays "{}".
        String host = "";
        String method = "";
        String content = "{}";
        String port = "";

        if (!TextUtils.isEmpty(url) && url.startsWith("JSBridge")) {
            Uri uri = Uri.parse(url);
            host = uri.getHost();
            content = uri.getQuery();
            // getPort returns -1 when the message has no port, so the port string becomes "-1".
            port = "" + uri.getPort();

            String path = uri.getPath();

            if (!TextUtils.isEmpty(path)) {
                // Every slash is removed, so the path "/a/b" becomes the method name "ab".
                method = path.replace("/", "");
            }
        }

        if (handlerTable.containsKey(host)) {
            HashMap<String, Method> table = handlerTable.get(host);
            if (table != null && table.size() != 0 && table.containsKey(method)) {
                Method m = table.get(method);
                if (m != null) {
                    try {
                        // The receiver is null because the methods are static. Bad JSON, and
                        // exceptions thrown inside the handler (wrapped by invoke), are caught and
                        // printed.
                        m.invoke(null, view, new JSONObject(content), new JsCallContext(view, port));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The method always returns null, so prompt() in the page gets null whatever the handler
        // did.
        return null;
    }
}
