/*
 * Stand-in for the application platform's request context. The setters are the host's part.
 */
package kd.bos.context;

public class RequestContext {
    /**
     * One instance shared by all threads here; the platform keeps one per request.
     */
    private static final RequestContext CURRENT = new RequestContext();
    private String userAgent;
    private String lang;
    private long currUserId;

    public static RequestContext get() {
        return CURRENT;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public long getCurrUserId() {
        return currUserId;
    }

    public void setCurrUserId(long currUserId) {
        this.currUserId = currUserId;
    }
}
