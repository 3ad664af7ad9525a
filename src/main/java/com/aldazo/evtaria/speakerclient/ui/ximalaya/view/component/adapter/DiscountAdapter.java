/*
 * Shows a list of albums as rows of a discount grid. Each row is inflated through the layout
 * inflater aspect, and its square cover is sized to a third of the screen width minus margins.
 * Binding fills the title, cover, play count, paid tag and discount tags, and attaches a click
 * listener built for that album. getItem exposes the same list entries to ItemDataProvider
 * callers.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.DiscountTagsView;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DiscountAdapter extends RecyclerView.Adapter implements ItemDataProvider {
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    /**
     * The list reference is stored as given, so the caller's later changes are seen once it
     * notifies this adapter. getItemCount needs it non-null.
     */
    protected Context context;
    protected List<AlbumModel> albumList;

    static {
        AppMethodBeat.i(123922);
        ajc$preClinit();
        AppMethodBeat.o(123922);
    }

    public DiscountAdapter(Context context, List<AlbumModel> albumList) {
        this.context = context;
        this.albumList = albumList;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(123918);
        int size = albumList.size();
        AppMethodBeat.o(123918);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(123919);
        Object item = null;
        // Returns null when the list itself is null. An out-of-range position still throws from
        // List.get.
        if (albumList != null) {
            item = albumList.get(position);
        }
        AppMethodBeat.o(123919);
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(123920);
        // The cast holds because onCreateViewHolder only ever produces this adapter's ViewHolder.
        bindItemView((ViewHolder) viewHolder, position);
        AppMethodBeat.o(123920);
    }

    public void bindItemView(ViewHolder holder, int position) {
        AppMethodBeat.i(123917);
        // With an empty list or a null element nothing is written, so a recycled holder keeps
        // whatever it last showed.
        if (albumList.size() > 0) {
            AlbumModel album = albumList.get(position);
            if (album != null) {
                // An isFinished value of 2 puts the ic_album_end_tag drawable in front of the
                // title through TextFormatUtil. Any other value shows the plain title.
                if (album.getIsFinished() == 2){
                    holder.tvTitle.setText(TextFormatUtil.buildDrawablePrefixText(context,
                            " " + album.getAlbumTitle(), R.drawable.ic_album_end_tag));
                } else {
                    holder.tvTitle.setText(album.getAlbumTitle());
                }
                ImageManager2.getInstance(context).display(holder.imgAlbum, album.getCoverUrlLarge(), R.drawable.default_cover);
                holder.tvPlayNum.setText(TextFormatUtil.formatPlayCount(album.getPlayCount()));
                // Both branches set visibility, so a recycled holder that last showed a paid album
                // cannot keep a visible tag. Among paid albums, VIP-free ones get vip_list6 and
                // the rest get fine_product_list6.
                if (album.isPaid()){
                    holder.imgAlbumTag.setVisibility(View.VISIBLE);
                    if (album.isIs_vip_free()){
                        holder.imgAlbumTag.setImageResource(R.drawable.vip_list6);
                    } else {
                        holder.imgAlbumTag.setImageResource(R.drawable.fine_product_list6);
                    }
                } else {
                    holder.imgAlbumTag.setVisibility(View.GONE);
                }
                holder.discountTagsView.setValue(album.getDiscounts());
                // A new listener replaces the previous one on every bind, so a recycled row's
                // listener is built for the album it currently shows.
                holder.clParent.setOnClickListener(new DiscountClickListener(DiscountAdapter.this,album));
            }
        }
        AppMethodBeat.o(123917);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        AppMethodBeat.i(123921);
        // viewType is passed on but not used, so every row uses layout_discount_item.
        ViewHolder holder = inflateViewHolder(viewGroup, viewType);
        AppMethodBeat.o(123921);
        return holder;
    }

    public ViewHolder inflateViewHolder(ViewGroup viewGroup, int viewType) {
        try {
            AppMethodBeat.i(123916);
            LayoutInflater inflater = LayoutInflater.from(context);
            // The inflate call is routed through the layout inflater aspect
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_discount_item), viewGroup, Conversions.booleanObject(false)});
            // The inflater, layout id, parent and attach flag are packed with the join point into
            // a state array for DiscountItemInflater. The aspect's aroundInflate returns the View
            // used for the row.
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            Object[] state = {this, inflater, Conversions.intObject(R.layout.layout_discount_item), viewGroup,
                    Conversions.booleanObject(false), joinPoint};
            View inflate = (View) agent.aroundInflate(new DiscountItemInflater(state).linkClosureAndJoinPoint(4112));
            // Before dividing by three, this subtracts 5dp times 3 times 2 and 10dp times 2. For
            // example, on a 1080px screen where dpToPx(5) is 15 and dpToPx(10) is 30, the width is
            // (1080 - 90 - 60) / 3 = 310px, used for both sides of the cover.
            int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(5.0F)* 3*2 - ScreenUtils.dpToPx(10.0F)* 2)/3;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,width);
            // These are FrameLayout params, so img_album in the item layout needs a FrameLayout
            // parent.
            inflate.findViewById(R.id.img_album).setLayoutParams(params);
            ViewHolder holder = new ViewHolder(inflate);
            AppMethodBeat.o(123916);
            return holder;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Performs the actual LayoutInflater.inflate with the captured arguments. The adapter and join
     * point parameters are not used here.
     */
    static final  View inflateView(DiscountAdapter discountAdapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint pjp) {
        AppMethodBeat.i(123924);
        View view = inflater.inflate(resource,root,attachToRoot);
        AppMethodBeat.o(123924);
        return view;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(123926);
        Factory factory = new Factory("DiscountAdapter.java", DiscountAdapter.class);
        // Describes a call to LayoutInflater.inflate(int, ViewGroup, boolean). inflateViewHolder
        // pairs it with the actual arguments each time a row is created.
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 51);
        AppMethodBeat.o(123926);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_album)
        RoundedImageView imgAlbum;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_play_num)
        TextView tvPlayNum;
        @BindView(R.id.img_album_tag)
        ImageView imgAlbumTag;
        @BindView(R.id.layout_discount)
        DiscountTagsView discountTagsView;
        @BindView(R.id.cl_parent)
        LinearLayout clParent;

        public ViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(123913);
            // ButterKnife.bind fills the @BindView fields above through
            // DiscountAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
            AppMethodBeat.o(123913);
        }
    }
}
