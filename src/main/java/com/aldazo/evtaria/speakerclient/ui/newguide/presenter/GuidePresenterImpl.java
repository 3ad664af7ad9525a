/*
 * Collects the user's guide choices (music parent and child ids, FM ids, child age and gender)
 * from the pages, and turns the cached beginner info from BeginnerInfoManager into GuideItemBean
 * lists for those pages to show. requestBeginnerInfo packs the choices into a
 * Slots.BeginnerInfoSet, sending unset id lists as empty arrays, and sends it through OrionClient.
 * BeginnerSetCallback stores the reply in setBean, which getShowText reads. Choices must be set
 * before requestBeginnerInfo, since the payload is built at the moment it is called.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.presenter;

import android.util.Log;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.newguide.data.BeginnerInfoManager;
import com.aldazo.evtaria.speakerclient.ui.newguide.bean.GuideItemBean;
import com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideChildResultListener;
import com.sdk.orion.bean.BeginnerInfoListBean;
import com.sdk.orion.bean.BeginnerSetBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class GuidePresenterImpl extends GuidePresenter {
	private List<Integer> musicPIds;
	private List<Integer> musicCIds;
	private List<Integer> fmPIds;
	/**
	 * ageId and genderId stay 0 until set, and 0 is what the request then sends.
	 */
	private int ageId;
	private int genderId;
	/**
	 * Package-private so BeginnerSetCallback can write it; null before any reply or after a null
	 * reply.
	 */
	BeginnerSetBean setBean;

	public GuidePresenterImpl(@NonNull GuideView view) {
		super(view);
	}

	private Slots.BeginnerInfoSet buildBeginnerInfoSet() {
		AppMethodBeat.i(106358);
		Slots.BeginnerInfoSet beginnerInfoSet = new Slots.BeginnerInfoSet();
		beginnerInfoSet.setMusic(buildMusicBean());
		beginnerInfoSet.setFm(buildFmBean());
		beginnerInfoSet.setChild(buildChildBean());
		AppMethodBeat.o(106358);
		return beginnerInfoSet;
	}

	private Slots.BeginnerInfoSet.ChildBean buildChildBean() {
		AppMethodBeat.i(106362);
		Slots.BeginnerInfoSet.ChildBean bean = new Slots.BeginnerInfoSet.ChildBean();
		bean.setAge_id(getAgeId());
		bean.setGender_id(getGenderId());
		AppMethodBeat.o(106362);
		return bean;
	}

	private Slots.BeginnerInfoSet.FmBean buildFmBean() {
		AppMethodBeat.i(106365);
		Slots.BeginnerInfoSet.FmBean bean = new Slots.BeginnerInfoSet.FmBean();
		// An unset fmPIds goes out as an empty array, through getFmPIds.
		bean.setP_ids(toIntArray(getFmPIds()));
		AppMethodBeat.o(106365);
		return bean;
	}

	private Slots.BeginnerInfoSet.MusicBean buildMusicBean() {
		AppMethodBeat.i(106426);
		Slots.BeginnerInfoSet.MusicBean bean = new Slots.BeginnerInfoSet.MusicBean();
		bean.setP_ids(toIntArray(getMusicPIds()));
		bean.setC_ids(toIntArray(getMusicCIds()));
		AppMethodBeat.o(106426);
		return bean;
	}

	public void setAgeId(int ageId) {
		this.ageId = ageId;
	}

	public void setGenderId(int sex) {
		this.genderId = sex;
	}

	/**
	 * The list is kept by reference, so later changes by the caller show up in the request.
	 */
	public void setMusicPIds(List<Integer> ids) {
		this.musicPIds = ids;
	}

	public void setMusicCIds(List<Integer> ids) {
		musicCIds = ids;
	}

	@Override
	public BeginnerInfoListBean.FmBean getFm() {
		AppMethodBeat.i(106330);
		BeginnerInfoListBean.FmBean fm = BeginnerInfoManager.getInstance().getFm();
		AppMethodBeat.o(106330);
		return fm;
	}

	public int getAgeId() {
		return ageId;
	}

	public BeginnerInfoListBean.ChildBean getChild() {
		AppMethodBeat.i(106348);
		BeginnerInfoListBean.ChildBean child = BeginnerInfoManager.getInstance().getChild();
		AppMethodBeat.o(106348);
		return child;
	}

	public List<Integer> getFmPIds() {
		AppMethodBeat.i(106346);
		// Returns a fresh empty list when unset, so adding to the result stores nothing here.
		if (fmPIds == null) {
			List<Integer> list = new ArrayList<>();
			AppMethodBeat.o(106346);
			return list;
		} else {
			AppMethodBeat.o(106346);
			return fmPIds;
		}
	}

	public int getGenderId() {
		return genderId;
	}

	/**
	 * Empty string until a non-null reply has been stored.
	 */
	public String getShowText() {
		AppMethodBeat.i(106351);
		String showText = "";
		if (setBean != null) {
			showText = setBean.getShowText();
		}
		AppMethodBeat.o(106351);
		return showText;
	}

	public BeginnerInfoListBean.MusicBean getMusic() {
		AppMethodBeat.i(106246);
		BeginnerInfoListBean.MusicBean beginnerInfoListBean = BeginnerInfoManager.getInstance().getMusic();
		AppMethodBeat.o(106246);
		return beginnerInfoListBean;
	}

	public List<GuideItemBean> getMusicGuideItems() {
		AppMethodBeat.i(106256);
		BeginnerInfoListBean.MusicBean info = BeginnerInfoManager.getInstance().getMusic();
		if (info != null) {
			List<GuideItemBean> guideItems = new ArrayList<>();
			// One item per top-level music entry, keyed by its p_id.
			for (BeginnerInfoListBean.MusicBean.ListBean row : BeginnerInfoManager.getInstance().getMusic().getList()) {
				GuideItemBean item = new GuideItemBean();
				item.setId(row.getP_id());
				item.setName(row.getName());
				item.setPic(row.getPic());
				guideItems.add(item);
			}
			Log.v("test_guide", "getMusicGuideItemBean:" + guideItems.size());
			AppMethodBeat.o(106256);
			return guideItems;
		} else {
			AppMethodBeat.o(106256);
			return null;
		}
	}

	public List<Integer> getMusicPIds() {
		AppMethodBeat.i(106321);
		if (musicPIds == null) {
			List<Integer> list = new ArrayList<>();
			AppMethodBeat.o(106321);
			return list;
		} else {
			AppMethodBeat.o(106321);
			return musicPIds;
		}
	}

	public List<Integer> getMusicCIds() {
		AppMethodBeat.i(106326);
		if (musicCIds == null) {
			List<Integer> list = new ArrayList<>();
			AppMethodBeat.o(106326);
			return list;
		} else {
			AppMethodBeat.o(106326);
			return musicCIds;
		}
	}

	/**
	 * Unboxes each element into a new array of the same length, e.g. [4, 7] becomes {4, 7}.
	 */
	private int[] toIntArray(List<Integer> list) {
		AppMethodBeat.i(106432);
		int[] ret = new int[list.size()];
		for (int i = 0; i < list.size(); i++)
			ret[i] = list.get(i);
		AppMethodBeat.o(106432);
		return ret;
	}

	/**
	 * With isParent false, takes the child at index childNum from every music entry that has one,
	 * e.g. childNum 1 skips entries with fewer than two children. With isParent true, finds the
	 * entry whose p_id equals pIds[childNum] and returns all of its children; null pIds or an
	 * out-of-range childNum gives an empty list. Returns null only when no music info is cached.
	 */
	public List<GuideItemBean> getChildGuideItems(boolean isParent, List<Integer> pIds, int childNum) {
		AppMethodBeat.i(106319);
		BeginnerInfoListBean.MusicBean info = BeginnerInfoManager.getInstance().getMusic();
		if (info != null) {
			List<GuideItemBean> guideItems = new ArrayList<>();
			List<BeginnerInfoListBean.MusicBean.ListBean> list = BeginnerInfoManager.getInstance().getMusic().getList();
			if (!isParent) {
				for (BeginnerInfoListBean.MusicBean.ListBean row : list) {
					GuideItemBean item = new GuideItemBean();
					List<BeginnerInfoListBean.MusicBean.ListBean.ChildrenBean> childs = row.getChildren();
					if (childs != null && childs.size() > childNum) {
						item.setId(childs.get(childNum).getC_id());
						item.setName(childs.get(childNum).getName());
						item.setPic(childs.get(childNum).getPic());
						guideItems.add(item);
					}
				}
				AppMethodBeat.o(106319);
				return guideItems;
			}
			if (pIds != null && pIds.size() > childNum) {
				int id = pIds.get(childNum);
				for (BeginnerInfoListBean.MusicBean.ListBean listBeanX : list) {
					if (id == listBeanX.getP_id()) {
						List<BeginnerInfoListBean.MusicBean.ListBean.ChildrenBean> children =
								listBeanX.getChildren();
						for (int i = 0; children != null && i < children.size(); i++) {
							GuideItemBean item = new GuideItemBean();
							item.setId(children.get(i).getC_id());
							item.setName(children.get(i).getName());
							item.setPic(children.get(i).getPic());
							guideItems.add(item);
						}
					}
				}
			}
			AppMethodBeat.o(106319);
			return guideItems;
		} else {
			AppMethodBeat.o(106319);
			return null;
		}
	}

	/**
	 * Lists the entries of FM group groupsNum; any failure, such as missing FM data or an index
	 * past the last group, is caught and yields null.
	 */
	public List<GuideItemBean> getFmGuideItems(int groupsNum) {
		AppMethodBeat.i(106340);
		try {
			BeginnerInfoListBean.FmBean fmBean = getFm();

			BeginnerInfoListBean.FmBean.GroupsBean bean = fmBean.getGroups().get(groupsNum);
			List<BeginnerInfoListBean.FmBean.GroupsBean.ListBeanX> listBeanXES = bean.getList();
			List<GuideItemBean> guideItemBeans = new ArrayList<>();

			for (int i = 0; i < listBeanXES.size(); i++) {
				GuideItemBean item = new GuideItemBean();
				item.setId(listBeanXES.get(i).getP_id());
				item.setName(listBeanXES.get(i).getName());
				item.setPic(listBeanXES.get(i).getPic());
				guideItemBeans.add(item);
			}
			AppMethodBeat.o(106340);
			return guideItemBeans;
		} catch (Exception e) {
			e.printStackTrace();
			AppMethodBeat.o(106340);
			return null;
		}
	}

	/**
	 * When nothing is stored yet the given list is adopted by reference, and later calls append
	 * into that same list, so the first caller's list grows too; an empty stored list is replaced
	 * rather than appended to.
	 */
	public void addFmPIds(List<Integer> pIds) {
		AppMethodBeat.i(106343);
		if (fmPIds == null || fmPIds.size() == 0) {
			fmPIds = pIds;
		} else {
			fmPIds.addAll(pIds);
		}
		AppMethodBeat.o(106343);
	}

	public void requestBeginnerInfo(GuideChildResultListener listener) {
		AppMethodBeat.i(106354);
		// A new callback per call carries this request's listener; the payload reflects the
		// choices at this moment.
		OrionClient.getInstance().setBeginnerInfo(buildBeginnerInfoSet(), new BeginnerSetCallback(this, listener));
		AppMethodBeat.o(106354);
	}

	/**
	 * Does nothing, so the presenter.start call in GuidePagerView loads no data.
	 */
	@Override
	public void start() {

	}

	@Override
	protected void stop() {

	}


}
