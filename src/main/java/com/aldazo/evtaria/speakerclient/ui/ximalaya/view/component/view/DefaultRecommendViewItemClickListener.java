/*
 * Opens an album detail screen when a recommended album item is tapped. Each click first hands
 * PluginAgent a join point that describes the onItemClick execution. It then reads the tapped
 * Album from the view's adapter and starts an activity hosting AlbumDetailFragment, with that
 * album's data attached as extras. The static part of the join point is built once when the class
 * loads and reused on every click.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class DefaultRecommendViewItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final DefaultRecommendView view;

    static {
        AppMethodBeat.i(124948);
        ajc$preClinit();
        AppMethodBeat.o(124948);
    }

    DefaultRecommendViewItemClickListener(DefaultRecommendView defaultRecommendView) {
        this.view = defaultRecommendView;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(124949);
        Factory factory = new Factory("DefaultRecommendView.java", DefaultRecommendViewItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.DefaultRecommendView$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 77);
        AppMethodBeat.o(124949);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View itemView, int i, long id) {
        AppMethodBeat.i(124947);
        // The arguments are boxed in onItemClick's order (parent, view, position, id), matching
        // the parameter list in the signature built by ajc$preClinit.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{adapterView, itemView, Conversions.intObject(i), Conversions.longObject(id)});
        PluginAgent.aspectOf().onItemLick(joinPoint);
        // Position i indexes the adapter directly, so every item there must be an Album or the
        // cast fails.
        Album album = (Album) this.view.adapter.getItem(i);
        // The album title becomes the title passed with the started screen, and
        // XimalayaUtil.albumToBundle adds the rest of the album as extras.
        Intent startIntent = ContainsXyFragmentActivity.getStartIntent(this.view.getContext(), AlbumDetailFragment.class, album.getAlbumTitle());
        startIntent.putExtras(XimalayaUtil.albumToBundle(album));
        this.view.getContext().startActivity(startIntent);
        AppMethodBeat.o(124947);
    }
}
