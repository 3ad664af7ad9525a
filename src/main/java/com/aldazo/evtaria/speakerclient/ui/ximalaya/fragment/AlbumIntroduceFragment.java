/*
 * Shows an album's introduction text in a RichWebView built inside the customLinearLayout
 * container of fra_album_introduce. The text can arrive before or after the view exists.
 * setContent stores it and builds the web view at once if the view is there, and onViewCreated
 * builds it from the stored text otherwise. Each rebuild removes and destroys the previous
 * RichWebView before adding a new one, so the container holds one at a time. The styled refresh is
 * posted as an AlbumIntroRefreshTask 300 ms after the view is created.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.RichWebView;
import com.aldazo.evtaria.speakerclient.utils.DensityUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class AlbumIntroduceFragment extends XYBaseFragment implements RichWebView.ImageClickListener {
    public static final String TAG;

    String content;
    RichWebView richWebView;

    static {
        AppMethodBeat.i(116032);
        // Simple class name, used as the tag for this fragment's log lines.
        TAG = AlbumIntroduceFragment.class.getSimpleName();
        AppMethodBeat.o(116032);
    }


    @Override
    protected void initUi(Bundle savedInstanceState) {
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initListener() {
    }

    private void setRichContent() {
        AppMethodBeat.i(116009);
        // setContent may run before the layout is inflated, when there is no container to add to;
        // onViewCreated repeats the call once the view exists.
        if (getView() == null) {
            // The early return closes the AppMethodBeat pair opened above with the same id.
            AppMethodBeat.o(116009);
            return;
        }
        RelativeLayout customLinearLayout = (RelativeLayout) findViewById(R.id.customLinearLayout);

        try {
            RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);


            // Leaves 150 dp below the web view, converted to pixels for the current screen
            // density.
            linearParams.bottomMargin = DensityUtils.dpToPx(getActivity(), 150.0F);
            // Removing and destroying the old web view stops repeated setContent calls from
            // stacking views in the container.
            if (richWebView != null) {
                customLinearLayout.removeView(richWebView);
                richWebView.destroy();
            }
            richWebView = new RichWebView(mContext);


            customLinearLayout.addView(richWebView, linearParams);

            richWebView.setupActionMenu();
            richWebView.setOnImageClickListener(this);
            RichWebView.TextStyle textStyle = new RichWebView.TextStyle();
            //设置左右边距为0
            textStyle.marginLeft = 0;
            textStyle.marginRight = 0;
            // The style passed to the delayed task has no side margins and dark grey text.
            textStyle.textColor = "#333333";
            // The refresh runs 300 ms later on the new web view's message queue, with this
            // fragment and the style.
            richWebView.postDelayed(new AlbumIntroRefreshTask(this, textStyle), 300);
        } catch (Throwable t) {
            // Any failure while building the web view is printed and swallowed, so the log line
            // and the closing AppMethodBeat.o still run.
            t.printStackTrace();
        }

        Log.i(TAG, "AlbumIntroduceFragment setRichContent");
        AppMethodBeat.o(116009);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(116016);
        super.onViewCreated(view, savedInstanceState);
        // Applies text that setContent stored before the view existed; null or empty text builds
        // nothing.
        if (!TextUtils.isEmpty(this.content)) {
            setRichContent();
        }
        AppMethodBeat.o(116016);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_album_introduce;
    }

    public void setAlbumId(long id) {
    }


    @Override
    public void onImageClick(List<Object> list, int index) {
    }

    public void setContent(String content) {
        AppMethodBeat.i(116024);
        this.content = content;
        // Null or empty content is stored but leaves any existing web view as it is.
        if (!TextUtils.isEmpty(this.content)) {
            setRichContent();
        }
        AppMethodBeat.o(116024);
    }
}
