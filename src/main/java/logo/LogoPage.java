package logo;

/** How a page places its publication logo: aligned to the header, and centred in it. */
public class LogoPage {
    public boolean alignLogo;
    public boolean centerLogo;
}
