package com.ximalaya.ting.android.xdeviceframework.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * @see WeakReference
 * 如果其中的元素重写了
 * hashCode和equal方法，就要注意了。
 * 不能仅比较对象，还要比较里面的非弱引用对象实现的hashCode和equal方法。
 * 如果非弱引用对象没有重写hashCode和equal方法的话，即可默认比较是默认的。
 *
 */
public  class CheckHashCodeAndEqualWeakReference<T> extends WeakReference<T> {
    /**
     * A strong reference to the referent, so it cannot be collected while this object is
     * reachable.
     */
    private T mObject;
    public CheckHashCodeAndEqualWeakReference(T referent) {
        super(referent);
        mObject = referent;
    }

    public CheckHashCodeAndEqualWeakReference(T referent, ReferenceQueue<? super T> q) {
        super(referent, q);
        mObject = referent;
    }
    /**
     * Equality and hash follow the held object, not reference identity.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        CheckHashCodeAndEqualWeakReference<?> that = (CheckHashCodeAndEqualWeakReference<?>) object;
        return (mObject != null ? mObject.equals(that.mObject) : that.mObject == null);
    }
    @Override
    public int hashCode() {
        return  mObject != null  ? mObject.hashCode() : 0;
    }
}
