/*
 * Component with version "debug" and no md5. Its data root is the debug directory in debug mode
 * and null otherwise, which leaves it without paths or config. equals returns false even for
 * itself.
 */
package com.ximalaya.ting.android.hybridview.component;

import com.ximalaya.ting.android.hybridview.HybridConfig;
import com.ximalaya.ting.android.hybridview.a.ComponentManager;

public class DebugComponent extends Component {
    public DebugComponent(String compId, String url) {
        super(compId, url, null, "debug",0);
    }

    @Override
    protected String getDataRoot() {
        if (HybridConfig.isDebugMode()) {
            return ComponentManager.getInstance().getDebugCompsDir();
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return false;
    }
}
