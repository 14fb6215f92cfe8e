package article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evsanor.pdi.android.hc.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

import app.article.ContextMenuPopup;
import app.comments.CommentsDialog;
import app.core.ServiceLocator;
import backend.Backend;
import app.search.SearchFragment;
import start.Program;

/** Reading an article, as the program opens one from the search screen's stories. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {
    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Program.backend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Searches the stories for the word (More, Search, the keyboard's search action) and clicks the found story's row. */
    private static View open(Main main, String word, String title) {
        return open(main, word, title, title);
    }

    /** As open does, once the row of another story found for the word, last, shows too (the list is this query's). */
    private static View open(Main main, String word, String title, String last) {
        main.findViewById(R.id.navigation_more).performClick();
        Program.click(main, "Search");
        Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof SearchFragment && main.getRouter().getTopBaseFragment().getView() != null);
        View search = main.getRouter().getTopBaseFragment().requireView();
        EditText field = search.findViewById(R.id.search_view);
        field.setText(word);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The Stories tab's row of the found story (the tab's list is laid out anew once the stories arrive).
        Program.find(search, last);
        View row = Program.find(search, title);
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ArticleFragment[] page = new ArticleFragment[1];
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof ArticleFragment
                && (page[0] = (ArticleFragment) main.getRouter().getTopBaseFragment()).detailsView != null));
        Program.find(page[0].detailsView, title);
        return page[0].detailsView;
    }

    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown() || v instanceof android.widget.TextView && android.graphics.Color.alpha(((android.widget.TextView) v).getCurrentTextColor()) == 0);
        return !found.isEmpty();
    }

    @Test
    public void aPaidTitlesArticleShowsItsPreviewAndThePaywall() {
        Main main = Program.start(backend);
        // Weekly Garden is paid: the backend answers its article with a preview.
        View details = open(main, "bulbs", "Planting bulbs in December");

        assertTrue(Program.waitFor(() -> details.findViewById(R.id.paywall_button).isShown()));
        assertTrue(shows(details, "Tulip bulbs planted now will…"));
        assertFalse(shows(details, "if the ground is not frozen"));

        // The paywall button fetches the issue and opens it in the reader, where it is bought.
        details.findViewById(R.id.paywall_button).performClick();
        ShadowActivity activity = Shadows.shadowOf(main);
        Intent[] reader = new Intent[1];
        assertTrue(Program.waitFor(() -> (reader[0] = activity.getNextStartedActivity()) != null));
        assertEquals(NewspaperView.class.getName(), reader[0].getComponent().getClassName());
        assertEquals("d102", reader[0].getStringExtra("issue_cid"));
        assertEquals("2026-12-10", reader[0].getStringExtra("issue_date"));
    }

    @Test
    public void theFreeTitlesArticleShowsItsWholeTextAndItsBackArrowReturnsToTheSearch() {
        Main main = Program.start(backend);
        // The Morning Ledger is free.
        View details = open(main, "library", "City opens its new library");

        assertTrue(shows(details, "The new library opened on Monday. Readers queued from early morning to see the reading garden on the roof."));
        assertEquals(View.GONE, details.findViewById(R.id.paywall_button).getVisibility());

        Toolbar toolbar = ((ArticleDetailsView) details).toolbarView;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(Program.waitFor(() -> !details.isShown()));
        assertTrue(main.getRouter().getTopBaseFragment() instanceof SearchFragment);
        Program.find(main.getRouter().getTopBaseFragment().requireView().findViewById(R.id.search_results_articles_items_view), "City opens its new library");
    }

    @Test
    public void readsTheCommentsOfAnArticleAndWritesOne() throws Exception {
        Main main = Program.start(backend);
        Service user = ServiceLocator.getInstance().getDeviceAuthorizationManager().authorize(null, "Tablet", "reader@localhost", "reader");
        // The stats row counts the one comment that the backend holds on the article; its click opens the thread.
        CommentsThreadView thread = comments(main);
        View details = Program.find(main.getWindow().getDecorView(), "City opens its new library").getRootView();
        assertEquals("1", ((TextView) details.findViewById(R.id.stats_comments)).getText().toString());
        View row = (View) Program.find(thread, "The roof garden is worth the queue.").getParent();

        // A like counts on the backend and the row shows the comment's new rating.
        row.findViewById(R.id.comment_like).performClick();
        assertTrue(Program.waitFor(() -> ((TextView) ((View) Program.find(thread, "The roof garden is worth the queue.").getParent())
                .findViewById(R.id.comment_rating)).getText().toString().equals("1")));
        synchronized (backend.data) {
            assertEquals(1, backend.data.getAsJsonArray("comments").get(0).getAsJsonObject().get("Likes").getAsInt());
        }

        // A new comment, written and posted from the same button, goes to the backend and into the thread.
        thread.addCommentButton.performClick();
        thread.addCommentView.commentText.setText("Open on Sundays too.");
        thread.addCommentButton.performClick();
        Program.find(thread, "Open on Sundays too.");
        synchronized (backend.data) {
            assertEquals(2, backend.data.getAsJsonArray("comments").size());
            assertEquals("Open on Sundays too.", backend.data.getAsJsonArray("comments").get(1).getAsJsonObject().get("Text").getAsString());
        }

        // A reply (the comment's reply button) is posted under the comment; Edit (its menu's first entry) changes its text.
        ((View) Program.find(thread, "Open on Sundays too.").getParent()).findViewById(R.id.comment_reply).performClick();
        assertTrue(Program.waitFor(thread::isAddingComment));
        thread.addCommentView.commentText.setText("And on holidays?");
        thread.addCommentButton.performClick();
        Program.find(thread, "And on holidays?");
        ((View) Program.find(thread, "Open on Sundays too.").getParent()).findViewById(R.id.comment_more).performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        assertTrue(Program.waitFor(() -> thread.addCommentView.commentText.getText().toString().equals("Open on Sundays too.")));
        thread.addCommentView.commentText.setText("Open on Sundays from noon.");
        thread.addCommentButton.performClick();
        Program.find(thread, "Open on Sundays from noon.");
        synchronized (backend.data) {
            com.google.gson.JsonArray all = backend.data.getAsJsonArray("comments");
            assertEquals(3, all.size());
            assertEquals(all.get(1).getAsJsonObject().get("Id").getAsString(), all.get(2).getAsJsonObject().get("ParentId").getAsString());
            assertEquals("Open on Sundays from noon.", all.get(1).getAsJsonObject().get("Text").getAsString());
        }
        ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
    }

    /** Opens the thread of the free title's article from its stats row. */
    private static CommentsThreadView comments(Main main) {
        View details = open(main, "library", "City opens its new library");
        details.findViewById(R.id.stats_comments_parent).performClick();
        CommentsDialog[] dialog = new CommentsDialog[1];
        assertTrue(Program.waitFor(() -> (dialog[0] = (CommentsDialog) main.getRouter().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentsDialog).findFirst().orElse(null)) != null));
        return (CommentsThreadView) dialog[0].getView();
    }

    @Test
    public void aPhotoPickedForACommentIsUploadedAndPostedWithIt() throws Exception {
        Main main = Program.start(backend);
        Service user = ServiceLocator.getInstance().getDeviceAuthorizationManager().authorize(null, "Tablet", "reader@localhost", "reader");
        postsWithAPhoto(main, comments(main), "A photo of the roof.");
        ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
    }

    @Test
    public void aPhotoPickedForACommentInTheMenusThreadIsUploadedAndPostedWithIt() throws Exception {
        Main main = Program.start(backend);
        Service user = ServiceLocator.getInstance().getDeviceAuthorizationManager().authorize(null, "Tablet", "reader@localhost", "reader");
        // The related story's menu shows the story's thread in its place (Comments).
        View details = open(main, "snow", "Snow expected over the weekend");
        pick(menu(main, details, "City opens its new library"), "Comments");
        android.widget.PopupWindow popup = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(Program.waitFor(() -> popup.isShowing() && popup.getContentView() instanceof CommentsThreadView));
        postsWithAPhoto(main, (CommentsThreadView) popup.getContentView(), "The roof from the street.");
        ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
    }

    /** Writes a comment in the thread with a photo picked by Add photo, posts it and checks what the backend holds. */
    private static void postsWithAPhoto(Main main, CommentsThreadView thread, String text) throws Exception {
        Program.find(thread, "The roof garden is worth the queue.");
        thread.addCommentButton.performClick();
        assertTrue(Program.waitFor(thread::isAddingComment));

        // Add photo starts the picker; the picked file goes to the backend and shows under the text.
        thread.addCommentView.findViewById(R.id.comment_add_photo).performClick();
        Intent picker = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        java.io.File photo = java.io.File.createTempFile("roof", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Shadows.shadowOf(main).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        assertTrue(Program.waitFor(() -> thread.addCommentView.attachmentList.getChildCount() == 1));

        // The comment is posted with the uploaded file's id.
        thread.addCommentView.commentText.setText(text);
        thread.addCommentButton.performClick();
        Program.find(thread, text);
        synchronized (backend.data) {
            com.google.gson.JsonArray all = backend.data.getAsJsonArray("comments");
            com.google.gson.JsonObject posted = all.get(all.size() - 1).getAsJsonObject();
            assertEquals(text, posted.get("Text").getAsString());
            assertEquals(photo.getName(), posted.getAsJsonArray("Attachments").get(0).getAsJsonObject().get("Key").getAsString());
            // The thread's other tests count its comments.
            all.remove(all.size() - 1);
        }
    }

    @Test
    public void aReaderWhoIsNotSignedInIsAskedToSignInToWriteAComment() {
        Main main = Program.start(backend);
        CommentsThreadView thread = comments(main);
        Program.find(thread, "The roof garden is worth the queue.");

        thread.addCommentButton.performClick();
        assertTrue(Program.waitFor(() -> main.getDialogRouter().getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof app.account2.AuthorizationFragment)));
        assertFalse(thread.isAddingComment());
    }

    @Test
    public void anArticlesImageAndHtmlBlockShow() {
        Main main = Program.start(backend);
        ArticleDetailsView details = (ArticleDetailsView) open(main, "harbour", "Harbour bridge repairs finished");

        // Its image (data.json) heads it with its caption, loaded from the image server that the service's configuration names.
        Program.find(details, "The bridge at dawn");
        assertTrue(Program.waitFor(() -> details.headerImage.isShown() && details.headerImage.getDrawable() != null));

        // Its HTML block shows in a web view under the text.
        android.webkit.WebView html = null;
        for (int i = 0; i < details.articleTextView.getChildCount(); i++) {
            if (details.articleTextView.getChildAt(i) instanceof android.webkit.WebView) {
                html = (android.webkit.WebView) details.articleTextView.getChildAt(i);
            }
        }
        assertTrue(Shadows.shadowOf(html).getLastLoadDataWithBaseURL().data.contains("<td>Bridge open</td>"));
    }

    @Test
    public void followsTheAuthorOfAPostAndStopsFollowing() {
        Main main = Program.start(backend);
        // The weather article is an author's post: the page shows its author with a follow button.
        View details = open(main, "snow", "Snow expected over the weekend");
        TextView follow = details.findViewById(R.id.post_author_follow);
        assertTrue(Program.waitFor(() -> follow.isShown() && follow.getText().toString().equals("Follow")));
        assertTrue(shows(details, "Tom Hale"));

        follow.performClick();
        assertTrue(Program.waitFor(() -> follow.getText().toString().equals("Following")));
        synchronized (backend.data) {
            assertEquals("p7", backend.data.getAsJsonArray("follows").get(0).getAsJsonObject().get("profileId").getAsString());
        }

        follow.performClick();
        assertTrue(Program.waitFor(() -> follow.getText().toString().equals("Follow")));
        synchronized (backend.data) {
            assertEquals(0, backend.data.getAsJsonArray("follows").size());
        }
    }

    @Test
    public void sharesARelatedStoryFromItsContextMenu() throws Exception {
        Main main = Program.start(backend);
        Service user = ServiceLocator.getInstance().getDeviceAuthorizationManager().authorize(null, "Tablet", "reader@localhost", "reader");
        View details = open(main, "library", "City opens its new library");

        // The other article of the issue is a related story; a long press opens its context menu.
        Program.find(details, "Snow expected over the weekend").performLongClick();
        assertTrue(Program.waitFor(() -> Shadows.shadowOf(main.getApplication()).getLatestPopupWindow() instanceof ContextMenuPopup));
        android.widget.PopupWindow popup = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        android.widget.ListView menu = (android.widget.ListView) popup.getContentView();
        int share = 0;
        while (!menu.getAdapter().getItem(share).toString().equals("Share")) {
            share++;
        }
        menu.performItemClick(null, share, share);

        // Sharing sends the story's headline with the direct link that the backend made for it.
        ShadowActivity activity = Shadows.shadowOf(main);
        Intent[] chooser = new Intent[1];
        assertTrue(Program.waitFor(() -> (chooser[0] = activity.getNextStartedActivity()) != null));
        Intent sent = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Snow expected over the weekend", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(backend.url() + "v1/articles/6f1d2c1e-0b1a-4c55-9a01-000000000002"));
        ServiceLocator.getInstance().getDeviceAuthorizationManager().deauthorize(user, false);
    }

    @Test
    public void votesOnAnArticleFromItsPage() {
        Main main = Program.start(backend);
        View details = open(main, "library", "City opens its new library");

        // An up vote is stored on the backend and the rating shows it; a down vote takes its place.
        View up = details.findViewById(R.id.vote_up);
        assertTrue(Program.waitFor(up::isShown));
        up.performClick();
        TextView rating = details.findViewById(R.id.vote_rating);
        assertTrue(Program.waitFor(() -> rating.getText().toString().equals("1")));
        assertEquals(1, vote("6f1d2c1e-0b1a-4c55-9a01-000000000001"));
        details.findViewById(R.id.vote_down).performClick();
        assertTrue(Program.waitFor(() -> rating.getText().toString().equals("-1")));
        assertEquals(-1, vote("6f1d2c1e-0b1a-4c55-9a01-000000000001"));
    }

    /** The reader's vote on the item as the backend holds it. */
    private static int vote(String id) {
        synchronized (backend.data) {
            for (com.google.gson.JsonElement vote : backend.data.getAsJsonArray("votes")) {
                if (vote.getAsJsonObject().get("Id").getAsString().equals(id)) {
                    return vote.getAsJsonObject().get("Vote").getAsInt();
                }
            }
        }
        return 0;
    }

    @Test
    public void translatesAnArticleIntoTheDevicesLanguageAndShowsTheOriginalAgain() {
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.FRENCH);
        try {
            Main main = Program.start(backend);
            View details = open(main, "library", "City opens its new library");

            // The badge offers the device's language; the backend answers the article in it.
            details.findViewById(R.id.article_translation_badge_view).performClick();
            android.widget.PopupWindow popup = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
            Program.find(popup.getContentView(), "français").performClick();
            Program.find(details, "La ville ouvre sa nouvelle bibliothèque");
            assertTrue(shows(details, "La nouvelle bibliothèque a ouvert lundi. Les lecteurs ont fait la queue dès le matin pour voir le jardin de lecture sur le toit."));
            assertFalse(shows(details, "City opens its new library"));

            // "Show original" brings the English article back.
            details.findViewById(R.id.tv_show_original).performClick();
            assertTrue(shows(details, "City opens its new library"));
            assertFalse(shows(details, "La ville ouvre sa nouvelle bibliothèque"));
        } finally {
            java.util.Locale.setDefault(locale);
        }
    }

    /** Long-presses the related story on the article's page and returns its context menu's list. */
    private static android.widget.ListView menu(Main main, View details, String story) {
        Program.find(details, story).performLongClick();
        assertTrue(Program.waitFor(() -> Shadows.shadowOf(main.getApplication()).getLatestPopupWindow() instanceof ContextMenuPopup));
        return (android.widget.ListView) Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Picks the menu's entry that shows the text. */
    private static void pick(android.widget.ListView menu, String entry) {
        int position = 0;
        while (!menu.getAdapter().getItem(position).toString().equals(entry)) {
            position++;
        }
        menu.performItemClick(null, position, position);
    }

    /** Swipes the pager from right to left, as a finger does, past half its width. */
    private static void swipe(View pager) {
        long down = android.os.SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float right = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, right, y, 0));
        for (int step = 1; step <= 10; step++) {
            pager.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + step * 10, android.view.MotionEvent.ACTION_MOVE,
                    right - step * pager.getWidth() * 0.08f, y, 0));
        }
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 110, android.view.MotionEvent.ACTION_UP, right - pager.getWidth() * 0.8f, y, 0));
    }

    @Test
    public void swipesFromAFoundStoryToTheNextOneAndAsksTheListForMoreNearItsEnd() {
        Main main = Program.start(backend);
        // "the" finds three stories (newest issue first); the first one's page is the first page of a pager through them.
        open(main, "the", "City opens its new library", "Snow expected over the weekend");
        ArticleFragment page = (ArticleFragment) main.getRouter().getTopBaseFragment();
        assertEquals(3, page.pager.getAdapter().getCount());

        // A swipe shows the next story; it is among the list's last three, so the list is asked for more.
        swipe(page.pager);
        assertTrue(Program.waitFor(() -> page.pager.getCurrentItem() == 1));
        Program.find(page.detailsView, "Snow expected over the weekend");
        assertTrue(page.viewModel.loadingMore);
    }

    @Test
    public void pageViewInARelatedStorysMenuOpensTheReaderAtItsPage() {
        Main main = Program.start(backend);
        View details = open(main, "library", "City opens its new library");
        pick(menu(main, details, "Snow expected over the weekend"), "Page view");

        // The reader opens the story's issue (fetched from the backend) at the story's page, 2 in the data set.
        ShadowActivity activity = Shadows.shadowOf(main);
        Intent[] reader = new Intent[1];
        assertTrue(Program.waitFor(() -> (reader[0] = activity.getNextStartedActivity()) != null));
        assertEquals(NewspaperView.class.getName(), reader[0].getComponent().getClassName());
        assertEquals("d101", reader[0].getStringExtra("issue_cid"));
        assertEquals("2026-12-15", reader[0].getStringExtra("issue_date"));
        assertEquals(2, reader[0].getIntExtra("issue_page", 0));
    }

    @Test
    public void textViewInARelatedStorysMenuOpensTheStorysPage() {
        Main main = Program.start(backend);
        View details = open(main, "library", "City opens its new library");
        pick(menu(main, details, "Snow expected over the weekend"), "Text view");

        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof ArticleFragment
                && ((ArticleFragment) main.getRouter().getTopBaseFragment()).detailsView != null
                && ((ArticleFragment) main.getRouter().getTopBaseFragment()).detailsView != details));
        Program.find(((ArticleFragment) main.getRouter().getTopBaseFragment()).detailsView, "Forecasters expect up to twenty centimetres of snow on Saturday.");
    }

    @Test
    public void listenInARelatedStorysMenuOpensTheRadioWithTheStory() {
        Main main = Program.start(backend);
        View details = open(main, "library", "City opens its new library");
        pick(menu(main, details, "Snow expected over the weekend"), "Listen");

        // The radio page opens with a player of the story alone, and reads the story (the engine has its voice data).
        assertTrue(Program.waitFor(() -> main.getRouter().getTopBaseFragment() instanceof app.radio.RadioFragment));
        app.radio.RadioFragment radio = (app.radio.RadioFragment) main.getRouter().getTopBaseFragment();
        org.robolectric.shadows.ShadowActivity.IntentForResult[] check = new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        assertTrue(Program.waitFor(() -> (check[0] = Shadows.shadowOf(main).getNextStartedActivityForResult()) != null));
        Shadows.shadowOf(main).receiveResult(check[0].intent, android.speech.tts.TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, new Intent());
        assertEquals(java.util.List.of("Snow expected over the weekend"), Program.waitFor(() -> radio.getViewModel().tts == null ? java.util.List.<String>of()
                : new java.util.ArrayList<>(Shadows.shadowOf(radio.getViewModel().tts).getSpokenTextList()), said -> !said.isEmpty()));
    }

    @Test
    public void readsTheCommentsOfARelatedStoryFromItsContextMenu() {
        Main main = Program.start(backend);
        // The weather article's related story is the library article, which has a comment on the backend.
        View details = open(main, "snow", "Snow expected over the weekend");
        android.widget.ListView menu = menu(main, details, "City opens its new library");
        android.widget.PopupWindow popup = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
        int comments = 0;
        while (!menu.getAdapter().getItem(comments).toString().equals("Comments")) {
            comments++;
        }
        menu.performItemClick(null, comments, comments);

        // The popup now shows the story's thread in place of the menu.
        assertTrue(Program.waitFor(() -> popup.isShowing() && popup.getContentView() instanceof CommentsThreadView));
        Program.find(popup.getContentView(), "The roof garden is worth the queue.");
    }

    @Test
    public void votesOnARelatedStoryFromItsContextMenu() {
        Main main = Program.start(backend);
        View details = open(main, "library", "City opens its new library");
        android.widget.ListView menu = menu(main, details, "Snow expected over the weekend");

        // The menu's vote row (its last entry, scrolled to): an up vote on the story is stored on the backend and the row shows its rating.
        menu.setSelection(menu.getAdapter().getCount() - 1);
        assertTrue(Program.waitFor(() -> menu.findViewById(R.id.vote_up) != null && menu.findViewById(R.id.vote_up).isShown()));
        menu.findViewById(R.id.vote_up).performClick();
        TextView rating = menu.findViewById(R.id.vote_rating);
        assertTrue(Program.waitFor(() -> rating.getText().toString().equals("1")));
        assertEquals(1, vote("6f1d2c1e-0b1a-4c55-9a01-000000000002"));
    }

    @Test
    public void copiesACommentAndSharesItsLinkFromItsMenu() {
        Main main = Program.start(backend);
        CommentsThreadView thread = comments(main);
        View more = ((View) Program.find(thread, "The roof garden is worth the queue.").getParent()).findViewById(R.id.comment_more);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) main.getSystemService(android.content.Context.CLIPBOARD_SERVICE);

        // Copy (the comment menu's fourth entry) puts the comment's text on the clipboard.
        more.performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(3));
        assertTrue(Program.waitFor(() -> clipboard.hasPrimaryClip()
                && clipboard.getPrimaryClip().getItemAt(0).getText().toString().equals("The roof garden is worth the queue.")));

        // Share (the third) asks the backend whether the free article may be shared, then puts the direct link of the
        // article at the comment (its id, 100 in the data set) there.
        more.performClick();
        menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(2));
        String link = backend.url() + "v1/articles/6f1d2c1e-0b1a-4c55-9a01-000000000001?page=100";
        assertTrue(Program.waitFor(() -> clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith(link)));
    }

    @Test
    public void copyInARelatedStorysContextMenuOpensTheStorysDialog() {
        Main main = Program.start(backend);
        View details = open(main, "library", "City opens its new library");
        android.widget.ListView menu = menu(main, details, "Snow expected over the weekend");
        int copy = 0;
        while (!menu.getAdapter().getItem(copy).toString().equals("Copy")) {
            copy++;
        }
        menu.performItemClick(null, copy, copy);

        // The menu closes and the story's dialog shows its headline.
        assertTrue(Program.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof dialogs.ArticleMenuDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        Program.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Snow expected over the weekend");
        assertFalse(Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theArticlePagesShareSendsItsDirectLink() {
        Main main = Program.start(backend);
        ArticleDetailsView details = (ArticleDetailsView) open(main, "library", "City opens its new library");
        ((ArticleFragment) main.getRouter().getTopBaseFragment()).shareArticle(details.article);

        // The share sheet gets the article's headline and the direct link that the backend made for it.
        ShadowActivity activity = Shadows.shadowOf(main);
        Intent[] chooser = new Intent[1];
        assertTrue(Program.waitFor(() -> (chooser[0] = activity.getNextStartedActivity()) != null));
        Intent sent = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("City opens its new library", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(backend.url() + "v1/articles/6f1d2c1e-0b1a-4c55-9a01-000000000001"));
    }
}
