// Stand-in for Aliyun IoT LinkKit (not on Maven Central): a thing-model request carried as a connection-layer CommonRequest.
package com.aliyun.alink.linksdk.tmp.connect.entity.cmp;

import com.aliyun.alink.linksdk.cmp.api.CommonRequest;
import com.aliyun.alink.linksdk.tmp.connect.TmpCommonRequest;

public class CpRequest extends TmpCommonRequest {
    public CpRequest(CommonRequest request) {
        super(request);
    }
}
