package app.account2;

import android.view.View;

/**
 * Keeps the logo centred on the part of the gradient background that is on screen, so it moves
 * with the background as the form scrolls. On tablets the logo stays where the layout puts it.
 */
public final class LogoPositionUpdater {
    public final View logo;
    public final boolean isTablet;
    public final View gradientBackground;

    public LogoPositionUpdater(View logo, boolean isTablet, View gradientBackground) {
        this.logo = logo;
        this.isTablet = isTablet;
        this.gradientBackground = gradientBackground;
    }

    public void update() {
        if (isTablet) {
            return;
        }
        int[] position = new int[2];
        gradientBackground.getLocationInWindow(position);
        int visibleTop = Math.max(0, -position[1]);
        float centre = visibleTop + (gradientBackground.getHeight() - visibleTop - logo.getHeight()) / 2f;
        logo.setTranslationY(centre - logo.getTop());
    }
}
