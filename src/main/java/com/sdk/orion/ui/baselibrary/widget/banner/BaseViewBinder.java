/*
 * Base class for banner page binders. Subclasses supply a layout id, a holder factory and a step
 * that fills the holder, and bindView ties these together. A new page view is inflated through the
 * LayoutInflaterAgent aspect and its holder is kept in the view's tag. Every bind, whether the
 * view is new or reused, ends in initViewHolder.
 */
package com.sdk.orion.ui.baselibrary.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseViewBinder<T, K extends BaseViewBinder.RecyclerViewHolder> {

    /** 织入的 inflate 调用点 */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once while the class loads and builds the static description of the inflate call that
     * each JoinPoint made in bindView refers to.
     */
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("BaseViewBinder.java", BaseViewBinder.class))
                .makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "",
                "android.view.View"), 21);
    }

    /**
     * Performs the real inflate with the given root. The closure calls it when the aspect
     * proceeds, and binder and joinPoint are not used here.
     */
    static final View inflate_aroundBody0(BaseViewBinder binder, LayoutInflater inflater, int resource, ViewGroup root,
            JoinPoint joinPoint) {
        return inflater.inflate(resource, root);
    }

    /**
     * 根据布局View创建ViewHolder
     * @param view
     * @return
     */
    public abstract K getViewHolder(View view);
    
    public abstract int getLayoutId();

    /**
     * 初始化ViewHolder
     * 
     * @param holder
     * @param context
     * @param position
     * @param item
     * @param onClickListener
     */
    public abstract void initViewHolder(K holder, Context context,
            int position, T item,
            BaseViewBinder.OnPageClickListener<T> onClickListener);

    public static class RecyclerViewHolder {
        public RecyclerViewHolder(View view) {
        }
    }

    public interface OnPageClickListener<T> {
        void onPageClick(int position, T item);
    }

    public View bindView(Context context, int position, T item, BaseViewBinder.OnPageClickListener<T> onClickListener, View convertView,
            ViewGroup parent) {
        try {
            K kvHolder;
            // A reused view must have been created by this method, because its tag is cast
            // straight to the holder type.
            if (convertView != null) {
                kvHolder = (K) convertView.getTag();
            } else {
                LayoutInflater inflater = LayoutInflater.from(context);
                int layoutId = getLayoutId();
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, inflater, Conversions.intObject(layoutId), null);
                LayoutInflaterAgent aspect = LayoutInflaterAgent.aspectOf();
                // The order matters because the closure's run reads binder, inflater, layout id,
                // root and join point from these slots. Root is null, so parent is unused and the
                // view is not attached.
                Object[] args = {this, inflater, Conversions.intObject(layoutId), null, joinPoint};
                // inflate 调用经由切面执行
                convertView = (View) aspect.aroundInflate(new BaseViewBinder$AjcClosure1(args).linkClosureAndJoinPoint(4112));
                kvHolder = getViewHolder(convertView);
                // Keeping the holder in the tag lets a later reuse of this view skip inflating and
                // building a holder.
                convertView.setTag(kvHolder);
            }
            initViewHolder(kvHolder, context, position, item, onClickListener);
            return convertView;
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, is thrown on unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to E is erased, so the original throwable is thrown without a declared checked
     * type. The return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

}
