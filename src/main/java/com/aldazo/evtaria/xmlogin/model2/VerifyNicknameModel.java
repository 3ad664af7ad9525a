/*
 * Extends BaseModel with error code constant 30 and a nullable recommand string array.
 */
package com.aldazo.evtaria.xmlogin.model2;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.xmlogin.model.base.BaseModel;

public class VerifyNicknameModel extends BaseModel {
    public static final int ERROR_CODE_NAME_EXIST = 30;
    @Nullable
    public String[] recommand;
}
