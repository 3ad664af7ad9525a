/*
 * A text view that shows one feedback option as a tappable chip and switches between an unselected
 * style and a selected style with an orange stroke and theme-colored text. Taps go to
 * OptionClickListener, which toggles the state through setViewStatus and then reports the option
 * to the registered listener. setSelectStatus sets the state from code without reporting it.
 */
package com.aldazo.evtaria.speakerclient.widget.feedback.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.widget.feedback.bean.FeedBackOptionBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class FeedBackSelectTextView extends AppCompatTextView {
	private Context context;
	/**
	 * Starts false, matching the unselected background and text color that initView applies.
	 */
	boolean selected;
	/**
	 * The option passed to the listener on each tap, set by setFeedBackViewContent.
	 */
	FeedBackOptionBean selectedOption;
	// 点击选项事件监听
	OnFeedBackSelectListener listener;

	private View.OnClickListener clickListener;

	public FeedBackSelectTextView(Context context) {
		super(context);
		AppMethodBeat.i(129323);
		this.selected = false;

		// Created before initView, which installs it. In the other order initView would set a null
		// listener.
		clickListener = new OptionClickListener(this);
		this.initView(context);
		AppMethodBeat.o(129323);
	}

	public FeedBackSelectTextView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		AppMethodBeat.i(129324);
		this.selected = false;
		clickListener = new OptionClickListener(this);
		this.initView(context);
		AppMethodBeat.o(129324);
	}

	public FeedBackSelectTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		AppMethodBeat.i(129325);
		this.selected = false;
		clickListener = new OptionClickListener(this);
		this.initView(context);
		AppMethodBeat.o(129325);
	}

	private void initView(Context context) {
		AppMethodBeat.i(129326);
		// Kept for setViewStatus, which needs a context to resolve colors.
		this.context = context;
		setGravity(Gravity.CENTER);
		setBackgroundResource(R.drawable.btn_black_thirty);
		setTextSize(14.f);
		setTextColor(ContextCompat.getColor(this.context, R.color.black_70));

		setOnClickListener(clickListener);
		AppMethodBeat.o(129326);
	}

	// 切换选中状态并刷新样式
	final void setViewStatus(boolean selected) {
		AppMethodBeat.i(129329);
		// Stores the inverse of the argument, so passing the current state toggles it. For
		// example, false becomes true, with the orange stroke and theme color.
		this.selected = !selected;
		setBackgroundResource(this.selected ? R.drawable.orange_stroke_thin : R.drawable.btn_black_thirty);
		setTextColor(ContextCompat.getColor(this.context, this.selected ? R.color.main_theme_color : R.color.black_70));
		AppMethodBeat.o(129329);
	}

	public void setFeedBackViewContent(FeedBackOptionBean bean) {
		AppMethodBeat.i(129327);
		// This bean is what the listener receives on each tap. Its text becomes the label.
		this.selectedOption = bean;
		setText(bean.getRstr());
		AppMethodBeat.o(129327);
	}

	/**
	 * Shows the chip as selected or not, without reporting to listener.
	 */
	public void setSelectStatus(boolean selected) {
		// Inverts before setViewStatus inverts again, so the stored state equals the argument:
		// true gives selected true with the selected style.
		setViewStatus(!selected);
	}

	/**
	 * Set this before the first tap, because OptionClickListener calls it without a null check.
	 */
	public void setOnFeedBackSelectListener(OnFeedBackSelectListener listener) {
		this.listener = listener;
	}

	public interface OnFeedBackSelectListener {
		// 选项被选中监听
		void onSelected(FeedBackOptionBean bean);

		// 选项被取消选中监听
		void onDeselected(FeedBackOptionBean bean);
	}
}
