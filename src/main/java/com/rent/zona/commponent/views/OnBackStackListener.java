package com.rent.zona.commponent.views;

/**
 * Told when the back button of an {@link AppTitleBar} is tapped. Returning true lets the title
 * bar go on with the screen's normal back action; false means the listener did all that was needed.
 */
public interface OnBackStackListener {
    boolean onBackStack();
}
