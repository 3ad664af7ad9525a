/*
 * Holds one remembered Wi-Fi network (name, password and timestamp), ordered so that sorting a
 * list puts the most recent entry at index 0.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.model

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

class WifiListModel : Comparable<WifiListModel> {

    var wifiName: String? = null
    var wifiPassword: String? = null
    /**
     * Larger values sort earlier: for entries stamped 2000 and 1000, compareTo returns -1 for the
     * 2000 entry, so it comes first.
     */
    var timeStamp: Long = 0

    /**
     * Sorting puts the newest timeStamp first. Returns 0 when both timestamps are
     * equal.
     */
    override fun compareTo(other: WifiListModel): Int {
        AppMethodBeat.i(66391)
        if (this.timeStamp > other.timeStamp) {
            AppMethodBeat.o(66391)
            return -1
        } else if (this.timeStamp == other.timeStamp) {
            AppMethodBeat.o(66391)
            return 0
        } else {
            AppMethodBeat.o(66391)
            return 1
        }
    }


}
