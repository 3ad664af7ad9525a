// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the request kinds and methods of the thing-model builders, and
// the topic path of a device's method: /<pre>/<productKey>/<deviceName>/<method with '.' as '/'>.
package com.aliyun.alink.linksdk.tmp.connect;

import com.aliyun.alink.linksdk.cmp.api.CommonRequest;

public class CommonRequestBuilder {
    public enum RequestType { NORMAL, MULTIPLE_RESPONSE, RELEATE }

    public enum Method {
        GET, POST, PUT, DELETE;

        public CommonRequest.Method toCRMethod() {
            return CommonRequest.Method.valueOf(name());
        }
    }

    public static String formatPath(String productKey, String deviceName, String pathMethod, String pathPre) {
        return "/" + pathPre + "/" + productKey + "/" + deviceName + "/" + (pathMethod == null ? "" : pathMethod.replace('.', '/'));
    }
}
