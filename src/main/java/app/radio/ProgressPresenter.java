package app.radio;

import androidx.lifecycle.ViewModel;
import app.model.ServiceLookup;
import config.UserSettings;
import holder.ContextStore;

/**
 * Presents the progress of the radio screen.
 */
public final class ProgressPresenter extends ViewModel implements audiofocus.AudioFocusHelper.AudioFocusListener {
    public final ContextStore contextStore;
    public final UserSettings userSettings;
    public final ServiceLookup serviceLookup;

    public ProgressPresenter(ContextStore contextStore, UserSettings userSettings, ServiceLookup serviceLookup) {
        this.contextStore = contextStore;
        this.userSettings = userSettings;
        this.serviceLookup = serviceLookup;
    }

    public app.catalog.Newspaper newspaper;
    /** How many items the current progress counts towards; 0 when unknown. */
    public int total;
    /** The (progress, remaining) pairs reported while the work runs. */
    public final kotlinx.coroutines.flow.MutableSharedFlow<kotlin.Pair<Integer, Integer>> progressFlow =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    public config.AppConfiguration config;
    public final androidx.lifecycle.g0_2<radio.ProgressState> state = new androidx.lifecycle.g0_2<>();
    public final androidx.lifecycle.g0_2<Boolean> progressVisible = new androidx.lifecycle.g0_2<>();

    /** What the screen shows now, such as the cover image. */
    public final androidx.lifecycle.g0_2<PresenterState> presenterState = new androidx.lifecycle.g0_2<>();

    public void render(PresenterState state) {
        presenterState.l(state);
    }

