/*
 * Plain data holder pairing a product id with a nullable serial string.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.model

class SnModel {

    var prodId: Int = 0

    var sn: String? = ""
}
