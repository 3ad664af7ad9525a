/*
 * Shows album search results in a ListView, highlights the current keyword in each title and hands
 * a tapped result to a callback. getView inflates a row through the layout inflate aspect, with
 * SearchResultInflateClosure carrying the call. It caches the row's views in a ResultViewHolder
 * kept as the view tag, then fills them from the SearchResultList at that position. setKeyword and
 * setClickCallback only store fields: the keyword is read when a row is bound and the callback
 * when a row is clicked.
 */
package com.aldazo.evtaria.speakerclient.ui.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.ui.search.model.SearchResultList;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;

public class SearchResultAdapter extends BaseAdapter {

    private String keyword;
    private List<SearchResultList> results;
    /**
     * Read at click time, not at bind time, so clearing it affects rows already on screen. With
     * null, a click only reaches the PluginAgent report.
     */
    private ResultCallback<SearchResultList> clickCallback;
    private Context context;

    public SearchResultAdapter(Context context, List<SearchResultList> lists) {
        this.context = context;
        this.results = lists;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(108885);
        int size = results.size();
        AppMethodBeat.o(108885);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(108887);
        // An empty list yields null instead of throwing. Any other out-of-range position still
        // throws from List.get.
        Object item = results.size() == 0 ? null : results.get(position);
        AppMethodBeat.o(108887);
        return item;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when entries before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            AppMethodBeat.i(108895);
            LayoutInflater inflater = LayoutInflater.from(context);

            SearchResultList result = results.get(position);
            // For a null entry nothing is inflated or bound, and convertView is returned as it
            // came in.
            if (result != null) {
                ResultViewHolder holder = null;
                // Only a fresh row is inflated and has its views looked up. A recycled row brings
                // its holder back through the view tag.
                if (convertView == null) {
                    holder = new ResultViewHolder();
                    // the inflate call is routed through the layout inflate aspect
                    View inflate = (View) LayoutInflaterAgent.aspectOf().aroundInflate(new SearchResultInflateClosure(new Object[]{this, inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_search_result_item), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false), org.aspectj.runtime.reflect.Factory.makeJP(inflateCallPoint, this, inflater, new Object[]{org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_search_result_item), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false)})}).linkClosureAndJoinPoint(4112));
                    convertView = inflate;
                    holder.parent = convertView.findViewById(R.id.result_parent);
                    holder.albumImage = convertView.findViewById(R.id.img_album);
                    holder.albumName = convertView.findViewById(R.id.tv_album_name);
                    holder.albumTag = convertView.findViewById(R.id.tv_album_tag);
                    holder.playCount = convertView.findViewById(R.id.tv_play_num);
                    holder.setCount = convertView.findViewById(R.id.tv_set_num);
                    holder.divider = convertView.findViewById(R.id.divider_result_album);
                    convertView.setTag(holder);
                } else {
                    holder = (ResultViewHolder) convertView.getTag();
                }


                ImageLoader.loadRoundImageDefault(result.getCoverUrlMiddle(), 5, holder.albumImage, R.drawable.iv_album_place_holder);
                // With an empty title the text is cleared, so a recycled row does not keep the
                // title it showed before.
                if (!TextUtils.isEmpty(result.getAlbumTitle())) {
                    holder.albumName.setText(TextFormatUtil.highlightKeyword(result.getAlbumTitle(), keyword, ContextCompat.getColor(context, R.color.color_F86442), 0, 0));
                } else {
                    holder.albumName.setText("");
                }
                // Removes every plain space from the intro, so "a b c" becomes "abc". Tabs and
                // other whitespace stay, because the pattern is a single space.
                String tag = result.getAlbum_short_intro();
                if (!TextUtils.isEmpty(tag)) {
                    tag = tag.replaceAll(" ", "");
                }
                holder.albumTag.setText(tag);
                String formatPlayNum = TextFormatUtil.formatPlayCount(result.getPlayCount());
                holder.playCount.setText(formatPlayNum);
                // Appends the character 集 to the track count, so 12 shows as 12集.
                holder.setCount.setText(result.getIncludeTrackCount() + "集");
                // Replaced on each bind so a recycled row reports the result it now shows. The
                // click is reported to PluginAgent before the callback runs.
                holder.parent.setOnClickListener(v -> {
                    AppMethodBeat.i(108898);
                    JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(itemClickPoint, this, this, result, v);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    if (clickCallback != null) {
                        clickCallback.onSuccess(result);
                    }
                    AppMethodBeat.o(108898);
                });

            }
            AppMethodBeat.o(108895);
            return convertView;
        } catch (Throwable throwable) {
            // Any throwable from the body propagates unchanged. The throw keyword only lets the
            // catch block end, since rethrow itself always throws.
            throw rethrow(throwable);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setClickCallback(ResultCallback<SearchResultList> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void clearClickCallback() {
        this.clickCallback = null;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is.
        // Callers infer T as RuntimeException and need no throws clause.
        throw (T) thrown;
    }

    /**
     * Views of one result row, looked up once when the row is inflated and then reused through the
     * view tag.
     */
    static class ResultViewHolder {
        ConstraintLayout parent;
        ImageView albumImage;
        TextView albumName;
        TextView albumTag;
        TextView playCount;
        TextView setCount;
        View divider;
    }

    /**
     * Performs the inflate that the aspect wraps, and reads only the inflater, layout id, root and
     * flag. With attachToRoot false, as in getView, the row comes back unattached while root
     * supplies its layout parameters.
     */
    static final View inflateItem(SearchResultAdapter adapter, LayoutInflater layoutInflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(108900);
        View view = layoutInflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(108900);
        return view;
    }

    /**
     * Both static parts are declared above the static block so their null initializers run first.
     * The block then fills them through initJoinPoints.
     */
    private static JoinPoint.StaticPart inflateCallPoint = null;
    private static JoinPoint.StaticPart itemClickPoint = null;
    static {
        AppMethodBeat.i(108899);
        initJoinPoints();
        AppMethodBeat.o(108899);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(108901);
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("SearchResultAdapter.java", SearchResultAdapter.class);
        // Describes the LayoutInflater.inflate call made in getView. The join point built from it
        // travels with the closure to the aspect.
        inflateCallPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 56);
        // Describes execution of the row click lambda with its SearchResultList and View
        // arguments. It is used when a click is reported to PluginAgent.
        itemClickPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1002", "lambda$getView$0", "com.aldazo.evtaria.speakerclient.ui.search.adapter.SearchResultAdapter", "com.aldazo.evtaria.speakerclient.ui.search.model.SearchResultList:android.view.View", "resultModel:v", "", "void"), 84);
        AppMethodBeat.o(108901);
    }
}
