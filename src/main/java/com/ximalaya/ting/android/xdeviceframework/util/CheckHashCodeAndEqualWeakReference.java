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
     * The referent's hash, kept so it stays the same after the referent is collected.
     */
    private final int mHashCode;
    public CheckHashCodeAndEqualWeakReference(T referent) {
        super(referent);
        mHashCode = referent != null ? referent.hashCode() : 0;
    }

    public CheckHashCodeAndEqualWeakReference(T referent, ReferenceQueue<? super T> q) {
        super(referent, q);
        mHashCode = referent != null ? referent.hashCode() : 0;
    }
    /**
     * Equality follows the referent, not reference identity; the hash is the referent's at
     * construction.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        CheckHashCodeAndEqualWeakReference<?> that = (CheckHashCodeAndEqualWeakReference<?>) object;
        T own = get();
        return (own != null ? own.equals(that.get()) : that.get() == null);
    }
    @Override
    public int hashCode() {
        return  mHashCode;
    }
}
