package dialogs;

/** The reader screen's dialogs, provided by the app graph. */
public class ReaderDialogs {
}
