/*
 * Holds the view tag key under which inflated views store their layout ID.
 */
package layout.inflate;

public final class InflateIds {

    public final static int common_key_mark_inflate_layout_name;

    static {
        common_key_mark_inflate_layout_name = 2131296619;
    }
}