    /** Seconds played of the current article. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Integer> playbackPosition = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);
    /** What the screen shows now, such as the cover image. */
    public final kotlinx.coroutines.flow.MutableStateFlow<PresenterState> radioState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    /** The articles the player moves to. */
    public final kotlinx.coroutines.flow.MutableSharedFlow<ni.ArticleEvent> radioEvents =
            kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    /** The image of the article that plays. */
    public final androidx.lifecycle.g0_2<android.graphics.Bitmap> articleImage = new androidx.lifecycle.g0_2<>();
    /** Things the screen is asked to do once. */
    public final androidx.lifecycle.g0_2<RadioViewEvent> viewEvents = new androidx.lifecycle.g0_2<>();
    /** The reading speeds ToggleSpeed goes through. */
    public static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f, 0.75f};
    public int speedIndex;
    public boolean playing;
    public String issueCid;
    public String issueDate;
    public player.BasePlayer player;
    public android.speech.tts.TextToSpeech tts;
    /** The player's connection to the radio service, while it plays an issue. */
    public app.radioclient.RadioServiceConnection serviceConnection;
    public final io.reactivex.disposables.CompositeDisposable playerDisposables = new io.reactivex.disposables.CompositeDisposable();

    /** The issue's sections as the radio's table of contents, one menu entry each; null until the issue plays. */
    public java.util.ArrayList<menu.MenuEntry> tocItems;

    /** The issue that plays and the index of the section last announced. */
    public issues.IssueResponse.Issue currentIssue;
    public int currentSection;

    /** Whole seconds played, as the last progress gave them. */
    public int seconds;
    /** The progress events the screen shows. */
    public final androidx.lifecycle.g0_2<ProgressEvents> progressEvents = new androidx.lifecycle.g0_2<>();

    public void post(ProgressEvents event) {
        progressEvents.l(event);
    }

    public void emit(ProgressEvents event) {
        post(event);
    }

    /** Asks the radio screen to check the text-to-speech data; the screen observes it from Init on. */
    public final androidx.lifecycle.g0_2<Boolean> ttsCheck = new androidx.lifecycle.g0_2<>();

    public void onViewAction(RadioViewAction action) {
        if (action instanceof RadioViewAction.Init) {
            RadioFragment fragment = ((RadioViewAction.Init) action).getFragment();
            ttsCheck.f(fragment.getViewLifecycleOwner(), new account.LiveDataObserver(fragment, 8));
            ttsCheck.l(true);
        } else if (action instanceof RadioViewAction.LoadIssue) {
            issueCid = ((RadioViewAction.LoadIssue) action).getCid();
            issueDate = ((RadioViewAction.LoadIssue) action).getDate();
        } else if (action instanceof RadioViewAction.Load) {
            load();
        } else if (action == RadioViewAction.PlayPause.INSTANCE) {
            setPlaying(!playing);
        } else if (action == RadioViewAction.Dispose.INSTANCE) {
            if (player != null) {
                player.saveState();
                player.disposables.dispose();
            }
            playerDisposables.clear();
            audioFocus.abandonFocus(contextStore.context);
            if (tts != null) {
                tts.shutdown();
                tts = null;
            }
            if (serviceConnection != null) {
                serviceConnection.context.unbindService(serviceConnection);
                serviceConnection = null;
            }
        }
    }

    public void onRadioAction(ProgressDialogCallback action) {
        if (action == ProgressDialogCallback.PlayPause.INSTANCE) {
            setPlaying(!playing);
        } else if (action == ProgressDialogCallback.NextSection.INSTANCE) {
            if (player != null) player.nextSection();
        } else if (action == ProgressDialogCallback.PreviousSection.INSTANCE) {
            if (player != null) player.previousSection();
        } else if (action == ProgressDialogCallback.SkipForward.INSTANCE) {
            playbackPosition.setValue(playbackPosition.getValue() + 15);
        } else if (action == ProgressDialogCallback.SkipBackward.INSTANCE) {
            playbackPosition.setValue(Math.max(0, playbackPosition.getValue() - 15));
        } else if (action == ProgressDialogCallback.ToggleSpeed.INSTANCE) {
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            if (tts != null) tts.setSpeechRate(SPEEDS[speedIndex]);
        } else if (action instanceof ProgressDialogCallback.SeekTo) {
            playbackPosition.setValue(((ProgressDialogCallback.SeekTo) action).getPosition());
        } else if (action instanceof ProgressDialogCallback.Step) {
            if (player != null) player.setSection(((ProgressDialogCallback.Step) action).getPosition());
        } else if (action == ProgressDialogCallback.ShowContents.INSTANCE) {
            viewEvents.l(this::showContents);
        }
    }

    /**
     * Starts the player handed to the radio page (one article), else the player of the issue picked with LoadIssue (the
     * downloaded one when there is one), else, without an issue, the home feed's: its provider's articles, each with its
     * related stories.
     */
    public void load() {
        com.evsanor.pressreader.android.core.Service service = serviceLookup.getCurrentService();
        if (requested != null) {
            player = requested;
            requested = null;
        } else if (issueCid == null || issueDate == null) {
            app.feed.AccessProvider provider = app.feed.FeedFactory.current;
            player = new player.ArticleListPlayer(null, provider, new app.feed.TtsLanguageProcessor(contextStore.context).forcedLanguage);
            // The player starts with what the provider holds; a provider that has loaded nothing yet loads its first page.
            if (!provider.isLoaded()) {
                playerDisposables.add(provider.load().map(new account.ResultRouter(player, 7))
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new app.search.PlayerConsumer(player, 5), app.dispatch2.ErrorLogger.INSTANCE));
            }
        } else {
            java.util.Date date;
            try {
                date = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).parse(issueDate);
            } catch (java.text.ParseException e) {
                logging.Log2.report(e);
                return;
            }
            app.library.LibraryItem item = app.core.ServiceLocator.getInstance().getIssueService().findByCidAndDate(issueCid, date);
            player = new player.IssuePlayer(item, service, new repository.IssueRepository(), null, issueCid + issueDate, date, null);
        }
        if (tts == null) {
            tts = new android.speech.tts.TextToSpeech(contextStore.context, status -> { });
        }
        // The issue and list players read their first article aloud themselves once loaded.
        playing = true;
        audioFocus.requestFocus(contextStore.context, this);
        playerDisposables.add(player.articleSubject.subscribe(event -> {
            tocItems = tocEntries();
            radioEvents.tryEmit(event);
            playbackPosition.setValue(0);
            speak(event.article);
        }));
        playerDisposables.add(player.imageSubject.subscribe(bitmap -> {
            articleImage.l(bitmap);
            radioState.setValue(new PresenterState.Cover(bitmap));
        }));
        // One article has nothing to load: it is read at once.
        if (player instanceof player.SingleArticlePlayer) {
            player.refresh();
        }
        // While the player runs, it is bound to the radio service.
        if (serviceConnection == null) {
            serviceConnection = (app.radioclient.RadioServiceConnection) new app.core.ProviderSwitch(new app.device.DeviceUtils(), () -> contextStore.context.getApplicationContext(), 5).get();
            serviceConnection.context.bindService(new android.content.Intent().setComponent(serviceConnection.componentName), serviceConnection, android.content.Context.BIND_AUTO_CREATE);
        }
    }

    /** The player that the next radio page plays, such as one article's; taken by its load. */
    public static player.BasePlayer requested;

    /** Playback asks for the audio focus and gives it back when it stops. */
    public final audiofocus.AudioFocusHelper audioFocus = new audiofocus.AudioFocusHelper();

    /** Another app took the audio focus: playback pauses. */
    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == android.media.AudioManager.AUDIOFOCUS_LOSS || focusChange == android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            setPlaying(false);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        if (playing) {
            audioFocus.requestFocus(contextStore.context, this);
        } else {
            audioFocus.abandonFocus(contextStore.context);
        }
        if (!playing && tts != null) {
            tts.stop();
        } else if (playing && player != null) {
            player.refresh();
        }
    }

    /** Reads the article aloud when playing. */
    public void speak(pi.RadioArticle article) {
        if (!playing || tts == null || article == null || article.article.getTitle() == null) {
            return;
        }
        tts.speak(article.article.getTitle(), android.speech.tts.TextToSpeech.QUEUE_FLUSH, null, article.article.getTitle());
    }

    /** One menu entry per section of the playing issue, or null while its sections are unknown. */
    public java.util.ArrayList<menu.MenuEntry> tocEntries() {
        java.util.List<pi.RadioSection> sections = player.getSections();
        if (sections == null) {
            return null;
        }
        java.util.ArrayList<menu.MenuEntry> entries = new java.util.ArrayList<>();
        for (pi.RadioSection section : sections) {
            entries.add(new menu.MenuEntry(section.name, null));
        }
        return entries;
    }

    /** Lists the issue's sections; picking one plays it from its first article. */
    public void showContents(RadioFragment fragment) {
        java.util.List<pi.RadioSection> sections = player != null ? player.getSections() : null;
        if (sections == null || sections.isEmpty()) {
            return;
        }
        String[] names = new String[sections.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = sections.get(i).name;
        }
        new androidx.appcompat.app.AlertDialog.Builder(fragment.requireActivity())
                .setItems(names, (dialog, which) -> player.setSection(which))
                .show();
    }

    /** Shows a new screen state. */
    public void handle(RadioFragment fragment, PresenterState state) {
        if (state instanceof PresenterState.Cover && fragment.getArticlePreviewImage() != null) {
            fragment.getArticlePreviewImage().setImageBitmap(((PresenterState.Cover) state).bitmap);
        }
    }

    /** At the end of the issue the playback stops. */
    public void handle(RadioFragment fragment, ni.ArticleEvent event) {
        if (event.transition == ni.EndOfIssue.INSTANCE) {
            setPlaying(false);
        }
    }

    public void hideProgress() {
        progressVisible.l(false);
    }

    public void setState(radio.ProgressState state) {
        this.state.l(state);
    }

    /** The audio playlist whose progress is shown; null when nothing plays. */
    public app.playlist.Playlist playlist;
    /** The playlist subscriptions, ended with the presenter. */
    public final mn.a_2 disposables = new mn.a_2();
    /** The progress events, in the order they were sent. */
    public final io.reactivex.subjects.PublishSubject<Object> events = io.reactivex.subjects.PublishSubject.create();

    public void sendEvent(Object event) {
        events.onNext(event);
    }
}
