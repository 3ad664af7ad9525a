/*
 * Banner that shows either a device status row or an upgrade hint, chosen by a numeric mode. Each
 * constructor inflates its layout into this view through the LayoutInflaterAgent around advice.
 * inflateContent packs the arguments into a ListInfoViewInvocation, and when the advice proceeds,
 * that closure calls inflateLayout, which does the real inflate. setMode looks up children by id,
 * so it works only after construction. Its click handlers first report to PluginAgent, then
 * forward to textClickListener or closeClickListener. Both fields are read at click time, so the
 * setters may be called before or after setMode.
 */
package com.aldazo.evtaria.speakerclient.widget.list;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.ui.baselibrary.utils.HtmlCompat;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Map;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ListInfoView extends FrameLayout {

    /**
     * Static descriptors built once at class load: one for the inflate call, and one for each
     * click lambda in setMode, matched by lambda name.
     */
    private static JoinPoint.StaticPart inflatePart;
    private static JoinPoint.StaticPart closeClickPart;
    private static JoinPoint.StaticPart upgradeHintClickPart;
    private static JoinPoint.StaticPart configClickPart;

    /**
     * Shared by the Wi-Fi config link and the upgrade hint; when null, those clicks are only
     * traced.
     */
    private View.OnClickListener textClickListener;
    /**
     * Receives taps on the upgrade close icon; when null, such taps are only traced.
     */
    private View.OnClickListener closeClickListener;

    static {
        AppMethodBeat.i(129432);
        initJoinPoints();
        AppMethodBeat.o(129432);
    }

    public ListInfoView(Context context) throws Throwable {
        super(context);
        AppMethodBeat.i(129422);
        inflateContent();
        AppMethodBeat.o(129422);
    }

    public ListInfoView(Context context, AttributeSet attrs) throws Throwable {
        super(context, attrs);
        AppMethodBeat.i(129423);
        inflateContent();
        AppMethodBeat.o(129423);
    }

    public ListInfoView(Context context, AttributeSet attrs, int defStyleAttr) throws Throwable {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(129424);
        inflateContent();
        AppMethodBeat.o(129424);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(129436);
        Factory factory = new Factory("ListInfoView.java", ListInfoView.class);
        inflatePart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 54);
        closeClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$setMode$2", "com.aldazo.evtaria.speakerclient.widget.list.ListInfoView",
                        "android.view.View", "v", "", "void"), 110);
        upgradeHintClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$setMode$1", "com.aldazo.evtaria.speakerclient.widget.list.ListInfoView",
                        "android.view.View", "v", "", "void"), 105);
        configClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$setMode$0", "com.aldazo.evtaria.speakerclient.widget.list.ListInfoView",
                        "android.view.View", "v", "", "void"), 77);
        AppMethodBeat.o(129436);
    }

    private void inflateContent() throws Throwable {
        AppMethodBeat.i(129425);
        // The inflater comes from the view's own context, so the children are built with that
        // context's resources.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Describes the call as inflate(layout, this, true) on this inflater, for the advice to
        // inspect.
        JoinPoint joinPoint = Factory.makeJP(inflatePart, this, inflater,
                new Object[]{Conversions.intObject(R.layout.layout_list_info_view), this, Conversions.booleanObject(true)});
        LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
        // This array becomes the closure's state, and its order (this, inflater, layout id, root,
        // attach flag, join point) must match ListInfoViewInvocation.run. Any throwable from the
        // advice or the inflation is rethrown wrapped in RuntimeException. The returned view is
        // discarded because attachToRoot already adds the children to this view.
        Object[] args = {this, inflater, Conversions.intObject(R.layout.layout_list_info_view), this,
                Conversions.booleanObject(true), joinPoint};
        // the inflate call is routed through the tracing aspect
        try { View view = (View) agent.aroundInflate(new ListInfoViewInvocation(args).linkClosureAndJoinPoint(4112)); } catch (Throwable t) { throw new RuntimeException(t); }
        AppMethodBeat.o(129425);
    }

    /**
     * Performs the actual inflation for the closure; the view and joinPoint parameters are unused.
     * With attachToRoot true, LayoutInflater returns root rather than the new subtree.
     */
    static final View inflateLayout(ListInfoView view, LayoutInflater inflater, int resource, ViewGroup root,
                                    boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(129433);
        View inflated = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(129433);
        return inflated;
    }

    /**
     * Without tips, mode 10 keeps whatever hint text the view already shows.
     */
    public void setMode(int mode) {
        AppMethodBeat.i(129427);
        setMode(mode, null);
        AppMethodBeat.o(129427);
    }

    public void setCloseClickListener(OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    /**
     * Modes 1, 256 and 16 show the status row with the Wi-Fi, Bluetooth and mute icons and texts,
     * and 10 shows the upgrade row. Any other value only hides the status row. Children are looked
     * up on every call, and each call replaces earlier click listeners on the same views.
     */
    public void setMode(int mode, Map upgradeTips) {
        AppMethodBeat.i(129426);
        ImageView infoImage = findViewById(R.id.list_info_image);
        ImageView infoUpgradeClose = findViewById(R.id.iv_upgrade_close);
        TextView infoText = findViewById(R.id.list_info_text);
        TextView infoClickText = findViewById(R.id.list_info_text_click);
        TextView tvUpgradeHint = findViewById(R.id.tv_upgrade_hint);

        LinearLayout layoutStatus = findViewById(R.id.layout_status);
        RelativeLayout layoutUpgrade = findViewById(R.id.layout_upgrade);
        switch (mode) {
            case 1:
                // The status modes make the banner visible and hide the upgrade row; only this
                // mode adds a clickable link.
                setVisibility(VISIBLE);
                layoutStatus.setVisibility(VISIBLE);
                layoutUpgrade.setVisibility(GONE);
                infoImage.setImageResource(R.drawable.ic_home_status_wifi);
                infoText.setText(R.string.list_info_wifi_close);
                infoText.setTextColor(Color.parseColor("#FFFFFF"));
                setBackgroundColor(Color.parseColor("#FD5A5A"));
                setAlpha(0.96f);

                // The link is underlined by wrapping the string resource in u tags before HTML
                // parsing.
                infoClickText.setText(HtmlCompat.fromHtml("<u>" + getResources().getString(R.string.list_info_wifi_close_config) + "</u>"));
                infoClickText.setVisibility(VISIBLE);
                infoClickText.setTextColor(Color.parseColor("#FFFFFF"));
                // The lambda reports the click through configClickPart, then forwards the view to
                // textClickListener.
                infoClickText.setOnClickListener(v -> {
                    AppMethodBeat.i(129431);
                    JoinPoint joinPoint = Factory.makeJP(configClickPart, this, this, v);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    if (textClickListener != null) {
                        textClickListener.onClick(v);
                    }
                    AppMethodBeat.o(129431);
                });
                break;

            case 256:
                setVisibility(VISIBLE);
                layoutStatus.setVisibility(VISIBLE);
                layoutUpgrade.setVisibility(GONE);
                infoImage.setImageResource(R.drawable.ic_home_status_bluetooth);
                infoText.setText(R.string.list_info_bluetooth_open);
                infoText.setTextColor(Color.parseColor("#0F91FF"));
                // parseColor reads eight-digit strings with the alpha byte first, so this
                // background is partly transparent.
                setBackgroundColor(Color.parseColor("#E6D9E9F7"));
                // Hides the link that an earlier mode 1 may have shown.
                infoClickText.setVisibility(GONE);
                break;

            case 16:
                setVisibility(VISIBLE);
                layoutStatus.setVisibility(VISIBLE);
                layoutUpgrade.setVisibility(GONE);
                infoImage.setImageResource(R.drawable.ic_home_status_mute);
                infoText.setText(R.string.list_info_mic_close);
                infoText.setTextColor(Color.parseColor("#FF0000"));
                setBackgroundColor(Color.parseColor("#E6FFF2DF"));
                infoClickText.setVisibility(GONE);
                break;

            case 10:
                // Unlike the status modes, this mode does not change the banner's own visibility.
                layoutStatus.setVisibility(GONE);
                layoutUpgrade.setVisibility(VISIBLE);
                if (upgradeTips != null) {
                    // A non-null map must hold a non-null content entry, or toString throws
                    // NullPointerException.
                    tvUpgradeHint.setText(upgradeTips.get("content").toString());
                }
                tvUpgradeHint.setOnClickListener(v -> {
                    AppMethodBeat.i(129430);
                    JoinPoint joinPoint = Factory.makeJP(upgradeHintClickPart, this, this, v);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    if (textClickListener != null) {
                        textClickListener.onClick(v);
                    }
                    AppMethodBeat.o(129430);
                });
                // Close taps go to closeClickListener, separate from the listener on the hint
                // text.
                infoUpgradeClose.setOnClickListener(v -> {
                    AppMethodBeat.i(129429);
                    JoinPoint joinPoint = Factory.makeJP(closeClickPart, this, this, v);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    if (closeClickListener != null) {
                        closeClickListener.onClick(v);
                    }
                    AppMethodBeat.o(129429);
                });
                break;

            default:
                // Leaves the upgrade row and the banner's own visibility as they were.
                layoutStatus.setVisibility(GONE);
                break;
        }
        AppMethodBeat.o(129426);
    }

    public void setTextClickListener(OnClickListener textClickListener) {
        this.textClickListener = textClickListener;
    }
}
