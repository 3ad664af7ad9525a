/*
 * Shows an image tile that can be selected. It inflates its layout, loads a picture through Glide,
 * and shows an overlay while the tile is selected. The selected flag and the overlay's visibility
 * always change together in setSelectStatus. A tap on the tag layout flips the flag through
 * toggleSelect and then reports the new value to the listener. A call to setSelectStatus from
 * outside changes the state without notifying anyone.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TagSelectItemView extends FrameLayout {

    private ImageView imageView;
    private FrameLayout selectedLayout;
    private FrameLayout tagLayout;
    /**
     * initView reads this during construction. Field initializers run before the constructor body,
     * so every new tile starts unselected with the overlay hidden.
     */
    private boolean selected = false;
    private OnTagSelectListener listener;

    public TagSelectItemView(Context context) {
        super(context);
        AppMethodBeat.i(108424);
        initView(context);
        AppMethodBeat.o(108424);
    }

    public TagSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(108427);
        initView(context);
        AppMethodBeat.o(108427);
    }

    public TagSelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(108429);
        initView(context);
        AppMethodBeat.o(108429);
    }

    private void initView(Context context) {
        AppMethodBeat.i(108434);
        // Inflating into this places the layout's children under this FrameLayout, so the
        // findViewById calls below only work after it.
        inflate(context, R.layout.layout_tag_select_item, this);
        imageView = findViewById(R.id.iv_pic);
        selectedLayout = findViewById(R.id.iv_pic_selected);
        tagLayout = findViewById(R.id.flayout_tag);
        imageView.setVisibility(View.VISIBLE);
        setSelectStatus(selected);
        initListerner();
        AppMethodBeat.o(108434);
    }

    private void initListerner() {
        AppMethodBeat.i(108445);
        // Only taps on the tag layout toggle the state, not taps elsewhere on the tile. The
        // listener gets the value after the flip: false becomes true, and onTagSelected(true) is
        // sent.
        tagLayout.setOnClickListener(v -> {
            AppMethodBeat.i(108454);
            toggleSelect(selected);
            if (listener != null) {
                listener.onTagSelected(selected);
            }
            AppMethodBeat.o(108454);
        });
        AppMethodBeat.o(108445);
    }

    public void setOnTagSelectListener(OnTagSelectListener listener){
        this.listener = listener;
    }

    /**
     * 设置选中状态
     */
    public void setSelectStatus(boolean status) {
        AppMethodBeat.i(108448);
        selected = status;
        // INVISIBLE rather than GONE keeps the overlay's space in the layout, so selecting does
        // not resize the tile. No listener is called from here.
        selectedLayout.setVisibility(status? VISIBLE:INVISIBLE);
        AppMethodBeat.o(108448);
    }


    /**
     * 加载图片
     */
    public void loadImage(final String url) {
        AppMethodBeat.i(108439);
        // Using the application context ties the request to the app's lifecycle rather than the
        // hosting screen's. The placeholder shows until the picture loads.
        Glide.with(SpeakerApp.getAppContext())
                .load(url)
                .placeholder(R.drawable.pic_guide_item_default)
                .into(imageView);
        AppMethodBeat.o(108439);
    }

    /**
     * Stores the inverse of its argument, so passing the current selected value always flips the
     * tile.
     */
    private void toggleSelect(boolean status) {
        AppMethodBeat.i(108451);
        selected = !status;
        setSelectStatus(selected);
        AppMethodBeat.o(108451);
    }



    public interface OnTagSelectListener {
        void onTagSelected(boolean selected);
    }
}
