/*
 * Shows a dialog listing the Wi-Fi entries that LruCacheWifiName holds for the network type stored
 * in XYAccountManager. initView fills a RecyclerView through a WifiListAdapter. Tapping an entry
 * stores its WifiListModel and closes the dialog. A caller reads currentWifiData after dismissal
 * and gets null if the dialog closed without a tap.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.dialog

import android.content.Context
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sylador.ting.android.framework.smartdevice.util.DimenUtils
import com.sylador.ting.android.smartdevice.R
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager
import com.sylador.ting.android.smartdevice.bleconnect.dialog.CustomDialog
import com.sylador.ting.android.smartdevice.childrenstorymachine.adapter.WifiListAdapter
import com.sylador.ting.android.smartdevice.childrenstorymachine.model.WifiListModel
import com.sylador.ting.android.smartdevice.childrenstorymachine.utils.LruCacheWifiName
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

class WifiListDialog(context: Context?, style: Int) : CustomDialog(context, style) {
    private val TAG = WifiListDialog::class.java.simpleName
    private var mWifiListModel: WifiListModel? = null

    init {
        AppMethodBeat.i(65036)
        AppMethodBeat.o(65036)
    }

    /**
     * The network type is read in initView and passed to both the cache and the adapter, so both
     * use the same type.
     */
    private var mType = 0
    private var mAdapter: WifiListAdapter? = null

    override fun initView() {
        AppMethodBeat.i(65032)
        mType = XYAccountManager.getChildrenStoryNetWorkTyp()
        val wifiNameCache = LruCacheWifiName(this.mType)
        val listData = wifiNameCache.cache
        mAdapter = WifiListAdapter(context, listData, this.mType)
        val listView = findViewById<RecyclerView>(R.id.rv_wifi_list)
        listView.adapter = mAdapter
        val layoutManager = LinearLayoutManager(context)
        listView.layoutManager = layoutManager
        // 设置高度
        var lp: FrameLayout.LayoutParams = if (wifiNameCache.cache.size <= 4) {
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(204f)
            )
        }
        listView.layoutParams = lp
        if (null != mAdapter) {
            mAdapter!!.setOnItemClickDialogListener(object : WifiListAdapter.OnItemClickDialogListener {
                override fun setOnItemClick(wifiListModel: WifiListModel) {
                    AppMethodBeat.i(64851)
                    // The choice is stored before dismiss(), so a dismiss listener that reads
                    // currentWifiData already sees the tapped entry.
                    mWifiListModel = wifiListModel
                    dismiss()
                    AppMethodBeat.o(64851)
                }
            })
        }
        AppMethodBeat.o(65032)
    }

    /**
     * Null until an entry is tapped. After that it holds the last entry chosen.
     */
    val currentWifiData: WifiListModel?
        get() = mWifiListModel

    /**
     * This layout must contain rv_wifi_list, because initView looks up that view by its id.
     */
    override fun getResId(): Int {
        return R.layout.smartdevice_story_dialog_wifi_list
    }
}
