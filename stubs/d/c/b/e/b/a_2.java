package d.c.b.e.b;

/**
 * Stand-in for Mobile Ads' AdError, the type of a failed show's error; nothing creates one here.
 */
public class a_2 {
}
