/*
 * Supplies a RecyclerView with one tile per AlbumModel, showing the cover, the title and a
 * formatted play count, with a click listener built from the adapter and the model.
 * onCreateViewHolder passes to createItemViewHolder, which inflates the item layout through the
 * LayoutInflaterAgent aspect using the join point prepared in the static initializer, then sizes
 * the cover to a third of the usable screen width. onBindViewHolder passes to bindItem.
 * getItemCount, getItem and bindItem all read the same albums list, and the first two treat a null
 * list as empty.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class VIPEveryoneListeningRecycleAdapter extends RecyclerView.Adapter implements ItemDataProvider {
    /**
     * Static description of the inflate call, set once by the static initializer before any holder
     * can be created; createItemViewHolder builds each join point from it.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    /**
     * Kept as passed to the constructor, not copied.
     */
    private List<AlbumModel> albums;

    /**
     * Source tag and index stored by setSourceInfo; separate from the adapter positions passed to
     * getItem and the bind methods.
     */
    private int position;
    private String tag;
    Context context;

    static {
        AppMethodBeat.i(124395);
        initStaticParts();
        AppMethodBeat.o(124395);
    }

    public VIPEveryoneListeningRecycleAdapter(Context context, List<AlbumModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    // Describes the LayoutInflater.inflate call site for the inflate aspect
    private static void initStaticParts() {
        AppMethodBeat.i(124400);
        Factory factory = new Factory("VIPEveryoneListeningRecycleAdapter.java", VIPEveryoneListeningRecycleAdapter.class);
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 52);
        AppMethodBeat.o(124400);
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(124387);
        // A null list yields null; an index outside the list throws from List.get.
        Object item = albums != null ? albums.get(position) : null;
        AppMethodBeat.o(124387);
        return item;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(124383);
        int count = albums == null ? 0 : albums.size();
        AppMethodBeat.o(124383);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(124390);
        bindItem((VIPEveryoneListeningViewHolder) holder, position);
        AppMethodBeat.o(124390);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(124392);
        VIPEveryoneListeningViewHolder holder = createItemViewHolder(parent, viewType);
        AppMethodBeat.o(124392);
        return holder;
    }

    /**
     * Performs the plain LayoutInflater.inflate with the given arguments; createItemViewHolder
     * passes attachToRoot false, so RecyclerView can attach the item view itself.
     */
    static final View inflateItemView(VIPEveryoneListeningRecycleAdapter adapter, LayoutInflater inflater, int resource,
            ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(124398);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(124398);
        return view;
    }

    public VIPEveryoneListeningViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(124377);
            // Usable width is the screen width less 10 dp, less a per-gap term that is zero when
            // dpToPx(0) is zero. For example, a 1080 px screen at 3 px per dp gives 1080 - 30 =
            // 1050, and width = 1050 / 3 = 350 px after integer division.
            int totalWidth = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(10.0F) - (albums.size() - 1) * ScreenUtils.dpToPx(0.0F);
            int width = totalWidth / 3;
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // Inflate through the layout inflater aspect
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_vip_everyone_listening_view_item), parent,
                    Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            Object[] closureArgs = {this, inflater, Conversions.intObject(R.layout.layout_vip_everyone_listening_view_item), parent,
                    Conversions.booleanObject(false), joinPoint};
            // The inflated view comes back from the aspect's aroundInflate, which receives a
            // closure holding the same arguments and the join point.
            View convertView = (View) agent.aroundInflate(new VipEveryoneListeningCreateViewClosure(closureArgs).linkClosureAndJoinPoint(4112));
            // The cover height is 82 % of the width, truncated, so the 350 px example gives 287
            // px. These params replace whatever size the layout file gives img_album.
            ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width - ScreenUtils.dpToPx(0.0F), (int) (width * 0.82));
            convertView.findViewById(R.id.img_album).setLayoutParams(layoutParams);
            VIPEveryoneListeningViewHolder holder = new VIPEveryoneListeningViewHolder(convertView);
            AppMethodBeat.o(124377);
            return holder;
        } catch (Throwable thrown) {
            // Any throwable from inflation or sizing is rethrown unchanged, whether checked or
            // not; the throw keyword ends the branch because sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    public void bindItem(VIPEveryoneListeningViewHolder holder, int position) {
        AppMethodBeat.i(124381);
        // A null or empty list, or a null entry, leaves the holder's views as they were, so a
        // recycled holder keeps its previous album's content.
        if (albums != null && albums.size() > 0) {
            AlbumModel model = albums.get(position);
            if (model != null) {
                // When getIsFinished() returns 2, the title gets the ic_album_end_tag drawable in
                // front of it, and the added space separates the drawable from the text.
                if (model.getIsFinished() == 2) {
                    holder.tvTitle.setText(TextFormatUtil.buildDrawablePrefixText(context, " " + model.getAlbumTitle(), R.drawable.ic_album_end_tag));
                } else {
                    holder.tvTitle.setText(model.getAlbumTitle());
                }
                // Loads the large cover into the image view, with album_default_discount_benefit
                // as the fallback drawable.
                ImageManager2.getInstance(context).display(holder.imgAlbum, model.getCoverUrlLarge(), R.drawable.album_default_discount_benefit);
                holder.tvPlayNum.setText(TextFormatUtil.formatPlayCount(model.getPlayCount()));
                // Each bind sets a new listener, which replaces the previous one, so a recycled
                // tile acts on the model it currently shows.
                holder.flParent.setOnClickListener(new VipEveryoneListeningClickListener(this, model));
            }
        }
        AppMethodBeat.o(124381);
    }


    public void setSourceInfo(String tag, int position) {
        this.tag = tag;
        this.position = position;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }

    class VIPEveryoneListeningViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_album)
        ImageView imgAlbum;//专辑封面
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;  //播放数
        @BindView(R.id.tv_title)
        TextView tvTitle; //标题
        @BindView(R.id.fl_parent)
        FrameLayout flParent;

        public VIPEveryoneListeningViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(124354);
            ButterKnife.bind(this, itemView);
            AppMethodBeat.o(124354);
        }
    }



}
