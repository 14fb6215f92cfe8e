/*
 * PlayerState that declares no members of its own; SingleArticlePlayer pushes one into
 * eventSubject when it is built.
 */
package player;

import pi.PlayerState;

public final class NoOpListener implements PlayerState {
}
