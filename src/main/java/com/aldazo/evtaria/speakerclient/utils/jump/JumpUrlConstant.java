/*
 * Holds the key strings for a skill's id and version.
 */
package com.aldazo.evtaria.speakerclient.utils.jump;

public class JumpUrlConstant {

    public static final String SKILL_ID = "skill_id";
    public static final String SKILL_VERSION = "skill_version";
}
