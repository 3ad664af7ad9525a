/*
 * Shows a full-screen dialog in one of two modes, chosen by whether a history entry is passed.
 * With none, it shows a guide panel with an image and a confirm button. With one, a card slides up
 * showing that entry rendered into it, plus a close area. The constructor only stores its
 * arguments and the content is built in onCreate, so hideCard only has an effect after the dialog
 * has been created.
 */
package com.aldazo.evtaria.speakerclient.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.home.history.HistoryItemRenderer;
import com.aldazo.evtaria.speakerclient.feature.anim.SlideAnimations;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HomeGuideDialog extends Dialog {
    private Activity activity;
    private boolean visible;
    private XYSpeakerHistory.ListBean historyBean;

    /**
     * Assigned in setupContent during onCreate and kept so hideCard can animate it away; it stays
     * null until then.
     */
    RelativeLayout dialogLayout;

    public HomeGuideDialog(Activity activity, boolean visible ,XYSpeakerHistory.ListBean historyBean) {
        super(activity, R.style.dialogTransparent);
        this.activity = activity;
        this.visible = visible;
        this.historyBean = historyBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(86041);
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Zero decor padding together with MATCH_PARENT width and height makes the window cover
        // the whole screen rather than a padded, content-sized dialog.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        setupContent(activity, visible ,historyBean);
        AppMethodBeat.o(86041);
    }

    private void setupContent(Context context, boolean visible ,XYSpeakerHistory.ListBean bean) {
        AppMethodBeat.i(86047);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.bg_dialog_parten, null);
        dialogLayout = view.findViewById(R.id.ll_dialog_layout);
        RelativeLayout teachLayout = view.findViewById(R.id.dialog_teach_layout);
        ImageView img_teach_information_flow = view.findViewById(R.id.img_teach_information_flow);
        setContentView(view);
        // A null entry picks the guide mode: the card is hidden, the guide panel is shown, and the
        // confirm listener receives both this dialog and that panel.
        if (bean == null) {
            dialogLayout.setVisibility(View.GONE);
            teachLayout.setVisibility(View.VISIBLE);
            img_teach_information_flow.setImageResource(R.drawable.home_chat_guide_screen);
            ImageView imgDialogTeachSure = view.findViewById(R.id.img_dialog_teach_sure);
            imgDialogTeachSure.setOnClickListener(new DialogOkListener(this ,teachLayout));
        } else {
            teachLayout.setVisibility(View.GONE);
            LinearLayout cardLayout = view.findViewById(R.id.card_layout);
            RelativeLayout closeLayout = view.findViewById(R.id.close_dialog_layout);
            dialogLayout.setAnimation(SlideAnimations.createSlideUpAnimation());
            dialogLayout.setVisibility(View.VISIBLE);
            // Any Throwable from rendering, checked or not, is rethrown wrapped in a
            // RuntimeException, so a rendering failure propagates out of onCreate.
            try { HistoryItemRenderer.create()
                    .addItemView(bean, cardLayout); } catch (Throwable t) { throw new RuntimeException(t); }
            closeLayout.setOnClickListener(new DialogCancelListener(this));
        }
        AppMethodBeat.o(86047);
    }
    public void hideCard() {
        AppMethodBeat.i(86050);
        // The null guard covers calls made before onCreate has run; the slide-down animation is
        // given this dialog.
        if (dialogLayout != null) {
            dialogLayout.setAnimation(SlideAnimations.createSlideDownAnimation(this));
            dialogLayout.setVisibility(View.GONE);
        }
        AppMethodBeat.o(86050);
    }

    /**
     * Empty and without calling super, so the back key neither cancels nor dismisses the dialog.
     */
    @Override
    public void onBackPressed() {

    }
}
