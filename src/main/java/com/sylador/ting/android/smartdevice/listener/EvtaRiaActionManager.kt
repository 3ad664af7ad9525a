/*
 * Holds a process-wide set of EvtaRiaActionListener implementations and exposes static entry
 * points that mirror the listener interface. Listeners must be registered before any entry point
 * is called. On an empty set, each entry point only shows a toast and returns; otherwise it calls
 * the matching listener method on each member. Register and unregister take nullable listeners and
 * treat null as a no-op.
 */
package com.sylador.ting.android.smartdevice.listener

import android.app.Activity

import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager
import com.sylador.ting.android.smartdevice.bleconnect.newguide.GuideVipActivity
import com.sdk.orion.bean.BeginnerInitBean
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

import java.util.concurrent.CopyOnWriteArraySet

import kotlin.jvm.JvmStatic

/**
 * Forwards each call to all registered EvtaRiaActionListener instances. The set ignores duplicates,
 * and iteration uses a snapshot, so listeners can unregister while a call is being dispatched.
 */
object EvtaRiaActionManager {

    /**
     * CopyOnWriteArraySet keeps insertion order, so listeners run in the order they were first
     * registered. Re-registering a listener keeps its place, and each add or remove copies the
     * backing array.
     */
    private var mEvtaRiaActionListener = CopyOnWriteArraySet<EvtaRiaActionListener>()

    fun registerActionListener(listener: EvtaRiaActionListener?) {
        AppMethodBeat.i(66919)
        listener ?: run {
            // Every early return calls AppMethodBeat.o with the same number as the opening i call,
            // so the pair stays matched on each exit.
            AppMethodBeat.o(66919)
            return
        }
        mEvtaRiaActionListener.add(listener)
        AppMethodBeat.o(66919)
    }

    fun unregisterActionListener(listener: EvtaRiaActionListener?) {
        AppMethodBeat.i(66923)
        listener ?: run {
            AppMethodBeat.o(66923)
            return
        }
        // Removing a listener that was never registered leaves the set unchanged.
        mEvtaRiaActionListener.remove(listener)
        AppMethodBeat.o(66923)
    }

    @JvmStatic
    fun saveBeginnerInitBean(beginner: BeginnerInitBean) {
        AppMethodBeat.i(66926)
        // The toast asks the caller to register the listener first, naming it
        // XiaoYaActionListener; the same guard and message repeat in every entry point below.
        if (mEvtaRiaActionListener.isEmpty()) {
            ToastManager.showToast("请注册XiaoYaActionListener后在调用该方法")
            AppMethodBeat.o(66926)
            return
        }
        // Each listener receives the same bean, so with two listeners registered, both save it.
        for (actionListener in mEvtaRiaActionListener) {
            actionListener.saveBeginnerInitBean(beginner)
        }
        AppMethodBeat.o(66926)
    }

    @JvmStatic
    fun checkBeginnerGuide(curActivity: Activity, beginner: BeginnerInitBean) {
        AppMethodBeat.i(66951)
        if (mEvtaRiaActionListener.isEmpty()) {
            ToastManager.showToast("请注册XiaoYaActionListener后在调用该方法")
            AppMethodBeat.o(66951)
            return
        }
        for (actionListener in mEvtaRiaActionListener) {
            actionListener.checkBeginnerGuide(curActivity,beginner)
        }
        AppMethodBeat.o(66951)
    }
    /**
     * The three guide entry points accept only GuideVipActivity, which is narrower than the
     * Activity the listener methods take, so other screens cannot call them.
     */
    @JvmStatic
    fun updateGuideVipData(curActivity: GuideVipActivity) {
        AppMethodBeat.i(66962)
        if (mEvtaRiaActionListener.isEmpty()) {
            ToastManager.showToast("请注册XiaoYaActionListener后在调用该方法")
            AppMethodBeat.o(66962)
            return
        }
        for (actionListener in mEvtaRiaActionListener) {
            actionListener.updateGuideVipData(curActivity)
        }
        AppMethodBeat.o(66962)
    }
    @JvmStatic
    fun clickVipGuideNext(curActivity: GuideVipActivity) {
        AppMethodBeat.i(66971)
        if (mEvtaRiaActionListener.isEmpty()) {
            ToastManager.showToast("请注册XiaoYaActionListener后在调用该方法")
            AppMethodBeat.o(66971)
            return
        }
        for (actionListener in mEvtaRiaActionListener) {
            actionListener.clickVipGuideNext(curActivity)
        }
        AppMethodBeat.o(66971)
    }

    @JvmStatic
    fun clickVipGuideSkip(curActivity: GuideVipActivity) {
        AppMethodBeat.i(66983)
        if (mEvtaRiaActionListener.isEmpty()) {
            ToastManager.showToast("请注册XiaoYaActionListener后在调用该方法")
            AppMethodBeat.o(66983)
            return
        }
        for (actionListener in mEvtaRiaActionListener) {
            actionListener.clickVipGuideSkip(curActivity)
        }
        AppMethodBeat.o(66983)
    }
    @JvmStatic
    fun removeSpeakerInfo() {
        AppMethodBeat.i(66989)
        if (mEvtaRiaActionListener.isEmpty()) {
            ToastManager.showToast("请注册XiaoYaActionListener后在调用该方法")
            AppMethodBeat.o(66989)
            return
        }
        for (actionListener in mEvtaRiaActionListener) {
            actionListener.removeSpeakerInfo()
        }
        AppMethodBeat.o(66989)
    }

    @JvmStatic
    fun setSpeakerListByJson(speakerJson: String) {
        AppMethodBeat.i(66997)
        if (mEvtaRiaActionListener.isEmpty()) {
            ToastManager.showToast("请注册XiaoYaActionListener后在调用该方法")
            AppMethodBeat.o(66997)
            return
        }
        for (actionListener in mEvtaRiaActionListener) {
            actionListener.setSpeakerList(speakerJson)
        }
        AppMethodBeat.o(66997)
    }
}
