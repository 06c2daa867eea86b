package d.c.b.e.b;

/**
 * Stand-in for Mobile Ads' LoadAdError, the type of a failed load's error; loads don't fail here.
 */
public class l extends a_2 {
}
