/*
 * Abstract AsyncTask base that takes no input or progress and produces an Integer result.
 */
package com.ximalaya.ting.android.detect;

import android.os.AsyncTask;

abstract class DetectTask extends AsyncTask<Void,Void,Integer> {

    public DetectTask() {
    }
}
