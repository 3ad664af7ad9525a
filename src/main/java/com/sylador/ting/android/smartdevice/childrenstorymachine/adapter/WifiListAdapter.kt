/*
 * Shows WifiListModel entries as RecyclerView rows, each with the Wi-Fi name and a divider that is
 * hidden under the last row. A tap passes that row's model to an optional
 * OnItemClickDialogListener, then calls get(position) on a new LruCacheWifiName built from the
 * type given to the secondary constructor.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sylador.ting.android.smartdevice.R
import com.sylador.ting.android.smartdevice.childrenstorymachine.model.WifiListModel
import com.sylador.ting.android.smartdevice.childrenstorymachine.utils.LruCacheWifiName

/**
 * Wi-Fi列表
 */
class WifiListAdapter(val context: Context, val wifiList: ArrayList<WifiListModel>) : RecyclerView.Adapter<WifiListAdapter.WifiListViewHolder>() {

    private var onItemClickDialogListener: OnItemClickDialogListener? = null

    /**
     * Only used to build the LruCacheWifiName on a tap; it stays 0 unless the three-argument
     * constructor is used.
     */
    private var mType = 0

    constructor(context: Context, wifiList: ArrayList<WifiListModel>, type: Int) : this(context, wifiList) {
        mType = type
    }

    override fun getItemCount(): Int {
        return wifiList.size
    }

    override fun onBindViewHolder(holder: WifiListViewHolder, position: Int) {
        val wifiModel = wifiList[position]
        holder.tv_wifi_name.text = wifiModel.wifiName
        // Only the last row hides its divider, and INVISIBLE keeps the row height the same as the
        // other rows.
        if (position == wifiList.size - 1) {
            holder.divider.visibility = View.INVISIBLE
        } else {
            holder.divider.visibility = View.VISIBLE
        }

        // The listener runs first with the model captured at bind time; with no listener set, a
        // tap only does the LruCacheWifiName lookup.
        holder.itemView.setOnClickListener {
            onItemClickDialogListener?.setOnItemClick(wifiModel)
            LruCacheWifiName(mType).get(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiListViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.smartdevice_story_layout_adapter_wifi_list, parent, false)

        return WifiListViewHolder(view)
    }

    fun setOnItemClickDialogListener(onItemClickDialogListener: OnItemClickDialogListener) {
        this.onItemClickDialogListener = onItemClickDialogListener
    }

    class WifiListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both ids must exist in the inflated layout, or the non-null assertions throw when a
         * holder is created.
         */
        var tv_wifi_name: TextView = view.findViewById<TextView>(R.id.tv_wifi_name)!!
        var divider: View = view.findViewById<View>(R.id.divider)!!
    }

    interface OnItemClickDialogListener {
        fun setOnItemClick(wifiListModel: WifiListModel)
    }
}
