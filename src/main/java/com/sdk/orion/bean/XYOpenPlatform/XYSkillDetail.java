/*
 * Holds the details of one skill: whether it is bound, the skill record itself, and a list of
 * third-party authorization entries. The constructor sets that list to a new empty ArrayList, so a
 * newly built instance returns an empty list instead of null. Each ThirdAuth entry keeps the
 * authorization URL, platform id, redirect URI, response type, scope and client id, all through
 * plain accessors with no checks.
 */
package com.sdk.orion.bean.XYOpenPlatform;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class XYSkillDetail {
    private boolean bound;
    /**
     * Typed as XYSkill nested in XYSkillResult. It starts null until setSkill is called.
     */
    private XYSkillResult.XYSkill skill;
    private List<ThirdAuth> thirdAuthList;

    /**
     * Only the auth list is initialised here; bound stays false and skill stays null.
     */
    public XYSkillDetail() {
        AppMethodBeat.i(71729);
        thirdAuthList = new ArrayList<>();
        AppMethodBeat.o(71729);
    }

    public XYSkillResult.XYSkill getSkill() {
        return skill;
    }

    public List<ThirdAuth> getThirdAuthList() {
        return thirdAuthList;
    }

    public boolean isBound() {
        return bound;
    }

    public void setBound(boolean bound) {
        this.bound = bound;
    }

    public void setSkill(XYSkillResult.XYSkill skill) {
        this.skill = skill;
    }

    /**
     * Replaces the list that the constructor made. Passing null here makes getThirdAuthList return
     * null afterwards.
     */
    public void setThirdAuthList(List<ThirdAuth> thirdAuthList) {
        this.thirdAuthList = thirdAuthList;
    }

    public static class ThirdAuth {
        private String authUrl;
        private String ptfId;
        private String redirectUri;
        private String responseType;
        /**
         * Declared as Object, so scope may hold any shape, and readers must check its runtime type
         * before use.
         */
        private Object scope;
        private String thirdClientId;

        public String getAuthUrl() {
            return authUrl;
        }

        public String getPtfId() {
            return ptfId;
        }

        public String getRedirectUri() {
            return redirectUri;
        }

        public String getResponseType() {
            return responseType;
        }

        public Object getScope() {
            return scope;
        }

        public String getThirdClientId() {
            return thirdClientId;
        }

        public void setAuthUrl(String authUrl) {
            this.authUrl = authUrl;
        }

        public void setPtfId(String ptfId) {
            this.ptfId = ptfId;
        }

        public void setRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
        }

        public void setResponseType(String responseType) {
            this.responseType = responseType;
        }

        public void setScope(Object scope) {
            this.scope = scope;
        }

        public void setThirdClientId(String thirdClientId) {
            this.thirdClientId = thirdClientId;
        }
    }
}
