/*
 * Wraps one inflated row layout, keeping the root view and a per-id cache of its child views so
 * that binders can look views up cheaply. The constructor inflates through LayoutInflaterAgent's
 * around advice. It builds a join point for LayoutInflater.inflate from the static part prepared
 * at class load, packs the call arguments into a ViewHolderInflateClosure, and lets the agent run
 * it, which ends in inflateView. obtain either makes a new holder or recovers one from a recycled
 * view's tag, and the setter helpers all go through findView.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ViewHolder {
    protected final SparseArray<View> views;
    protected Context context;
    protected View rootView;

    public ViewHolder(int resLayout, Context context) {
        super();
        try {
            AppMethodBeat.i(115711);
            this.context = context;
            this.views = new SparseArray<View>();
            LayoutInflater inflater = LayoutInflater.from(context);

            LayoutInflaterAgent layoutInflaterAgent = LayoutInflaterAgent.aspectOf();
            JoinPoint joinPoint = Factory.makeJP(factory,this, inflater, Conversions.intObject(resLayout), null);

            // The state array order (holder, inflater, boxed resource, null root, join point) is
            // the order in which ViewHolderInflateClosure.run unpacks it; changing one side alone
            // breaks its casts.
            ViewHolderInflateClosure closure = new ViewHolderInflateClosure (new Object[]{this, inflater, Conversions.intObject(resLayout), null,joinPoint});
            rootView = (View) layoutInflaterAgent.aroundInflate(closure.linkClosureAndJoinPoint(4112));

            // Tagging the root with this holder is what lets obtain recover it from a recycled
            // convertView.
            rootView.setTag(this);
            AppMethodBeat.o(115711);
        } catch (Throwable thrown) {
            // Any Throwable from inflation or the advice, checked or not, leaves the constructor
            // unchanged; rethrow throws it directly and never returns.
            throw rethrow(thrown);
        }
    }


    static final View inflateView(ViewHolder holder, LayoutInflater target, int resource, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(115731);
        // With the null root passed by the constructor, inflate returns the layout's own root
        // without attaching it to a parent.
        View view = target.inflate(resource,root);
        AppMethodBeat.o(115731);
        return view;
    }

    /**
     * This initializer must stay above the static block: static initialization runs in source
     * order, so moving it below would reset the value set by initFactory back to null.
     */
    private static JoinPoint.StaticPart factory = null;


    static {
        AppMethodBeat.i(115729);
        initFactory();
        AppMethodBeat.o(115729);
    }

    private static void initFactory() {
        AppMethodBeat.i(115733);
        Factory aspectFactory = new Factory("ViewHolder.java", ViewHolder.class);
        // Describes the call site as a call to LayoutInflater.inflate(int, ViewGroup) with
        // parameters resource and root, returning View.
        factory = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 21);
        AppMethodBeat.o(115733);
    }

    public static ViewHolder obtain(View convertView, int resLayout, Context context) {
        AppMethodBeat.i(115712);
        // A non-null convertView must carry a ViewHolder in its tag, as the constructor sets; any
        // other tag throws ClassCastException, and a missing tag yields null.
        ViewHolder viewHolder = (null == convertView) ? new ViewHolder(resLayout, context)
                : (ViewHolder) convertView.getTag();
        AppMethodBeat.o(115712);
        return viewHolder;
    }

    public void setViewVisibility(int viewId, int visibility) {
        AppMethodBeat.i(115714);
        if (viewId > 0) {
            View layout = findView(viewId);
            layout.setVisibility(visibility);
        }
        AppMethodBeat.o(115714);
    }

    public void setViewVisible(int viewId, boolean visible) {
        AppMethodBeat.i(115720);
        if (viewId > 0) {
            if (visible) {
                findView(viewId).setVisibility(View.VISIBLE);
            } else {
                findView(viewId).setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(115720);
    }

	public <T extends View> T findView(int viewId) {
        AppMethodBeat.i(115722);
        View view = views.get(viewId);
        // Only hits are cached; an id not found under the root returns null and is searched for
        // again on each call.
        if (view == null) {
            view = rootView.findViewById(viewId);
            if (view != null)
                views.put(viewId, view);
        }
        AppMethodBeat.o(115722);
        return (T) view;
    }

    public void setText2(int id, String text) {
        AppMethodBeat.i(115724);
        // Null or empty text is ignored, so the view keeps its old text; setText below writes any
        // value and skips only a missing view.
        if (id > 0 && !TextUtils.isEmpty(text)) {
            TextView tv = findView(id);
            tv.setText(text);
        }
        AppMethodBeat.o(115724);
    }

    @SuppressWarnings("ResourceType")
    public void loadImage(int id, String url, int defaultDrawable) {
        AppMethodBeat.i(115726);
        if (id > 0 && !TextUtils.isEmpty(url)) {
            // A positive defaultDrawable selects the ImageLoader overload that takes it; an empty
            // URL loads nothing at all.
            if(defaultDrawable > 0)
                ImageLoader.loadImage(url, (ImageView) findView(id), defaultDrawable);
            else
                ImageLoader.loadImage(url, (ImageView) findView(id));
        }
        AppMethodBeat.o(115726);
    }

    public void setImageRes(int id, int res) {
        AppMethodBeat.i(115728);
        // Non-positive ids or resources are ignored, leaving the current image in place.
        if (id > 0 && res > 0) {
            ImageView imageView = findView(id);
            imageView.setImageResource(res);
        }
        AppMethodBeat.o(115728);
    }

    // The same operations under the names the row binders call.
    public <T extends View> T getItemView(int viewId) {
        return findView(viewId);
    }

    public void setVisibility(int viewId, boolean visible) {
        setViewVisible(viewId, visible);
    }

    public void setVisibility(int viewId, int visibility) {
        setViewVisibility(viewId, visibility);
    }

    public void setText(int id, String text) {
        TextView tv = findView(id);
        if (tv != null) {
            tv.setText(text);
        }
    }

    public void setImageResource(int id, int res) {
        setImageRes(id, res);
    }

    public void setImageResource(int id, String url, int defaultDrawable) {
        loadImage(id, url, defaultDrawable);
    }

    /**
     * 返回当前的view结构的根元素view。
     */
    public View getRootView() {
        return rootView;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
