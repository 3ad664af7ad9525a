// Stand-in for Aliyun IoT LinkKit (not on Maven Central): the outcome of registering a connection.
package com.aliyun.alink.linksdk.cmp.manager.connect;

import com.aliyun.alink.linksdk.tools.AError;

public interface IRegisterConnectListener {
    void onSuccess();

    void onFailure(AError error);
}
