/*
 * Attribute id array for a circular image view, with index constants giving each attribute's
 * position in that array for looking up values read against it.
 */
package app.ui.styles;

public final class CircleImageViewAttrs {

    public static final int[] CircleImageView = new int[] {
            2130903125,
            2130903126,
            2130903127,
            2130903128
    };

    public static final int CircleImageView_civ_border_color = 0;
    public static final int CircleImageView_civ_border_overlay = 1;
    public static final int CircleImageView_civ_border_width = 2;
    public static final int CircleImageView_civ_circle_background_color = 3;
}
