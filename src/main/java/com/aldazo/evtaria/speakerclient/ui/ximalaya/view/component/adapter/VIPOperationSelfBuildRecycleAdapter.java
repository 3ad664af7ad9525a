/*
 * Supplies a RecyclerView with one tile per AlbumModel, showing a rounded cover, the title and a
 * formatted play count, and a click listener built from the adapter and the model.
 * onCreateViewHolder passes to createItemViewHolder, which inflates the item layout through the
 * LayoutInflaterAgent aspect using the join point built in the static initializer.
 * onBindViewHolder passes to bindItem. getItemCount, getItem and bindItem all read the shared
 * albums list, and the first two treat a null list as empty.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class VIPOperationSelfBuildRecycleAdapter extends RecyclerView.Adapter implements ItemDataProvider {
    /**
     * Describes the inflate call; the static initializer sets it before any instance exists, and
     * createItemViewHolder wraps each inflate in a join point made from it.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    /**
     * Kept as passed to the constructor, not copied.
     */
    private List<AlbumModel> albums;


    Context context;

    static {
        AppMethodBeat.i(124427);
        initStaticParts();
        AppMethodBeat.o(124427);
    }

    public VIPOperationSelfBuildRecycleAdapter(Context context, List<AlbumModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    // Describes the LayoutInflater.inflate call site for the inflate aspect
    private static void initStaticParts() {
        AppMethodBeat.i(124429);
        Factory factory = new Factory("VIPOperationSelfBuildRecycleAdapter.java", VIPOperationSelfBuildRecycleAdapter.class);
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 47);
        AppMethodBeat.o(124429);
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(124424);
        // A null list gives null; an index outside the list throws from List.get.
        Object item = albums != null ? albums.get(position) : null;
        AppMethodBeat.o(124424);
        return item;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(124423);
        int count = albums == null ? 0 : albums.size();
        AppMethodBeat.o(124423);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(124425);
        bindItem((VIPOperationSelfBuildViewHolder) holder, position);
        AppMethodBeat.o(124425);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(124426);
        VIPOperationSelfBuildViewHolder holder = createItemViewHolder(parent, viewType);
        AppMethodBeat.o(124426);
        return holder;
    }

    /**
     * Performs the plain LayoutInflater.inflate with the given arguments; createItemViewHolder
     * passes attachToRoot false, so RecyclerView attaches the item view itself.
     */
    static final View inflateItemView(VIPOperationSelfBuildRecycleAdapter adapter, LayoutInflater inflater, int resource,
            ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(124428);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(124428);
        return view;
    }

    public VIPOperationSelfBuildViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(124421);
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Inflate through the layout inflater aspect
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_vip_operation_self_build_view_item), parent,
                    Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            Object[] closureArgs = {this, inflater, Conversions.intObject(R.layout.layout_vip_operation_self_build_view_item), parent,
                    Conversions.booleanObject(false), joinPoint};
            // The aspect's aroundInflate returns the inflated view; the closure carries the
            // adapter, the inflater, the layout id, the parent, false and the join point. Unlike
            // the everyone-listening tiles, no size is forced on the cover, so the layout file's
            // sizes apply.
            View convertView = (View) agent.aroundInflate(new VipOperationSelfBuildCreateViewClosure(closureArgs).linkClosureAndJoinPoint(4112));
            VIPOperationSelfBuildViewHolder holder = new VIPOperationSelfBuildViewHolder(convertView);
            AppMethodBeat.o(124421);
            return holder;
        } catch (Throwable thrown) {
            // Whatever inflation throws, checked or unchecked, is rethrown as it is; sneakyThrow
            // never returns, so the throw keyword only ends the branch.
            throw sneakyThrow(thrown);
        }
    }

    public void bindItem(VIPOperationSelfBuildViewHolder holder, int position) {
        AppMethodBeat.i(124422);
        // With a null or empty list, or a null entry, nothing is set, so a recycled holder keeps
        // showing the album it showed before.
        if (albums != null && albums.size() > 0) {
            AlbumModel model = albums.get(position);
            if (model != null) {
                // A getIsFinished() value of 2 puts the ic_album_end_tag drawable before the
                // title, with a leading space between them.
                if (model.getIsFinished() == 2) {
                    holder.tvTitle.setText(TextFormatUtil.buildDrawablePrefixText(context, " " + model.getAlbumTitle(), R.drawable.ic_album_end_tag));
                } else {
                    holder.tvTitle.setText(model.getAlbumTitle());
                }

                // Passes the large cover URL, a 2 dp corner value converted to pixels, the target
                // view and album_default_xima_lecture as the fallback drawable.
                ImageLoader.loadCenterCropRoundImage(model.getCoverUrlLarge(), ScreenUtils.dpToPx(2.0F), holder.imgAlbum, R.drawable.album_default_xima_lecture);
                holder.tvPlayNum.setText(TextFormatUtil.formatPlayCount(model.getPlayCount()));
                // A fresh listener replaces the previous one on every bind, so clicks always carry
                // the model now shown in this tile.
                holder.clParent.setOnClickListener(new VipOperationSelfBuildClickListener(this, model));
            }

        }
        AppMethodBeat.o(124422);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased and cannot fail, so the caught throwable leaves
        // unchanged.
        throw (T) thrown;
    }

    class VIPOperationSelfBuildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_album)
        ImageView imgAlbum;//专辑封面
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;  //播放数
        @BindView(R.id.tv_title)
        TextView tvTitle; //标题
        @BindView(R.id.cl_parent)
        ConstraintLayout clParent;

        public VIPOperationSelfBuildViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(124416);
            ButterKnife.bind(this, itemView);
            AppMethodBeat.o(124416);
        }
    }
}
