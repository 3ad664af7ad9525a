/*
 * Handles a tap on an album item in the adapter's list. It reports the click to the tracing agent
 * and opens the album detail screen for the tapped album. When the adapter index is 5 or 7, it
 * also sends a click analytics event. The adapter supplies the Context used to start the activity
 * and the index that picks the event, while the model supplies only the album id. A join point
 * descriptor is built once when the class loads and reused for every click.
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

class VipBigCoffeeColumnAlbumClickListener implements View.OnClickListener {

	// join point descriptor for the traced onClick
	private static JoinPoint.StaticPart onClickStaticPart = null;

	final VIPBigCoffeeColumnRecycleAdapter adapter;

	final AlbumModel model;

	static {
		// The descriptor has to exist before any click, so it is built in the static initializer;
		// the AppMethodBeat i and o calls with one shared id bracket the block.
		AppMethodBeat.i(124260);
		initStaticPart();
		AppMethodBeat.o(124260);
	}

	VipBigCoffeeColumnAlbumClickListener(VIPBigCoffeeColumnRecycleAdapter adapter, AlbumModel model) {
		this.adapter = adapter;
		this.model = model;
	}

	private static void initStaticPart() {
		AppMethodBeat.i(124262);
		Factory factory = new Factory("VIPBigCoffeeColumnRecycleAdapter.java", VipBigCoffeeColumnAlbumClickListener.class);
		// The recorded signature is a public onClick(View) returning void, declared on the
		// adapter's $1 class rather than on this listener.
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPBigCoffeeColumnRecycleAdapter$1",
						"android.view.View", "v", "", "void"), 75);
		AppMethodBeat.o(124262);
	}

	@Override
	public void onClick(View v) {
		AppMethodBeat.i(124258);
		// The join point uses this listener as both this and target and the clicked view as its
		// only argument; it is reported before navigation starts.
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		PluginAgent.aspectOf().onClick(joinPoint);
		// Only the id is copied into a fresh Album, so the extras bundle reflects an album that
		// carries nothing else.
		Album album = new Album();
		album.setId(model.getId());
		Intent intent = ContainsXyFragmentActivity.getStartIntent(adapter.context, AlbumDetailFragment.class, "专辑详情");
		intent.putExtras(XimalayaUtil.albumToBundle(album));
		adapter.context.startActivity(intent);
		// Index 5 sends event 8305 with page and page id, index 7 sends 8307 without currPageId,
		// and any other index sends nothing; id 42 becomes "42" through string concatenation.
		if (adapter.index == 5) {
			com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder trace = new com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder();
			trace.click(8305);
			trace.put("currPage", "vipChannel");
			trace.put("currPageId", "v215pg1909002");
			trace.put("albumId", model.getId() + "");
			trace.send();
		} else if (adapter.index == 7) {
			com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder trace = new com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder();
			trace.click(8307);
			trace.put("currPage", "vipChannel");
			trace.put("albumId", model.getId() + "");
			trace.send();
		}
		AppMethodBeat.o(124258);
	}
}
