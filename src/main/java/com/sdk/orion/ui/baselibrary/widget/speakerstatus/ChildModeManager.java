/*
 * Wraps the OrionClient child-mode query and update calls behind one lazily created instance. Both
 * getChildMode and setChildMode send their request through OrionClient.getInstance(). When a
 * non-null ChildModeBean comes back, each tells the caller whether child mode is on. onFailed does
 * nothing, so on failure the caller's callback is not invoked.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ChildModeManager {

    public interface ChildModeCallback {
        void onSucceed(boolean open);
    }

    /**
     * The holder idiom builds the instance when ProviderHolder is first loaded, which happens on
     * the first call here.
     */
    public static ChildModeManager getInstance() {
        AppMethodBeat.i(106013);
        ChildModeManager instance = ProviderHolder.M_INSTANCE;
        AppMethodBeat.o(106013);
        return instance;
    }

    public void getChildMode(final ChildModeCallback callback) {
        AppMethodBeat.i(106016);
        OrionClient.getInstance().getChildModeXY(new JsonXYCallback<ChildModeBean>() {
            @Override
            public void onSucceed(ChildModeBean response) {
                AppMethodBeat.i(105985);
                if (response == null) {
                    // The AppMethodBeat exit call runs before this early return so the entry call
                    // above is always matched.
                    AppMethodBeat.o(105985);
                    return;
                }
                ChildModeCallback childModeCallback = callback;
                if (childModeCallback != null) {
                    // A child mode of 1 gives true, and 0 or any other value gives false.
                    childModeCallback.onSucceed(response.getChildMode() == 1);
                }
                AppMethodBeat.o(105985);
            }


            @Override
            public void onFailed(int errorId, String errorMsg) {

            }
        });
        AppMethodBeat.o(106016);
    }

    /**
     * speakerTurnOn goes to setChildModeXY unchanged. The callback receives the child mode from
     * the reply, not the requested value.
     */
    public void setChildMode(int speakerTurnOn, final ChildModeCallback callback) {
        AppMethodBeat.i(106018);
        OrionClient.getInstance().setChildModeXY(speakerTurnOn, new JsonXYCallback<ChildModeBean>() {
            @Override
            public void onSucceed(ChildModeBean response) {
                AppMethodBeat.i(105996);
                if (response == null) {
                    AppMethodBeat.o(105996);
                    return;
                }

                ChildModeCallback childModeCallback = callback;
                if (childModeCallback != null) {
                    childModeCallback.onSucceed(response.getChildMode() == 1);
                }
                AppMethodBeat.o(105996);
            }

            @Override
            public void onFailed(int errorId, String errorMsg) {

            }
        });
        AppMethodBeat.o(106018);
    }

    private ChildModeManager() {
    }

    private static class ProviderHolder{
        private final static ChildModeManager M_INSTANCE;

        static {
            AppMethodBeat.i(106008);
            M_INSTANCE = new ChildModeManager();
            AppMethodBeat.o(106008);
        }
    }
}
