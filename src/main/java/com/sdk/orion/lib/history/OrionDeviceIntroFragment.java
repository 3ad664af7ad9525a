/*
 * Shows a four-page swipe guide to the device. A ViewPager holds one image per page, and a title
 * TextView above it shows the matching entry of titles. initView sets the first title, and from
 * then on OrionDeviceIntroPageListener rewrites it on each page change by reading titles at the
 * new position, so titles and imageIds must stay in the same order and length.
 */
package com.sdk.orion.lib.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionDeviceIntroFragment extends BaseFragment {
    /**
     * Package-private so the page listener can read it; index i labels image i.
     */
    String[] titles;

    public OrionDeviceIntroFragment() {
        // Each AppMethodBeat.i call is paired with an o call carrying the same number at the
        // method's end; keep the pairs matched when editing.
        AppMethodBeat.i(67162);
        titles = new String[]{"暂停／开始","指示灯","音量旋钮","麦克风静音开关"};
        AppMethodBeat.o(67162);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(67166);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        // Set here because onPageSelected is not called for the initial page 0.
        tv_title.setText(titles[0]);
        ViewPager vp = (ViewPager)findViewById(R.id.vp);
        vp.setAdapter(new PagerImageAdapter());
        // Gets the fragment rather than a copy of titles, so it always reads the current array.
        vp.addOnPageChangeListener(new OrionDeviceIntroPageListener(this,tv_title));
        AppMethodBeat.o(67166);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_intro;
    }

    private class PagerImageAdapter extends PagerAdapter {

        private int[] imageIds;

        private PagerImageAdapter() {
            AppMethodBeat.i(67147);
            // Page count comes from this array. titles needs an entry for each image, because the
            // listener indexes titles by page position.
            imageIds = new int[]{
                    R.drawable.pic_box_explain_01,
                    R.drawable.pic_box_explain_02,
                    R.drawable.pic_box_explain_03,
                    R.drawable.pic_box_explain_04,
            };
            AppMethodBeat.o(67147);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            AppMethodBeat.i(67150);
            // Removes the same ImageView that instantiateItem added and returned.
            container.removeView((View) object);
            AppMethodBeat.o(67150);
        }


        @Override
        public int getCount() {
            return imageIds.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AppMethodBeat.i(67148);
            // A new ImageView for each page, built on the fragment's mActivity.
            ImageView iv = new ImageView(mActivity);
            iv.setImageResource(imageIds[position]);
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            container.addView(iv);
            AppMethodBeat.o(67148);
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity.
            return iv;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
