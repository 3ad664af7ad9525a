/*
 * Callback interfaces taking zero, one or two arguments; AcceptProcessor calls an IAction0 when
 * its run finishes.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.processor;

public interface IAction {

    interface IAction2<T2, T3> extends IAction {
        void call(T2 p1, T3 p2);
    }

    interface IAction1<T> extends IAction {
        void call(T p1);
    }

    interface IAction0 extends IAction {
        void call();
    }

}
