/*
 * Mutable holder for a token, its generation time and a validity flag. They start as null, -1 and
 * false until the setters fill them.
 */
package app.token;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TokenInfo {
    private String token = null;
    /**
     * Stays -1 until setGenerateTime is called.
     */
    private long generateTime = -1;
    /**
     * Set independently of token: nothing here ties the three fields together, so a non-null token
     * can still be flagged invalid.
     */
    private boolean tokenValid = false;

    public String getToken() {
        return token;
    }

    public long getGenerateTime() {
        return generateTime;
    }

    public boolean isTokenValid() {
        return tokenValid;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(31963);
        // The token value is masked so it does not end up in logs.
        String description = "[ token=" + (token == null ? null : "***") + ", generateTime=" + generateTime + ", isTokenValid=" + tokenValid + "]";
        AppMethodBeat.o(31963);
        return description;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setGenerateTime(long generateTime) {
        this.generateTime = generateTime;
    }

    public void setTokenValid(boolean tokenValid) {
        this.tokenValid = tokenValid;
    }
}
