package app.token;

import com.alibaba.fastjson.TypeReference;
import com.aliyun.alink.dm.api.DeviceInfo;
import com.aliyun.alink.dm.model.RequestModel;

// Keeps the generic type RequestModel<DeviceInfo> for fastjson parsing.
class RequestTypeReference extends TypeReference<RequestModel<DeviceInfo>> {


    final DeviceBiz owner;

    /**
     * Parsing uses the declared RequestModel<DeviceInfo> argument; the constructor only stores the
     * owning DeviceBiz.
     */
    RequestTypeReference(DeviceBiz owner) {
        this.owner = owner;
    }
}
