/*
 * Holds the attribute ids for the CircleView styleable, with named index constants into that
 * array. The static block fills a 14-slot array and assigns it to the blank final field
 * CircleView. Each constant's value is the position of its attribute in that array.
 */
package ui.attrs;

public final class CircleViewAttrs {

  // Attribute ids of the CircleView styleable, indexed by the constants below.
  static {
    int[] attrs = new int[14];
    attrs[0] = 2130969003;
    attrs[1] = 2130969004;
    attrs[2] = 2130969005;
    attrs[3] = 2130969006;
    attrs[4] = 2130969007;
    attrs[5] = 2130969008;
    attrs[6] = 2130969009;
    attrs[7] = 2130969010;
    attrs[8] = 2130969011;
    attrs[9] = 2130969012;
    attrs[10] = 2130969013;
    attrs[11] = 2130969014;
    attrs[12] = 2130969015;
    attrs[13] = 2130969016;
    // Runs once, during class initialisation, so the array is filled before any caller can read
    // CircleView.
    CircleView = attrs;
  }

  /**
   * Each constant is a slot in CircleView. For example, CircleView_cv_border_width is 5 and
   * selects attrs[5], and the last constant, CircleView_cv_shadow_radius, is 13, which matches the
   * array length of 14.
   */
  public static final int CircleView_cv_border = 0;
  public static final int CircleView_cv_border_color = 1;
  public static final int CircleView_cv_border_color_direction = 2;
  public static final int CircleView_cv_border_color_end = 3;
  public static final int CircleView_cv_border_color_start = 4;
  public static final int CircleView_cv_border_width = 5;
  public static final int CircleView_cv_color = 6;
  public static final int CircleView_cv_color_direction = 7;
  public static final int CircleView_cv_color_end = 8;
  public static final int CircleView_cv_color_start = 9;
  public static final int CircleView_cv_shadow = 10;
  public static final int CircleView_cv_shadow_color = 11;
  public static final int CircleView_cv_shadow_gravity = 12;
  public static final int CircleView_cv_shadow_radius = 13;
  /**
   * Left blank here because the static initializer above assigns it.
   */
  public static final int[] CircleView;
}
