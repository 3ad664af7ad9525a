/*
 * Adapts home-page tab beans into list cells that show a cover image and a name. getView inflates
 * a new cell only when no view is offered for reuse. That inflate goes through
 * LayoutInflaterAgent's around advice with a CategoryViewClosure, and a CategoryViewHolder is
 * cached in the new view's tag. A reused view brings its holder back from the tag. bindTab then
 * fills the title and cover from the bean at that position.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class CategoryAdapter extends BaseAdapter {
    /**
     * Describes the three-argument inflate call; it is built once in the static initializer.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    private static final String TAG;
    private List<HomePageTabModel.HomePageTabDataBean> items;
    private Context context;
    private int layoutId;

    static {
        AppMethodBeat.i(115537);
        initJoinPoints();
        TAG = CategoryAdapter.class.getName();
        AppMethodBeat.o(115537);
    }

    public CategoryAdapter(Context context, List<HomePageTabModel.HomePageTabDataBean> items, int layoutId) {
        super();
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(115540);
        Factory factory = new Factory("CategoryAdapter.java", CategoryAdapter.class);
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 50);
        AppMethodBeat.o(115540);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(115524);
        // A null list counts as empty.
        int itemssize = 0;
        if (items != null) {
            itemssize = items.size();
        }
        AppMethodBeat.o(115524);
        return itemssize;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(115535);
        HomePageTabModel.HomePageTabDataBean bean = getItemBean(position);
        AppMethodBeat.o(115535);
        return bean;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        try {
            AppMethodBeat.i(115531);
            LayoutInflater inflater = LayoutInflater.from(context);
            CategoryViewHolder holder = null;
            // Only views made here carry a CategoryViewHolder tag, so any convertView is expected
            // to come from this adapter.
            if (contentView == null) {
                int layoutId = this.layoutId;
                // The join point arguments mirror the inflate call: the boxed layout id, the
                // parent and attachToRoot false.
                JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater,
                        new Object[]{org.aspectj.runtime.internal.Conversions.intObject(layoutId), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false)});
                // the item layout is inflated through the woven inflate aspect
                layout.inflate.LayoutInflaterAgent inflateAspect = layout.inflate.LayoutInflaterAgent.aspectOf();
                // Element order must match the indices read in CategoryViewClosure.run.
                Object[] state = {this, inflater, org.aspectj.runtime.internal.Conversions.intObject(layoutId), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false), joinPoint};
                // The cell is the view the advice returns after proceeding. With attachToRoot
                // false the parent only supplies layout params, and the list adds the view itself.
                contentView = (View) inflateAspect.aroundInflate(new CategoryViewClosure(state).linkClosureAndJoinPoint(4112));
                holder = new CategoryViewHolder(contentView);
                contentView.setTag(holder);
            } else {
                holder = (CategoryViewHolder) contentView.getTag();
            }
            bindTab(holder, getItemBean(position));
            AppMethodBeat.o(115531);
            return contentView;
        } catch (Throwable undeclared$) {
            // Rethrows any Throwable unchanged, checked ones included.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Called from CategoryViewClosure.run; this is where the inflate itself happens.
     */
    static final View inflateView(CategoryAdapter adapter, LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(115538);
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        AppMethodBeat.o(115538);
        return view;
    }

    /**
     * Returns null for a null list; otherwise List.get applies, so an out-of-range position
     * throws.
     */
    public HomePageTabModel.HomePageTabDataBean getItemBean(int position) {
        AppMethodBeat.i(115526);
        HomePageTabModel.HomePageTabDataBean categoryBean = null;
        if (items != null) {
            categoryBean = items.get(position);
        }
        AppMethodBeat.o(115526);
        return categoryBean;
    }

    public void bindTab(CategoryViewHolder holder, HomePageTabModel.HomePageTabDataBean categoryBean) {
        AppMethodBeat.i(115533);
        // Loads inner_url into the cover through the app's ImageLoader. The bean is dereferenced,
        // so it must not be null here.
        holder.title.setText(categoryBean.getName());
        ImageLoader.loadImage(categoryBean.getInner_url(), holder.cover);
        AppMethodBeat.o(115533);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the two looked-up views, so rebinding a reused cell needs no further findViewById.
     */
    private static class CategoryViewHolder {
        private ImageView cover;
        private TextView title;

        private CategoryViewHolder(View view) {
            AppMethodBeat.i(115509);
            cover = (ImageView) view.findViewById(R.id.main_iv_other_category_cover);
            title = (TextView) view.findViewById(R.id.main_tv_other_category_title);
            AppMethodBeat.o(115509);
        }
    }
}
