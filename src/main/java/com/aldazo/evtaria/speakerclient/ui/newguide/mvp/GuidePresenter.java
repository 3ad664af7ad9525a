/*
 * Collects the user's guide choices and posts them to the server. Option lists are read from the
 * BeginnerInfoListApi singleton and converted into GuideItemBean lists for the pages. The
 * presenter stores the chosen music category ids, singer ids, FM ids, gender and age.
 * postBeginnerInfo packs these into a Slots.BeginnerInfoSet, sends it through OrionClient, and
 * caches the reply for getGuideHomeText. All choices must be set before postBeginnerInfo is
 * called, because they are read at that moment. Unset lists go out as empty arrays, and an unset
 * gender or age goes out as 0.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.mvp;

import android.support.annotation.NonNull;
import android.util.Log;

import com.aldazo.evtaria.speakerclient.ui.newguide.api.BeginnerInfoListApi;
import com.aldazo.evtaria.speakerclient.ui.newguide.bean.GuideItemBean;
import com.aldazo.evtaria.speakerclient.ui.newguide.page.BeginnerInfoSetCallback;
import com.sdk.orion.bean.BeginnerInfoListBean;
import com.sdk.orion.bean.BeginnerSetBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;

import java.util.ArrayList;
import java.util.List;

public class GuidePresenter extends GuideContract.AbstractPresenter {

    /**
     * Gender codes; setGenderId accepts any int and does not check against these.
     */
    public final static int GENDER_BOY = 1;
    public final static int GENDER_GIRL = 2;

    /**
     * Category ids are sent as music p_ids and singer ids as music c_ids.
     */
    private List<Integer> mMusicSelectIds; // 一级
    private List<Integer> mMusicSingerSelectIds; // 二级
    private List<Integer> mFmSelectIds; // 一级
    private int mGenderId;
    private int mAgeId;

    private BeginnerSetBean mBeginnerSetBean;

    public GuidePresenter(@NonNull GuideContract.AbstractView baseView) {
        super(baseView);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onDestroy() {

    }

    @Override
    public BeginnerInfoListBean.MusicBean getMusicBean() {
        return BeginnerInfoListApi.getInstance().getMusicBean();
    }

    public List<GuideItemBean> getMusicGuideItemBean() {
        // Returns null, not an empty list, when no music section is cached; otherwise it returns
        // one item per category, using the category's p_id as the item id.
        List<GuideItemBean> beans = null;
        if (BeginnerInfoListApi.getInstance().getMusicBean() != null) {
            beans = new ArrayList<>();
            List<BeginnerInfoListBean.MusicBean.ListBean> list = BeginnerInfoListApi.getInstance().getMusicBean().getList();
            for (BeginnerInfoListBean.MusicBean.ListBean tempBean : list) {
                GuideItemBean bean = new GuideItemBean();
                bean.setId(tempBean.getP_id());
                bean.setName(tempBean.getName());
                bean.setPic(tempBean.getPic());
                beans.add(bean);
            }
            Log.v("test_guide", "getMusicGuideItemBean:" + beans.size());
        }
        return beans;
    }

    /**
     * Two modes. When newSel is false, it takes the child at index position from every category
     * and skips categories with too few children: for position 1 and categories with 3, 1 and 2
     * children, it returns two items. When newSel is true, it finds the category whose p_id is
     * pIds[position] and returns all of its children, or an empty list if pIds is too short.
     */
    public List<GuideItemBean> getMusicGuideSingerItemBean(boolean newSel, List<Integer> pIds, int position) {
        List<GuideItemBean> beans = null;
        if (BeginnerInfoListApi.getInstance().getMusicBean() != null) {
            beans = new ArrayList<>();
            List<BeginnerInfoListBean.MusicBean.ListBean> list = BeginnerInfoListApi.getInstance().getMusicBean().getList();
            if(!newSel){
                for(BeginnerInfoListBean.MusicBean.ListBean tempBean : list){
                    GuideItemBean bean = new GuideItemBean();
                    List<BeginnerInfoListBean.MusicBean.ListBean.ChildrenBean> children = tempBean.getChildren();
                    if(children != null && children.size() > position){
                        bean.setId(children.get(position).getC_id());
                        bean.setName(children.get(position).getName());
                        bean.setPic(children.get(position).getPic());
                        beans.add(bean);
                    }
                }
            }else{
                if(pIds != null && pIds.size() > position){
                    int temp = pIds.get(position);
                    for(BeginnerInfoListBean.MusicBean.ListBean tempBean : list){
                        // If several categories share this p_id, the children of each are appended
                        // in list order.
                        if(temp == tempBean.getP_id()){
                            List<BeginnerInfoListBean.MusicBean.ListBean.ChildrenBean> children = tempBean.getChildren();
                            for(int index = 0 ; children != null && index < children.size() ; index++){
                                GuideItemBean bean = new GuideItemBean();
                                bean.setId(children.get(index).getC_id());
                                bean.setName(children.get(index).getName());
                                bean.setPic(children.get(index).getPic());
                                beans.add(bean);
                            }
                        }
                    }
                }
            }
        }
        return beans;
    }

    public void setMusicSelectIds(List<Integer> musicSelectIds) {
        mMusicSelectIds = musicSelectIds;
    }

    public List<Integer> getMusicSelectIds() {
        // When nothing has been set, this returns a new empty list; adding to that list does not
        // store anything in the presenter.
        return mMusicSelectIds == null ? new ArrayList<Integer>() : mMusicSelectIds;
    }

    public void setMusicSingerSelectIds(List<Integer> musicSingerSelectIds) {
        mMusicSingerSelectIds = musicSingerSelectIds;
    }

    public List<Integer> getMusicSingerSelectIds() {
        return mMusicSingerSelectIds == null ? new ArrayList<Integer>() : mMusicSingerSelectIds;
    }

    public void setGenderId(int genderId) {
        mGenderId = genderId;
    }

    public void setAgeId(int age_id) {
        mAgeId = age_id;
    }

    public int getGenderId() {
        return mGenderId;
    }

    public int getAgeId() {
        return mAgeId;
    }

    @Override
    public BeginnerInfoListBean.FmBean getFmBean() {
        return BeginnerInfoListApi.getInstance().getFmBean();
    }

    /**
     * Any failure, such as no FM section, a group position out of range or a null list, is caught
     * and returns null.
     */
    public List<GuideItemBean> getFmItemBean(int position) {
        List<GuideItemBean> beans = null;
        try {
            BeginnerInfoListBean.FmBean bean = getFmBean();
            List<BeginnerInfoListBean.FmBean.GroupsBean> groupsBeans = bean.getGroups();
            List<BeginnerInfoListBean.FmBean.GroupsBean.ListBeanX> listBeans = groupsBeans.get(position).getList();
            beans = new ArrayList<>();
            for (int index = 0; index < listBeans.size(); index++) {
                GuideItemBean itemBean = new GuideItemBean();
                itemBean.setId(listBeans.get(index).getP_id());
                itemBean.setName(listBeans.get(index).getName());
                itemBean.setPic(listBeans.get(index).getPic());
                beans.add(itemBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            beans = null;
        }
        return beans;
    }

    /**
     * The first call, or any call after the list became empty, stores the passed list itself.
     * Later calls append to that same list, so the caller's first list is changed, and duplicates
     * are kept: [3] then [5, 3] gives [3, 5, 3].
     */
    public void addFmSelectIds(List<Integer> ids) {
        if (mFmSelectIds != null && mFmSelectIds.size() != 0) {
            mFmSelectIds.addAll(ids);
        } else {
            mFmSelectIds = ids;
        }
    }

    public List<Integer> getFmSelectIds() {
        return mFmSelectIds == null ? new ArrayList<Integer>() : mFmSelectIds;
    }

    @Override
    public BeginnerInfoListBean.ChildBean getChildBean() {
        return BeginnerInfoListApi.getInstance().getChildBean();
    }

    public String getGuideHomeText() {
        // Returns "" until postBeginnerInfo has received a non-null reply.
        return mBeginnerSetBean == null ? "" : mBeginnerSetBean.getShowText();
    }

    public void postBeginnerInfo(BeginnerInfoSetCallback callback) {
        // buildBeginnerInfoSet runs now, so choices changed after this call are not sent.
        OrionClient.getInstance().setBeginnerInfo(buildBeginnerInfoSet(), new JsonXYCallback<BeginnerSetBean>() {
            @Override
            public void onSucceed(BeginnerSetBean beginnerSetBean) {
                mBeginnerSetBean = beginnerSetBean;
                if (mBeginnerSetBean == null) {
                    // A null reply is reported through this callback's onFailed with code 200, and
                    // the home text stays "".
                    onFailed(200, "数据有误");
                } else {
                    if (callback != null) {
                        callback.onSucceed();
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (callback != null) {
                    callback.onFailed(code, message);
                }
            }
        });
    }

    private Slots.BeginnerInfoSet buildBeginnerInfoSet() {
        Slots.BeginnerInfoSet infoSet = new Slots.BeginnerInfoSet();
        infoSet.setMusic(getMusicSet());
        infoSet.setFm(getFmSet());
        infoSet.setChild(getChildSet());
        return infoSet;
    }

    /**
     * Age and gender are sent as 0 if they were never set.
     */
    private Slots.BeginnerInfoSet.ChildBean getChildSet() {
        Slots.BeginnerInfoSet.ChildBean childBean = new Slots.BeginnerInfoSet.ChildBean();
        childBean.setAge_id(getAgeId());
        childBean.setGender_id(getGenderId());
        return childBean;
    }

    private Slots.BeginnerInfoSet.FmBean getFmSet() {
        Slots.BeginnerInfoSet.FmBean fmBean = new Slots.BeginnerInfoSet.FmBean();
        fmBean.setP_ids(getIntArrayFromList(getFmSelectIds()));
        return fmBean;
    }

    private Slots.BeginnerInfoSet.MusicBean getMusicSet() {
        Slots.BeginnerInfoSet.MusicBean musicBean = new Slots.BeginnerInfoSet.MusicBean();
        musicBean.setP_ids(getIntArrayFromList(getMusicSelectIds()));
        musicBean.setC_ids(getIntArrayFromList(getMusicSingerSelectIds()));
        return musicBean;
    }

    /**
     * Unboxes the values in order; an empty list gives a zero-length array.
     */
    private int[] getIntArrayFromList(List<Integer> values) {
        int[] temp = new int[values.size()];
        for (int index = 0; index < values.size(); index++) {
            temp[index] = values.get(index);
        }
        return temp;
    }

}
