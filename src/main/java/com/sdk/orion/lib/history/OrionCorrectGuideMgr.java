/*
 * Shows the correction-guide dialog until a stored guideCorrect preference is set to true. There
 * is one instance per process, created lazily through a holder class. showCorrectGuideView checks
 * an in-memory isGuideShow flag and the preference, then posts the dialog to the handler 1 ms
 * later. Dismissing the dialog stores the preference, drops any pending posts on the handler and
 * clears isGuideShow. The Handler is built with no looper argument, so getInstance must first be
 * called on a thread that has a Looper, and posts run on that thread.
 */
package com.sdk.orion.lib.history;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;

import com.sdk.orion.ui.baselibrary.sharedpref.SimpleSharedPref;
import com.sdk.orion.ui.baselibrary.widget.correctguide.CorrectDialogNew;

public class OrionCorrectGuideMgr {
    private Handler mCorrectHandler;
    private boolean isGuideShow;

    private static class OrionCorrectGuideMgrNested {
        /**
         * The holder class is initialized on the first getInstance call, and the JVM's class
         * initialization ensures only one instance is made.
         */
        private static OrionCorrectGuideMgr instance = new OrionCorrectGuideMgr();
    }

    public static OrionCorrectGuideMgr getInstance() {
        return OrionCorrectGuideMgrNested.instance;
    }

    private OrionCorrectGuideMgr() {
        mCorrectHandler = new Handler();
        isGuideShow = false;
    }

    public boolean needCorrectGuide() {
        // The guide is needed while the stored flag is false. Once it is true,
        // showCorrectGuideView returns at once.
        boolean correct = !SimpleSharedPref.getService().guideCorrect().get();
        return correct;
    }

    public void showCorrectGuideView(final Activity activity){
        // isGuideShow is set before posting, so calls made before the runnable runs do not
        // post another dialog.
        if(isGuideShow || !needCorrectGuide()){
            return;
        }
        isGuideShow = true;
        mCorrectHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the activity is finishing when the post runs, nothing is shown and
                // isGuideShow is reset to false.
                if (!activity.isFinishing()) {
                    Dialog dialog = new CorrectDialogNew(activity, R.style.Orion_sdk_GuideDialogStyle);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    isGuideShow = true;
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Setting the flag to true here makes every later
                                    // showCorrectGuideView call return early, across restarts as
                                    // well.
                                    SimpleSharedPref.getService().guideCorrect().put(true);
                                    // A null token removes every pending callback and message on
                                    // this handler, not just the guide's post.
                                    mCorrectHandler.removeCallbacksAndMessages(null);
                                    isGuideShow = false;
                                }
                            });
                        }
                    });

                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // The back key is consumed. With touch-outside cancel also off,
                            // neither back nor an outside tap closes the dialog.
                            if ((keyCode == KeyEvent.KEYCODE_BACK)) {
                                return true;
                            }
                            return false;
                        }
                    });
                } else {
                    isGuideShow = false;
                }

            }
        },1);
    }

}
