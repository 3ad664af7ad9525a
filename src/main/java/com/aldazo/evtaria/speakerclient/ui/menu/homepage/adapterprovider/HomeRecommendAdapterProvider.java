/*
 * Supplies album recommendation rows. Each row shows an AlbumModel's title, intro, play count,
 * track count, cover and paid tag, and opens an album detail screen when clicked. createView
 * inflates the row layout through the AspectJ inflater agent, createViewHolder looks up the child
 * views once, and bindHolder fills them from the model on every bind. A click first passes a join
 * point to the click agent, then reports the album to analytics with the source string from
 * setTrackSource. Finally it starts an activity hosting AlbumDetailFragment, with extras built
 * from an Album carrying the clicked id.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.BaseRecycleViewHolder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemAdapterDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.utils.AnalyticsTracker;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class HomeRecommendAdapterProvider implements ItemAdapterDelegate {
    private long parentId;
    private long albumId;

    private XYBaseActivityLikeFragment fragment;
    private Context context;

    /**
     * Defaults to empty, so clicks before any setTrackSource call still report a non-null source.
     */
    private String trackSource = "";

    public HomeRecommendAdapterProvider(Context context, XYBaseActivityLikeFragment fragment) {
        this.fragment = fragment;
        // This context serves title formatting, image loading and startActivity in the click
        // handler.
        this.context = context;
    }

    @Override
    public void bindView(BaseRecycleViewHolder holder, ModelItem modelItem,
                               View view, int position) {
        AppMethodBeat.i(99352);
        // The cast assumes only holders from createViewHolder arrive here; another type throws
        // ClassCastException. The raw ModelItem goes on unchecked.
        bindHolder((HomeRecommendHolder) holder, modelItem, view, position);
        AppMethodBeat.o(99352);
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View view) {
        AppMethodBeat.i(99349);
        HomeRecommendHolder holder = createHolder(view);
        AppMethodBeat.o(99349);
        return holder;
    }

    public void bindHolder(HomeRecommendHolder holder, ModelItem<AlbumModel> item,
                           View view, int position) {
        AppMethodBeat.i(99331);
        // A null holder, item or model leaves the row as it was. The early return still makes the
        // matching o call.
        if (holder == null || item == null || item.getModel() == null) {
            AppMethodBeat.o(99331);
            return;
        }
        AlbumModel itemModel = item.getModel();
        if (null != itemModel) {
            // When getIsFinished() returns 2, a space and the end-tag drawable are put before the
            // title; any other value shows the plain title.
            if (itemModel.getIsFinished() == 2) {
                holder.titleView.setText(TextFormatUtil.buildDrawablePrefixText(context, " " + itemModel.getAlbumTitle(), R.drawable.ic_album_end_tag));
            } else {
                holder.titleView.setText(itemModel.getAlbumTitle());
            }

            // INVISIBLE rather than GONE keeps the description's space, so rows with and without
            // an intro share one layout. The text is still set, which clears an old intro from a
            // recycled row.
            holder.descriptionView.setVisibility(TextUtils.isEmpty(itemModel.getAlbumIntro()) ? View.INVISIBLE : View.VISIBLE);
            holder.descriptionView.setText(itemModel.getAlbumIntro());
            holder.playCountView.setText(TextFormatUtil.formatPlayCount(itemModel.getPlayCount()));
            // The count is joined with a fixed suffix, so 12 becomes "12集".
            holder.trackCountView.setText(itemModel.getIncludeTrackCount() + "集");
            // The default album cover is given as the placeholder for the large cover URL.
            ImageManager2.getInstance(context).display(holder.coverImage, itemModel.getCoverUrlLarge(), R.drawable.cover_default_album);
            // Each branch sets visibility itself, since a recycled holder may still show the tag
            // from an earlier paid album. For example, paid and VIP-free shows vip_list4, paid
            // only shows fine_product_list4, and unpaid hides the tag.
            if (itemModel.isPaid()) {
                holder.tagImage.setVisibility(View.VISIBLE);
                if (itemModel.isIs_vip_free()) {
                    holder.tagImage.setImageResource(R.drawable.vip_list4);
                } else {
                    holder.tagImage.setImageResource(R.drawable.fine_product_list4);
                }
            } else {
                holder.tagImage.setVisibility(View.GONE);
            }


            // Each bind sets a new listener that captures this bind's itemModel, so a recycled row
            // opens the album it now shows.
            holder.containerLayout.setOnClickListener((v) -> {
                AppMethodBeat.i(99359);
                // Inside the lambda, this is the provider. The join point carries the provider,
                // the model and the clicked view, and goes to the click agent before any
                // navigation.
                JoinPoint joinPoint = Factory.makeJP(albumClickJoinPoint, this, this, itemModel, v);
                PluginAgent.aspectOf().onClickLambda(joinPoint);
                // trackSource is read when the click happens, not when the row is bound, so later
                // setTrackSource calls affect rows already on screen.
                AnalyticsTracker.getInstance().reportTabItemClick(itemModel.getAlbumTitle(), itemModel.getId(), itemModel.getKind(), trackSource);
                // Only the id is set on the new Album before it is turned into intent extras.
                Album album = new Album();
                album.setId(itemModel.getId());

                Intent intent = ContainsXyFragmentActivity
                        .getStartIntent(context, AlbumDetailFragment.class,"专辑详情");
                intent.putExtras(XimalayaUtil.albumToBundle(album));
                context.startActivity(intent);
                AppMethodBeat.o(99359);
            });
        }
        AppMethodBeat.o(99331);
    }

    // Inflation is routed through the layout inflater aspect.
    @Override
    public View createView(LayoutInflater inflater, int type, ViewGroup parent) {
        try {
            AppMethodBeat.i(99339);
            // The join point describes inflating layout_home_recommend_item into parent with
            // attachToRoot false.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater, new Object[]{Conversions.intObject(R.layout.layout_home_recommend_item), parent, Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The order matches inflateItemView's parameters, with the join point last.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.layout_home_recommend_item), parent, Conversions.booleanObject(false), joinPoint};
            // The agent's around advice runs the inflate through this closure and returns the row
            // view.
            View view = (View) agent.aroundInflate(new HomeRecommendAdapterProviderCall(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(99339);
            return view;
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass through unwrapped.
            throw rethrow(throwable);
        }
    }

    static final View inflateItemView(HomeRecommendAdapterProvider provider, LayoutInflater inflater, int xmlRecouseId, ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(99365);
        // With attachToRoot false, the row gets parent's layout params but is not added to parent
        // here.
        View view = inflater.inflate(xmlRecouseId, parent, attachToRoot);
        AppMethodBeat.o(99365);
        return view;
    }

    public HomeRecommendHolder createHolder(View view) {
        AppMethodBeat.i(99342);
        HomeRecommendHolder holder = new HomeRecommendHolder(view);
        AppMethodBeat.o(99342);
        return holder;
    }

    public void setIds(long parentId, long albumId) {
        this.albumId = albumId;
        this.parentId = parentId;
    }


    public void setTrackSource(String trackSource) {
        // Takes effect on the next click of any row, because the handler reads this field when it
        // runs.
        this.trackSource = trackSource;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast throws the original object; the return type exists only so callers
        // can write throw rethrow(...).
        throw (T) thrown;
    }

    public static class HomeRecommendHolder extends BaseRecycleViewHolder {

        public TextView titleView;
        public TextView descriptionView;
        public TextView playCountView;
        public TextView trackCountView;
        public RelativeLayout containerLayout;
        public View dividerView;
        public RoundedImageView coverImage;
        public FrameLayout coverFrame;
        public ImageView tagImage;

        /**
         * Every child view is looked up once here, so each bind only sets values. The casts fail
         * at creation if the layout's views have other types.
         */
        public HomeRecommendHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(99302);
            coverImage = (RoundedImageView) itemView.findViewById(R.id.img_album);
            tagImage = (ImageView) itemView.findViewById(R.id.img_album_tag);
            coverFrame = (FrameLayout) itemView.findViewById(R.id.fl_album);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            descriptionView = (TextView) itemView.findViewById(R.id.tv_description);
            playCountView = (TextView) itemView.findViewById(R.id.tv_play_num);
            trackCountView = (TextView) itemView.findViewById(R.id.tv_track_num);
            dividerView = itemView.findViewById(R.id.divide);
            // cl_parent must be a RelativeLayout; it is the view that gets the click listener in
            // bindHolder.
            containerLayout = (RelativeLayout) itemView.findViewById(R.id.cl_parent);
            AppMethodBeat.o(99302);
        }


    }

    /**
     * Both static parts are declared above the static block, so their null initializers run before
     * initJoinPoints assigns them.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    private static JoinPoint.StaticPart albumClickJoinPoint = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(99369);
        Factory factory = new Factory("HomeRecommendAdapterProvider.java", HomeRecommendAdapterProvider.class);
        // One Factory builds both static parts. This first one is a method-call join point for
        // LayoutInflater.inflate(int, ViewGroup, boolean).
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 88);
        // A method-execution join point for the click lambda that takes an AlbumModel and a View,
        // matching the arguments given to makeJP in the click handler.
        albumClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$bindViewDatas$0",
                "com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.HomeRecommendAdapterProvider",
                "com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel:android.view.View", "album:v", "", "void"),
                76);
        AppMethodBeat.o(99369);
    }

    static {
        AppMethodBeat.i(99361);
        // Runs once at class initialization, so both static parts are set before any createView or
        // click.
        initJoinPoints();
        AppMethodBeat.o(99361);
    }
}
