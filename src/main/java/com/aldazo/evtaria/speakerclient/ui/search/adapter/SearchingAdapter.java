/*
 * Feeds the search-suggestion list, mixing album suggestions and keyword suggestions in one
 * ListView with two row layouts. getItemViewType picks the layout from each item's class. getView
 * then inflates or recycles the matching row through the layout inflate aspect, with
 * RecommendInflateClosure or NormalInflateClosure carrying the call, and binds it with the current
 * keyword highlighted. Tapping an album row passes an Album holding only its id to the callback
 * from setCallback, while tapping a keyword row posts a KeywordEvent on the default EventBus, each
 * after a PluginAgent report.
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
import com.aldazo.evtaria.speakerclient.ui.search.event.KeywordEvent;
import com.aldazo.evtaria.speakerclient.ui.search.model.AlbumListModel;
import com.aldazo.evtaria.speakerclient.ui.search.model.RecordListModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

public class SearchingAdapter extends BaseAdapter {

    /**
     * Holds AlbumListModel and RecordListModel entries; the class of each entry decides its row
     * type.
     */
    private List<Object> items;
    private Context context;
    private String keyword;
    /**
     * Read when an album row is clicked, and called there directly, so it must be set before any
     * album row can be tapped.
     */
    private ResultCallback<Album> callback;

    public SearchingAdapter(Context context, List<Object> lists) {
        this.context = context;
        this.items = lists;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(108919);
        int size = items.size();
        AppMethodBeat.o(108919);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(108922);
        // An empty list yields null instead of throwing. Any other out-of-range position still
        // throws from List.get.
        Object item = items.size() == 0 ? null : items.get(position);
        AppMethodBeat.o(108922);
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two layouts, matching the two values getItemViewType returns, so ListView hands a
        // recycled row only to a position of the same type.
        return 2;
    }

    /**
     * AlbumListModel maps to 0, RecordListModel to 1, and any other class also to 0. For items
     * [album, record, album] the types are 0, 1, 0. Each return branch repeats the closing
     * AppMethodBeat call with the opening number.
     */
    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(108938);
        if (items.get(position) instanceof AlbumListModel) {
            AppMethodBeat.o(108938);
            return 0;
        } else if (items.get(position) instanceof RecordListModel) {
            AppMethodBeat.o(108938);
            return 1;
        } else {
            AppMethodBeat.o(108938);
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            AppMethodBeat.i(108935);
            LayoutInflater inflater = LayoutInflater.from(context);
            // The type also tells which holder class a recycled convertView carries in its tag,
            // which is what makes the holder casts below match.
            int viewType = getItemViewType(position);
            RecommendViewHolder recommendViewHolder = null;
            NormalViewHolder normalViewHolder = null;
            switch (viewType) {
                //Recommend type
                case 0:
                    // Only a fresh row is inflated and looked up. A recycled row of this type
                    // brings its RecommendViewHolder back through the tag.
                    if (convertView == null) {
                        recommendViewHolder = new RecommendViewHolder();
                        // the inflate call is routed through the layout inflate aspect
                        View inflate = (View) LayoutInflaterAgent.aspectOf().aroundInflate(new RecommendInflateClosure(new Object[]{this, inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_seraching_recommand_item), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false), org.aspectj.runtime.reflect.Factory.makeJP(inflateRecommendCallPoint, this, inflater, new Object[]{org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_seraching_recommand_item), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false)})}).linkClosureAndJoinPoint(4112));
                        convertView = inflate;
                        recommendViewHolder.parent = convertView.findViewById(R.id.cl_parent);
                        recommendViewHolder.albumImage = convertView.findViewById(R.id.img_album);
                        recommendViewHolder.albumName = convertView.findViewById(R.id.tv_album_name);
                        recommendViewHolder.playCount = convertView.findViewById(R.id.tv_play_num);
                        recommendViewHolder.setCount = convertView.findViewById(R.id.tv_set_num);
                        convertView.setTag(recommendViewHolder);
                    } else {
                        recommendViewHolder = (RecommendViewHolder) convertView.getTag();
                    }
                    AlbumListModel albumListModel = (AlbumListModel) items.get(position);
                    if (albumListModel != null) {
                        ImageLoader.loadRoundImage(albumListModel.getImg_path(), recommendViewHolder.albumImage);
                        // An empty keyword clears the recycled row's name.
                        if (!TextUtils.isEmpty(albumListModel.getKeyword())) {
                            recommendViewHolder.albumName.setText(TextFormatUtil.highlightKeyword(albumListModel.getKeyword(), keyword, ContextCompat.getColor(context, R.color.color_F86442), 0, 0));
                        } else {
                            recommendViewHolder.albumName.setText("");
                        }

                        // The play count is formatted by TextFormatUtil, and the track count gets
                        // the suffix 集, so 30 tracks show as 30集.
                        String processedPlay = TextFormatUtil.formatPlayCount(albumListModel.getPlay());
                        recommendViewHolder.playCount.setText(processedPlay);
                        recommendViewHolder.setCount.setText(albumListModel.getTracks() + "集");

                        // Replaced on every bind so a recycled row acts on the album it now shows.
                        // The callback receives a new Album carrying only the model's id.
                        recommendViewHolder.parent.setOnClickListener(v -> {
                            AppMethodBeat.i(108945);
                            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(recommendClickPoint, this, this, albumListModel, v);
                            PluginAgent.aspectOf().onClickLambda(joinPoint);
                            Album album = new Album();
                            album.setId(albumListModel.getId());
                            callback.onSuccess(album);
                            AppMethodBeat.o(108945);
                        });
                    }
                    break;

                //Normal type
                case 1:
                    if (convertView == null) {
                        normalViewHolder = new NormalViewHolder();
                        // the inflate call is routed through the layout inflate aspect
                        View inflate = (View) LayoutInflaterAgent.aspectOf().aroundInflate(new NormalInflateClosure(new Object[]{this, inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_searching_normal_item), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false), org.aspectj.runtime.reflect.Factory.makeJP(inflateNormalCallPoint, this, inflater, new Object[]{org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_searching_normal_item), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false)})}).linkClosureAndJoinPoint(4112));
                        convertView = inflate;
                        normalViewHolder.parent = convertView.findViewById(R.id.cl_parent);
                        normalViewHolder.contentText = convertView.findViewById(R.id.tv_content);
                        normalViewHolder.resultCount = convertView.findViewById(R.id.tv_result_num);
                        normalViewHolder.divider = convertView.findViewById(R.id.divider_normal);
                        convertView.setTag(normalViewHolder);
                    } else {
                        normalViewHolder = (NormalViewHolder) convertView.getTag();
                    }
                    RecordListModel recordListModel = (RecordListModel) items.get(position);
                    if (recordListModel != null) {
                        // An empty keyword leaves contentText as it was, so a recycled row then
                        // shows its earlier text.
                        if (!TextUtils.isEmpty(recordListModel.getKeyword())) {
                            normalViewHolder.contentText.setText(TextFormatUtil.highlightKeyword(recordListModel.getKeyword(), keyword, ContextCompat.getColor(context, R.color.color_F86442), 0, 0));
                        }
                        // Uses the search_result_num string resource as a format pattern filled
                        // with the record's recall count.
                        String searchResult = String.format(context.getResources().getString(R.string.search_result_num), recordListModel.getRecall_count());
                        normalViewHolder.resultCount.setText(searchResult);
                        // Posts the record's keyword in a KeywordEvent on the default EventBus,
                        // the same event type the history adapter posts. A suggestion tap and a
                        // history tap therefore reach the same subscribers.
                        normalViewHolder.parent.setOnClickListener(v -> {
                            AppMethodBeat.i(108943);
                            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(normalClickPoint, null, null, recordListModel, v);
                            PluginAgent.aspectOf().onClickLambda(joinPoint);
                            KeywordEvent keywordEvent = new KeywordEvent();
                            keywordEvent.setKeyword(recordListModel.getKeyword());
                            EventBus.getDefault().post(keywordEvent);
                            AppMethodBeat.o(108943);
                        });
                    }
                    break;

                // No value returned by getItemViewType lands here. If one did, convertView would
                // go back as it came in.
                default:
                    break;
            }
            AppMethodBeat.o(108935);
            return convertView;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is.
        // Callers infer T as RuntimeException and need no throws clause.
        throw (T) thrown;
    }

    /**
     * Views of an album suggestion row, looked up once when the row is inflated.
     */
    static class RecommendViewHolder {
        ImageView albumImage;
        TextView albumName;
        TextView playCount;
        TextView setCount;
        ConstraintLayout parent;
    }

    /**
     * Views of a keyword suggestion row, looked up once when the row is inflated.
     */
    static class NormalViewHolder {
        TextView contentText;
        TextView resultCount;
        View divider;
        ConstraintLayout parent;
    }

    /**
     * Performs the album-row inflate that the aspect wraps through RecommendInflateClosure,
     * reading only the inflater, layout id, root and flag. With attachToRoot false, as in getView,
     * the row comes back unattached while root supplies its layout parameters.
     */
    static final View inflateRecommendItem(SearchingAdapter adapter, LayoutInflater layoutInflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(108948);
        View view = layoutInflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(108948);
        return view;
    }

    /**
     * Same inflate as inflateRecommendItem, reached through NormalInflateClosure for the keyword
     * row layout.
     */
    static final View inflateNormalItem(SearchingAdapter adapter, LayoutInflater layoutInflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(108950);
        View view = layoutInflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(108950);
        return view;
    }

    /**
     * All four static parts are declared above the static block so their null initializers run
     * first. The block then fills them through initJoinPoints.
     */
    private static JoinPoint.StaticPart inflateRecommendCallPoint = null;
    private static JoinPoint.StaticPart inflateNormalCallPoint = null;
    private static JoinPoint.StaticPart recommendClickPoint = null;
    private static JoinPoint.StaticPart normalClickPoint = null;
    static {
        AppMethodBeat.i(108946);
        initJoinPoints();
        AppMethodBeat.o(108946);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(108952);
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("SearchingAdapter.java", SearchingAdapter.class);
        // Both inflate static parts describe the same LayoutInflater.inflate signature and differ
        // only in their last argument, so each inflate site in getView keeps its own join point.
        inflateRecommendCallPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 74);
        inflateNormalCallPoint = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 104);
        // The keyword-row click join point is built with null this and target, since that lambda
        // reads nothing from the adapter.
        normalClickPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("100a", "lambda$getView$1", "com.aldazo.evtaria.speakerclient.ui.search.adapter.SearchingAdapter", "com.aldazo.evtaria.speakerclient.ui.search.model.RecordListModel:android.view.View", "recordModel:v", "", "void"), 122);
        // The album-row click join point is built with the adapter as this and target, since that
        // lambda reads the callback field.
        recommendClickPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1002", "lambda$getView$0", "com.aldazo.evtaria.speakerclient.ui.search.adapter.SearchingAdapter", "com.aldazo.evtaria.speakerclient.ui.search.model.AlbumListModel:android.view.View", "albumModel:v", "", "void"), 95);
        AppMethodBeat.o(108952);
    }

    /**
     * Only stores the value; rows already shown keep their old highlight until they are bound
     * again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCallback(ResultCallback<Album> callback) {
        this.callback = callback;
    }
}
