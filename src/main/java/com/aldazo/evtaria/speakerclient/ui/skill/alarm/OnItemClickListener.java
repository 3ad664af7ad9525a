/*
 * Callback that receives the adapter position of a tapped alarm row.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.alarm;

public interface OnItemClickListener {

    void onItemClick(int position);

}
