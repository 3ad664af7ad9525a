// Stand-in for Aliyun IoT LinkKit (not on Maven Central) under the package name the code imports: its helper
// that writes an object's public fields as text (JSON, with fastjson).
package shared.base.core.common.util;

import com.alibaba.fastjson.JSON;

public final class ObjectFormatter {
    private ObjectFormatter() {
    }

    public static String format(Object object) {
        return JSON.toJSONString(object);
    }
}
