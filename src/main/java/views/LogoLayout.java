package views;

import android.view.View;

/** The views of a page's logo header: the header, the logo, its loader and its load state. */
public class LogoLayout {

    /** Shows the logo and its progress. */
    public interface LogoLoader {
        void setLogoProgressVisibility(int visibility);

        void setLogoVisibility(int visibility);
    }

    /** Whether the logo image is loaded. */
    public interface LogoState {
        boolean isReady();
    }

    public View header;
    public View logo;
    public LogoLoader logoLoader;
    public LogoState logoState;
}
