/*
 * Routes JSBridge URLs from a page to static Java methods. Registration scans a handler class for
 * public static methods taking (WebView, JSONObject, JsBridgeResponder) and stores them under a
 * host name. dispatch parses the URL into host, port, method and JSON query, then invokes the
 * matching method. register must be called for a host before its URLs can be served, and dispatch
 * returns null on every path.
 */
package com.aldazo.evtaria.speakerclient.ui.web.bridge;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 调用H5接口的分发器
 */
public class JsBridgeDispatcher {

    /**
     * Host name to (method name to Method); filled only by register and read by dispatch.
     */
    private static Map<String, HashMap<String, Method>> handlerRegistry;

    static {
        AppMethodBeat.i(114988);
        handlerRegistry = new HashMap<>();
        AppMethodBeat.o(114988);
    }

    /**
     * 注册JsHandler
     */
    public static void register(String host, Class<? extends JsHandler> jsHandlerClass) {
        AppMethodBeat.i(114967);
        // The first registration for a host wins; later calls with the same host are ignored. If
        // scanning throws, nothing is stored and a later call can retry.
        if (!handlerRegistry.containsKey(host)) {
            HashMap<String, Method> jsHandlers = null;
            try {
                jsHandlers = scanHandlers(jsHandlerClass);
                handlerRegistry.put(host, jsHandlers);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(114967);
    }

    /**
     * 遍历jsHandler的所有方法，找出所有公有静态方法并存放在HashMap中
     */
    private static HashMap<String, Method> scanHandlers(Class clazz) throws Exception {
        AppMethodBeat.i(114976);
        HashMap<String, Method> methodMap = new HashMap<>();

        Method[] methodList = clazz.getDeclaredMethods();

        for (Method m : methodList) {
            // The modifiers must equal exactly public plus static, so public static final or
            // synchronized methods are skipped.
            if (m.getModifiers() == (Modifier.PUBLIC | Modifier.STATIC)) {//只支持public static

                String methodName = m.getName();
                if (methodName != null) {
                    Class[] parameterTypes = m.getParameterTypes();
                    if (parameterTypes != null && parameterTypes.length == 3 // 参数长度为3
                            && parameterTypes[0] == WebView.class
                            && parameterTypes[1] == JSONObject.class
                            && parameterTypes[2] == JsBridgeResponder.class)//参数类型是固定的
                    {
                        // Overloads share a name, so only the last matching one seen is kept.
                        methodMap.put(methodName, m);
                    }
                }

            }
        }
        AppMethodBeat.o(114976);
        return methodMap;
    }

    /**
     * 根据调用的URL分发给某一个Handler函数执行
     */
    public static String dispatch(WebView webView, String url) {
        AppMethodBeat.i(114986);
        String strHost = "";
        String strPort = "";
        String strMethod = "";
        String strParam = "{}";
        if (!TextUtils.isEmpty(url) && url.startsWith("JSBridge")) {
            Uri uri = Uri.parse(url);
            strHost = uri.getHost();
            strParam = TextUtils.isEmpty(uri.getQuery()) ? "{}" : uri.getQuery();
            // Uri.getPort gives -1 when the URL has no port, so strPort becomes -1 rather than
            // empty.
            strPort = "" + uri.getPort();
            String path = uri.getPath();
            if (!TextUtils.isEmpty(path)) {
                // Every slash is removed, so a path /a/b selects a method named ab.
                strMethod = path.replace("/", "");
            }
        }

        // 如果没有注册这个jsHandler
        if (!handlerRegistry.containsKey(strHost)) {
            AppMethodBeat.o(114986);
            return null;
        }

        HashMap<String, Method> curMethodRegisted = null;
        curMethodRegisted = handlerRegistry.get(strHost);

        // A host registered with no matching methods is treated like an unknown host.
        if (curMethodRegisted == null || curMethodRegisted.size() == 0) {
            AppMethodBeat.o(114986);
            return null;
        }

        // 调用该host注册的JsHandler中与path同名的方法
        if (curMethodRegisted.containsKey(strMethod)) {
            Method m = curMethodRegisted.get(strMethod);
            if (m != null) {
                try {
                    // A query that is not a JSON object, or an exception from the handler, is
                    // printed and swallowed; the caller still gets null.
                    m.invoke(null, webView, new JSONObject(strParam), new JsBridgeResponder(webView, strPort));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            AppMethodBeat.o(114986);
            return null;
        }
        AppMethodBeat.o(114986);
        return null;
    }
}
