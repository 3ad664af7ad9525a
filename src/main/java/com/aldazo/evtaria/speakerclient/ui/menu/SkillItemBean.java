package com.aldazo.evtaria.speakerclient.ui.menu;

public class SkillItemBean implements android.os.Parcelable {
}
