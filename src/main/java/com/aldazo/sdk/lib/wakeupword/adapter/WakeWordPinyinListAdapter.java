/*
 * Shows wake-word pinyin candidates as list rows, each with a spelling text and a checkbox, and
 * keeps at most one candidate marked as selected. getView inflates new rows through the
 * LayoutInflaterAgent around-advice, using a PinyinInflateInvoker closure built with the join
 * point from ajc$tjp_0. It caches the row's views in a ViewHolder stored as the view tag. Each
 * bound row gets a PinyinItemClickListener that carries its position. updateSelection rewrites the
 * select flag on every bean and refreshes the list. The adapter keeps the caller's list reference
 * rather than copying it, so outside changes to that list show up on the next refresh.
 */
package com.aldazo.sdk.lib.wakeupword.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.bean.WakeWordCheckBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.resource.LayoutRes2;
import app.resource.ViewIds;
import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class WakeWordPinyinListAdapter extends BaseAdapter {
    /**
     * Join-point description of the inflate call; the static initializer fills it before any
     * instance exists, so getView can always pass it to Factory.makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private Context context;
    private LayoutInflater inflater;
    private List<WakeWordCheckBean.WakeWordBean> items;
    int selectedPosition;
    private WakeWordPinyinListAdapter.ViewHolder viewHolder;

    /**
     * Inflates resource i into viewGroup and returns the result; getView supplies a null root, so
     * in that path the row is returned unattached to any parent.
     */
    static final View inflateItem(WakeWordPinyinListAdapter wakeWordListAdapter, LayoutInflater layoutInflater, int i, ViewGroup viewGroup, JoinPoint joinPoint) {
        AppMethodBeat.i(42492);
        View itemView = layoutInflater.inflate(i, viewGroup);
        AppMethodBeat.o(42492);
        return itemView;
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    /**
     * Sets select true only on the bean at position and false on all others, then refreshes. For
     * example, position 2 with four items marks only item 2; -1 or an out-of-range value clears
     * all of them. A null entry returns at once without notifyDataSetChanged, and beans before it
     * keep their new flags.
     */
    final void updateSelection(int position) {
        AppMethodBeat.i(42450);
        WakeWordCheckBean.WakeWordBean wakeWordBean = null;
        for (int i = 0; i < this.items.size(); i++) {
            wakeWordBean = this.items.get(i);
            if (wakeWordBean == null) {
                AppMethodBeat.o(42450);
                return;
            } else if (position == i) {
                wakeWordBean.setSelect(true);
            } else {
                wakeWordBean.setSelect(false);
            }
        }
        notifyDataSetChanged();
        AppMethodBeat.o(42450);
    }

    static {
        AppMethodBeat.i(42456);
        ajc$preClinit();
        AppMethodBeat.o(42456);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(42494);
        Factory factory = new Factory("WakeWordPinyinListAdapter.java", WakeWordPinyinListAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 61);
        AppMethodBeat.o(42494);
    }

    public final class ViewHolder {
        public CheckBox checkBox;
        public TextView pinyinText;
        private RelativeLayout rootLayout;
    }

    public WakeWordPinyinListAdapter(Context context, List<WakeWordCheckBean.WakeWordBean> data) {
        AppMethodBeat.i(42380);
        this.items = null;
        // -1 means no row chosen yet.
        this.selectedPosition = -1;
        this.viewHolder = null;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = data;
        AppMethodBeat.o(42380);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(42381);
        List<WakeWordCheckBean.WakeWordBean> list = this.items;
        // A null list counts as empty, so the list view asks for no rows.
        int size = list != null ? list.size() : 0;
        AppMethodBeat.o(42381);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(42382);
        List<WakeWordCheckBean.WakeWordBean> list = this.items;
        // position must lie within 0..getCount()-1, because there is no null or range check before
        // list.get.
        Object item = list.get(position);
        AppMethodBeat.o(42382);
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            AppMethodBeat.i(42429);
            if (convertView == null) {
                this.viewHolder = new ViewHolder();
                LayoutInflater layoutInflater = this.inflater;
                // The invoker's argument array holds this adapter, the inflater, the boxed layout
                // id and a null root, in the order inflateItem takes them, followed by the join
                // point.
                int orion_sdk_wake_word_item_pinyin_layout = LayoutRes2.orion_sdk_wake_word_item_pinyin_layout;
                // The inflate call goes through the layout-inflate aspect, which may throw any Throwable
                convertView = (View) LayoutInflaterAgent.aspectOf().aroundInflate(new PinyinInflateInvoker(new Object[]{this, layoutInflater, Conversions.intObject(orion_sdk_wake_word_item_pinyin_layout), null, Factory.makeJP(ajc$tjp_0, this, layoutInflater, Conversions.intObject(orion_sdk_wake_word_item_pinyin_layout), null)}).linkClosureAndJoinPoint(4112));
                this.viewHolder.rootLayout = (RelativeLayout) convertView.findViewById(ViewIds.rl_parent);
                this.viewHolder.pinyinText = (TextView) convertView.findViewById(ViewIds.tv_pinyin);
                this.viewHolder.checkBox = (CheckBox) convertView.findViewById(ViewIds.cb_select);
                // Storing the holder as the tag lets a recycled row skip findViewById on later
                // binds.
                convertView.setTag(this.viewHolder);
            } else {
                // viewHolder is a single shared field, so after each call it points at whichever
                // row was bound last.
                this.viewHolder = (ViewHolder) convertView.getTag();
            }
            WakeWordCheckBean.WakeWordBean item = this.items.get(position);
            // A null bean leaves a recycled row showing the text and checkbox state of its
            // previous item.
            if (item != null) {
                this.viewHolder.pinyinText.setText(item.getWake_word_spelling());
                this.viewHolder.checkBox.setChecked(item.isSelect());
            }
            // A fresh listener on every bind keeps the click position correct when a recycled row
            // moves to a new position.
            this.viewHolder.rootLayout.setOnClickListener(new PinyinItemClickListener(this, position));
            AppMethodBeat.o(42429);
            return convertView;
        } catch (Throwable throwable) {
            // Lets any checked Throwable from the aspect leave getView, which declares none,
            // unwrapped and unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast is never checked and the original throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
