package com.aldazo.evtaria.speakerclient.pop;

import android.content.Context;

import androidx.annotation.NonNull;

/** A start-up pop: first checked (answers through ICheck), then shown. */
public interface IPop {
    void checkShow(@NonNull ICheck check);

    void show(Context context);
}
