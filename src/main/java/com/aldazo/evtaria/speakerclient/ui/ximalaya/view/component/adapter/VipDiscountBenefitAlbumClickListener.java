/*
 * Handles a tap on a discount-benefit album item. It reports the click to the tracing agent, then
 * opens the album detail screen for the tapped album, using the adapter's Context to start the
 * activity. Unlike the other album listeners it sends no analytics event. A single static join
 * point descriptor, built when the class loads, is reused for every click.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Intent;
import android.view.View;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class VipDiscountBenefitAlbumClickListener implements View.OnClickListener {

	// join point descriptor for the traced onClick
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final VIPDiscountBenefitRecycleAdapter adapter;

	final AlbumModel model;

	static {
		// The descriptor has to be ready before the first click, so it is built in the static
		// initializer between matching AppMethodBeat i and o calls.
		AppMethodBeat.i(124324);
		initStaticPart();
		AppMethodBeat.o(124324);
	}

	VipDiscountBenefitAlbumClickListener(VIPDiscountBenefitRecycleAdapter adapter, AlbumModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	private static void initStaticPart() {
		AppMethodBeat.i(124327);
		Factory factory = new Factory("VIPDiscountBenefitRecycleAdapter.java", VipDiscountBenefitAlbumClickListener.class);
		// The declaring type recorded here is the adapter's $1 class with a public onClick(View),
		// not this listener class.
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPDiscountBenefitRecycleAdapter$1",
						"android.view.View", "v", "", "void"), 68);
		AppMethodBeat.o(124327);
	}

	@Override
	public void onClick(View v) {
		AppMethodBeat.i(124322);
		// The click is reported first, so it is recorded even if the later navigation fails.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		PluginAgent.aspectOf().onClick(joinPoint);
		// Only the model's id is carried over; every other Album field stays at its default in the
		// bundle.
		Album album = new Album();
		album.setId(model.getId());
		Intent intent = ContainsXyFragmentActivity.getStartIntent(adapter.context, AlbumDetailFragment.class, "专辑详情");
		intent.putExtras(XimalayaUtil.albumToBundle(album));
		// The intent targets the fragment-hosting activity, showing AlbumDetailFragment under the
		// fixed title 专辑详情.
		adapter.context.startActivity(intent);
		AppMethodBeat.o(124322);
	}
}
