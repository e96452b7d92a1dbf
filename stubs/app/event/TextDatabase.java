/*
 * Compile-only stand-in for the measurement SDK's internal audience-filter entry.
 * Only library-internal code that nothing in the app starts uses it.
 */
package app.event;

public class TextDatabase {
    public int type;
    public Object filter;
    public Boolean overrideFlag;
    public Boolean enabledFlag;
    public Long timestamp;
    public Long eventTimestamp;
}
