/*
 * Lets a caller supply DMConfigParams and the IConnectSendListener that receives send responses
 * and failures.
 */
package app.token;

import com.aliyun.alink.dm.api.DMConfigParams;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;

public interface ConfigHandler {
    void setConfigParams(DMConfigParams dMConfigParams);

    void setSendListener(IConnectSendListener iConnectSendListener);
}
