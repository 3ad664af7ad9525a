/*
 * Receives the book list requested for one lecture category and pushes it into the lecture view's
 * track change batch view. The category object at position is captured at construction. onSuccess
 * casts the result and calls updateBookList, which applies it only if that same object still sits
 * at position. The update copies the category's fields into a fresh XimaLectureCategoryModel along
 * with the new items, total count, selected position and album id. onFail only shows a toast.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookList;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureCategoryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

class VIPXimaLectureBookCallback implements ResultCallback {
    final VIPXimaLectureView view;
    final int position;
    /**
     * Null when position was out of range at construction, for example position 5 with three
     * categories. Such a callback can later match only a null entry, which the category null check
     * then skips.
     */
    private final Object requestedCategory;

    VIPXimaLectureBookCallback(VIPXimaLectureView vIPXimaLectureView, int position) {
        this.view = vIPXimaLectureView;
        this.position = position;
        this.requestedCategory = position >= 0 && position < vIPXimaLectureView.categories.size()
                ? vIPXimaLectureView.categories.get(position) : null;
    }

    public void updateBookList(@NonNull XimaLectureBookList bookList) {
        AppMethodBeat.i(125808);
        // The value comes from an unchecked cast in onSuccess; null simply does nothing.
        // A result for a category that has since been replaced or removed by a refresh is
        // dropped.
        if (bookList != null && this.position >= 0 && this.position < this.view.categories.size()
                && this.view.categories.get(this.position) == this.requestedCategory) {
            XimaLectureCategoryModel category = (XimaLectureCategoryModel) this.view.categories.get(this.position);
            if (category != null) {
                List<XimaLectureBookModel> data = category.getData();
                if (data != null && data.size() > 0) {
                    // Empties the old item list in place before it is replaced, so anything still
                    // holding that list sees it empty.
                    data.clear();
                }
                XimaLectureCategoryModel newCategory = new XimaLectureCategoryModel();
                newCategory.setData(bookList.getItems());
                newCategory.setBook_count(bookList.getTotal_count());
                newCategory.setCategory_id(category.getCategory_id());
                newCategory.setCategory_name(category.getCategory_name());
                newCategory.setCover(category.getCover());
                newCategory.setTag(category.getTag());
                newCategory.setSequence_number(category.getSequence_number());
                newCategory.setParent_category_id(category.getParent_category_id());
                newCategory.setPullToRefresh(category.isPullToRefresh());
                // Carries the category's position along with the data to the batch view.
                newCategory.setSelectedPosition(this.position);
                newCategory.setAlbumId(this.view.albumId);
                // Writes the new items back into the stored category, so later reads of the view's
                // categories see them too.
                category.setData(newCategory.getData());
                // The batch view receives the fresh copy, not the stored category object.
                this.view.vipTrackChangeBatchView.setValue(newCategory);
            }
        }
        AppMethodBeat.o(125808);
    }

    @Override
    public void onFail(String s) {
        AppMethodBeat.i(125809);
        ToastUtil.showToast("获取数据失败，请检查网络！");
        AppMethodBeat.o(125809);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(125810);
        updateBookList((XimaLectureBookList) result);
        AppMethodBeat.o(125810);
    }
}
