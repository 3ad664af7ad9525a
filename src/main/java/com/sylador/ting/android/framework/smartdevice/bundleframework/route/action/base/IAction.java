package com.sylador.ting.android.framework.smartdevice.bundleframework.route.action.base;

/**
 * DESC:IFragmentAction、IActivityAction、IFunctionAction 的顶级父类
 */
public interface IAction {

    /**
     * Generic callback; T is the type of result handed to dataCallback.
     */
    interface ICallback<T> {

        /**
         * 回调数据 结果
         *
         * @param result 结果
         */
        void dataCallback(T result);
    }
}
