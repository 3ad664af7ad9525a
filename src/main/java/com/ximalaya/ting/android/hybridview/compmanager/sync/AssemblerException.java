/*
 * Checked exception that carries one AssembleError code, so a caller can read the numeric code and
 * its table message apart from any detail message given to the constructor.
 */
package com.ximalaya.ting.android.hybridview.compmanager.sync;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AssemblerException extends Exception {
    /** 错误码，参见AssembleError的定义 */
    @AssembleError.Error
    private int assembleError;

    public AssemblerException(@AssembleError.Error int error) {
        super();
        assembleError = error;
    }

    public AssemblerException(@AssembleError.Error int error, String message) {
        super(message);
        assembleError = error;
    }

    public int getErrorCode() {
        return assembleError;
    }

    /**
     * The text comes from the AssembleError lookup, not from getMessage(); an unlisted code yields
     * the default unknown-error message.
     */
    public String getErrorMsg() {
        AppMethodBeat.i(37275);
        String errMsg = AssembleError.getErrorMessage(assembleError);
        AppMethodBeat.o(37275);
        return errMsg;
    }
}
