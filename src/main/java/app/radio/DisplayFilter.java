package app.radio;

import pi.RadioArticle;

/**
 * Which articles the radio player may move on from when it goes to the next article by itself.
 */
public interface DisplayFilter {
    /** Every article. */
    DisplayFilter ALL = article -> true;

    boolean matches(RadioArticle article);
}
