/* Stand-in for the com.youth banner library (not served here): the slide change animations. */
package com.youth.banner;

/**
 * Unlike the library, where each constant is a page transformer class, these are floats.
 */
public class Transformer {
    /** The new slide grows from 80% to full size. */
    public static final float ZoomOutSlide = 0.8f;
}
