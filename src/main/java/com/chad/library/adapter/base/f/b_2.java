package com.chad.library.adapter.base.f;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;

/**
 * The adapter's item-view inflate as the inflate aspect wraps it: a_2 replays it with the arguments it
 * captured.
 */
final class b_2 {
    private b_2() {
    }

    static View a(LayoutInflater inflater, int layoutResId, ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(layoutResId, parent, attachToRoot);
    }
}
