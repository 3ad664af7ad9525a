/*
 * Shows a list of speakers in a RecyclerView and lets a tap switch the selected speaker. Rows are
 * inflated through LayoutInflaterAgent's around advice. Each row is bound by comparing its
 * speaker's sn with the selected speaker from AccountManager: the match gets its selected icon, a
 * highlight colour and a live status request, and the others get the plain icon in grey. A tap
 * saves that speaker as selected, redraws every row and calls the dismiss listener. When the
 * choice moved to another sn, it also shows a toast and posts two EventBus events.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.push.IntValue;
import com.aldazo.evtaria.speakerclient.push.SpeakerChangedEvent;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import layout.inflate.LayoutInflaterAgent;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

public class ContentTopSpeakerListAdapter extends RecyclerView.Adapter {

    /**
     * Static join-point parts, filled once by initJoinPoints at class load;
     * createSpeakerListHolder and the row click listener both read them.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private Context context;
    /**
     * The list is stored as given, so changes made to it show only after a notify call.
     */
    private List<SpeakerInfo> speakers;
    /**
     * Optional; while null, a tap only saves the selection and redraws.
     */
    private OnDismissListener dismissListener;

    static {
        AppMethodBeat.i(123830);
        initJoinPoints();
        AppMethodBeat.o(123830);
    }

    public ContentTopSpeakerListAdapter(Context context, List<SpeakerInfo> speakers) {
        this.context = context;
        this.speakers = speakers;
    }

    // Inflate body invoked through the around-advice closure
    static final View inflateItemView(ContentTopSpeakerListAdapter adapter, LayoutInflater inflater, int resource,
            ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(123832);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(123832);
        return view;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(123833);
        Factory factory = new Factory("ContentTopSpeakerListAdapter.java", ContentTopSpeakerListAdapter.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 49);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$onBindViewHolder$0",
                "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.ContentTopSpeakerListAdapter",
                "com.sdk.orion.bean.SpeakerInfo:com.sdk.orion.bean.SpeakerInfo:int:android.view.View",
                "speakerInfo:selectedSpeaker:position:v", "", "void"), 83);
        AppMethodBeat.o(123833);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(123821);
        // A null list gives 0 rows rather than an exception.
        int size = (this.speakers == null ? 0 : this.speakers.size());
        AppMethodBeat.o(123821);
        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(123825);
        // The cast holds because createSpeakerListHolder returns this holder type for every view
        // type.
        bindSpeakerItem((ContentTopSpeakerListHolder) holder, position);
        AppMethodBeat.o(123825);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppMethodBeat.i(123828);
        ContentTopSpeakerListHolder holder = createSpeakerListHolder(parent, viewType);
        AppMethodBeat.o(123828);
        return holder;
    }

    /**
     * 音箱列表item布局
     *
     * @param speakerListHolder 音箱列表item
     * @param position          音箱列表item位置
     */
    public void bindSpeakerItem(@NonNull ContentTopSpeakerListHolder speakerListHolder, int position) {
        AppMethodBeat.i(123817);
        // With a null or empty list nothing is bound and no click listener is set; otherwise
        // position indexes the list as RecyclerView gives it.
        if (this.speakers != null && this.speakers.size() > 0) {
            // Read on every bind, so after a tap saves a new selection, notifyDataSetChanged moves
            // the highlight to the new row.
            SpeakerInfo selectedSpeaker = AccountManager.getSelectedSpeaker();
            SpeakerInfo speakerInfo = this.speakers.get(position);
            // If no speaker is selected or the entry is null, icon, texts and colours keep
            // whatever the recycled holder last showed, but the click listener below is still set.
            if (selectedSpeaker != null && speakerInfo != null) {
                if (speakerInfo.sn.equals(selectedSpeaker.sn)) {
                    // 音箱SN匹配已选中 -> 显示选中图片以及状态
                    if (speakerInfo.attr != null) {
                        ImageLoader.loadImage(speakerInfo.attr.getSelected_icon(), speakerListHolder.imgSpeaker, R.drawable.content_ic_speaker);
                    }
                    // Only the selected row asks OrionClient for a live status; the other rows
                    // show the status field already in SpeakerInfo.
                    requestSpeakerStatus(speakerInfo, speakerListHolder.tvSpeakerStatus);
                    speakerListHolder.imgSpeakerSelected.setVisibility(View.VISIBLE);
                    speakerListHolder.tvSpeakerName.setTextColor(ContextCompat.getColor(this.context, R.color.color_f86442));
                    speakerListHolder.tvSpeakerStatus.setVisibility(View.VISIBLE);
                    speakerListHolder.tvSpeakerStatus.setTextColor(ContextCompat.getColor(this.context, R.color.color_f86442));
                } else {
                    // 否则显示默认图片,不显示状态
                    if (speakerInfo.attr != null) {
                        ImageLoader.loadImage(speakerInfo.attr.getIcon(), speakerListHolder.imgSpeaker, R.drawable.content_ic_speaker);
                    }
                    // The text comes from status (1 gives online, any other value offline), even
                    // though the view is hidden just below.
                    speakerListHolder.tvSpeakerStatus.setText(speakerInfo.status == 1 ? "设备在线" : "设备离线");
                    speakerListHolder.imgSpeakerSelected.setVisibility(View.GONE);
                    speakerListHolder.tvSpeakerName.setTextColor(ContextCompat.getColor(this.context, R.color.color_999999));
                    speakerListHolder.tvSpeakerStatus.setVisibility(View.GONE);
                    speakerListHolder.tvSpeakerStatus.setTextColor(ContextCompat.getColor(this.context, R.color.color_999999));
                }
                // A null or empty name falls back to the app_name string.
                speakerListHolder.tvSpeakerName.setText(TextUtils.isEmpty(speakerInfo.name) ? this.context.getResources().getString(R.string.app_name) : speakerInfo.name);
            }
            // 设置点击事件
            speakerListHolder.itemView.setOnClickListener(v -> {
                AppMethodBeat.i(123829);
                // The tap is reported to PluginAgent first, with the row's speaker, the bind-time
                // selection and the boxed position.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, new Object[]{speakerInfo, selectedSpeaker, org.aspectj.runtime.internal.Conversions.intObject(position), v});
                PluginAgent.aspectOf().onClickLambda(joinPoint);
                // Saving before notifyDataSetChanged matters: the rebind reads the new selection
                // from AccountManager, so the tapped row becomes the highlighted one.
                AccountManager.saveSelectedSpeaker(speakerInfo);
                notifyDataSetChanged();
                if (this.dismissListener != null) {
                    this.dismissListener.onDismiss();
                }
                // selectedSpeaker is the selection captured when this row was bound; re-tapping
                // the selected speaker, tapping with none selected, or tapping an entry without a
                // name or sn only saves and redraws.
                if (speakerInfo != null && !TextUtils.isEmpty(speakerInfo.name) && !TextUtils.isEmpty(speakerInfo.sn)) {
                    if (selectedSpeaker != null && !speakerInfo.sn.equals(selectedSpeaker.sn)) {
                        ToastUtil.showToast("音箱切换到\"" + speakerInfo.name + "\"");
                        EventBus.getDefault().post(new SpeakerChangedEvent());
                        // The position is sent one-based: tapping the third row (position 2) posts
                        // IntValue(3).
                        EventBus.getDefault().post(new IntValue(position + 1));
                    }
                }
                AppMethodBeat.o(123829);
            });
        }
        AppMethodBeat.o(123817);
    }

    @NonNull
    public ContentTopSpeakerListHolder createSpeakerListHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(123811);
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // The join point describes inflate(layout, parent, false); attachToRoot stays false
            // because RecyclerView attaches item views itself.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater, new Object[]{org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_content_top_speaker_list_item), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // Six slots in the parameter order of inflateItemView: adapter, inflater, boxed layout
            // id, parent, boxed false and join point.
            Object[] args = {this, inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_content_top_speaker_list_item), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false), joinPoint};
            View root = (View) agent.aroundInflate(new ContentTopSpeakerItemInflater(args).linkClosureAndJoinPoint(4112));
            ContentTopSpeakerListHolder holder = new ContentTopSpeakerListHolder(root);
            AppMethodBeat.o(123811);
            return holder;
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked or not, leaves this method unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * 请求音箱状态并显示
     */
    private void requestSpeakerStatus(SpeakerInfo speakerInfo, TextView tvSpeakerStatus) {
        AppMethodBeat.i(123823);
        // This placeholder stays until the status callback writes to the same TextView.
        tvSpeakerStatus.setText("连接中...");
        OrionClient.getInstance().getSpeakerStatus(speakerInfo.sn, new SpeakerStatusCallback(this, tvSpeakerStatus));
        AppMethodBeat.o(123823);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is rethrown as is; the
        // RuntimeException return type only lets callers write throw so the compiler sees the path
        // end.
        throw (T) thrown;
    }

    /**
     * 顶部音箱列表Item显示的内容
     */
    static class ContentTopSpeakerListHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so the binding class can assign these fields directly.
         */
        @BindView(R.id.img_speaker)
        ImageView imgSpeaker;
        @BindView(R.id.tv_speaker_name)
        TextView tvSpeakerName;
        @BindView(R.id.tv_speaker_status)
        TextView tvSpeakerStatus;
        @BindView(R.id.img_speaker_selected)
        ImageView imgSpeakerSelected;

        ContentTopSpeakerListHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(123799);
            // Fills the four @BindView fields from itemView; they are null until this returns.
            ButterKnife.bind(this, itemView);
            AppMethodBeat.o(123799);
        }
    }

    /**
     * Called by the row click listener after the new selection is saved and the list redrawn.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
