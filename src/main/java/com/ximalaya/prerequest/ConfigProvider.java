/*
 * Maps a page's prerequest key to the list of request configs to fire.
 */
package com.ximalaya.prerequest;

import java.util.List;

public interface ConfigProvider {
    List<RequestItemConfig> getItemConfigs(String customKey);
}
