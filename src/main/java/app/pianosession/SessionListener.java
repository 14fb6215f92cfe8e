package app.pianosession;

import app.piano.PianoIdRepository;

/**
 * Listens to the Piano ID session.
 */
public final class SessionListener implements PianoIdRepository.Listener {
}
