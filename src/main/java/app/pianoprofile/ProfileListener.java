package app.pianoprofile;

import app.piano.PianoIdRepository;

/**
 * Listens to the Piano ID profile.
 */
public final class ProfileListener implements PianoIdRepository.Listener {
}
