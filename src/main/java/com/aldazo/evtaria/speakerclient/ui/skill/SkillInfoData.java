/*
 * Declares an empty class with no fields or methods.
 */
package com.aldazo.evtaria.speakerclient.ui.skill;

public class SkillInfoData {
}
