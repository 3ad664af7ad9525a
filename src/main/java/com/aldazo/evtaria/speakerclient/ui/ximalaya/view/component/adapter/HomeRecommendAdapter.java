/*
 * Binds album rows for a recommendation list and opens the album detail screen on tap. bindView
 * casts each item to AlbumModel and delegates to bindAlbumViewData, which fills the title, intro,
 * play and track counts, cover and paid tag. It then installs a click listener on the row's root
 * view. The listener reports a join point built from the shared static descriptor to PluginAgent
 * before starting the detail activity with an Album carrying only the model's id.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.BaseListAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.ViewHolder;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

public class HomeRecommendAdapter extends BaseListAdapter {
    private static JoinPoint.StaticPart clickStaticPart = null;

    private long width, height;

    static {
        AppMethodBeat.i(124001);
        initJoinPoints();
        AppMethodBeat.o(124001);
    }

    public HomeRecommendAdapter(Context context, List items, int layoutResId) {
        super(context, items, layoutResId);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(124002);
        Factory factory = new Factory("HomeRecommendAdapter.java", HomeRecommendAdapter.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$bindViewData$0",
                        "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.HomeRecommendAdapter",
                        "com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel:android.view.View", "album:v", "", "void"),
                65);
        AppMethodBeat.o(124002);
    }

    @Override
    public void bindView(ViewHolder holder, Object item, int position) {
        AppMethodBeat.i(123998);
        // Items of any other type throw ClassCastException here.
        AlbumModel albumModel = (AlbumModel) item;
        bindAlbumViewData(holder, albumModel, position);
        AppMethodBeat.o(123998);
    }

    public void bindAlbumViewData(ViewHolder holder, AlbumModel model, int position) {
        AppMethodBeat.i(123995);
        // A null model leaves the row untouched. The exit call is made before returning so the
        // entry and exit calls stay paired under the same number.
        if (model == null) {
            AppMethodBeat.o(123995);
            return;
        }
        TextView titleTv = (TextView) holder.findView(R.id.tv_title);
        //添加完结标识
        if (model.getIsFinished() == 2) {
            titleTv.setText(TextFormatUtil.buildDrawablePrefixText(context, " "
                    + model.getAlbumTitle(), R.drawable.ic_album_end_tag));
        }else{
            titleTv.setText(model.getAlbumTitle());
        }
        holder.setText2(R.id.tv_title, model.getAlbumTitle());
        holder.setText2(R.id.tv_description, model.getAlbumIntro());
        holder.setText2(R.id.tv_play_num, TextFormatUtil.formatPlayCount(model.getPlayCount()));
        // The count is joined with the 集 suffix, e.g. an include-track count of 12 shows as 12集.
        holder.setText2(R.id.tv_track_num, model.getIncludeTrackCount() + "集");
        // The corner radius is 1dp converted to pixels for the current screen, and the default
        // album cover drawable is passed along with the target view.
        ImageLoader.loadCenterCropRoundImage(model.getCoverUrlLarge(),
                ScreenUtils.dpToPx(1.0F),
                (ImageView)holder.findView(R.id.img_album),
                R.drawable.cover_default_album);

        // Both branches set the tag's visibility, so a holder rebound from a paid album to a free
        // one hides its tag. Paid albums that are VIP-free get the VIP icon; other paid albums get
        // the other icon.
        if (model.isPaid()) {
            holder.setViewVisible(R.id.img_album_tag, true);
            if (model.isIs_vip_free()) {
                holder.setImageRes(R.id.img_album_tag, R.drawable.vip_list4);
            } else {
                holder.setImageRes(R.id.img_album_tag, R.drawable.fine_product_list4);
            }
        } else {
            holder.setViewVisible(R.id.img_album_tag, false);
        }

        // A new listener replaces the previous one on each bind and captures this call's model, so
        // a tap opens the album the row currently shows. The lambda parameter named album is the
        // clicked View.
        holder.findView(R.id.cl_parent).setOnClickListener(album -> {
            AppMethodBeat.i(124000);
            // Passes the adapter as this and target, with the captured model and clicked view as
            // the two arguments, matching the two parameter types in the descriptor.
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, model, album);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            Album alb = new Album();
            alb.setId(model.getId());
            Intent intent = ContainsXyFragmentActivity.getStartIntent(context, AlbumDetailFragment.class, "专辑详情");
            intent.putExtras(XimalayaUtil.albumToBundle(alb));
            context.startActivity(intent);
            AppMethodBeat.o(124000);
        });
        AppMethodBeat.o(123995);
    }

    public void setDimensions(long width, long height) {
        this.width = width;
        this.height = height;
    }
}
