/*
 * Plays a sectioned issue held in a RadioIssue, moving sectionIndex and articleIndex across
 * section boundaries. The constructor picks a source: TaskCallable on the library item when
 * isAvailable is true, otherwise repository.loadIssue. It passes the result to PlayerConsumer,
 * with ErrorLogger for errors. Navigation methods update the two indices on issue and then send
 * the matching event through dispatchEvent. saveState writes both indices and the opened articles
 * to the newspaper_radio table.
 */
package player;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import com.evsanor.pressreader.android.core.Service;

import app.library.LibraryItem;

import h9.TransitionType;

import app.core.ServiceLocator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import jn.u_2;

import app.catalog3.TaskCallable;

import ni.ArticleEvent;
import ni.EndOfIssue;
import ni.NextArticle;
import ni.NextSection;
import ni.PreviousArticle;
import ni.PreviousSection;
import ni.Refresh;

import pi.IssueProvider;
import pi.RadioArticle;
import pi.RadioIssue;
import pi.RadioSection;

import repository.IssueRepository;

import rn.g_2;

import ui.RadioStateStore;

import xn.n_2;

public final class IssuePlayer extends BasePlayer {
    public final String language;
    public final String issueId;
    public final Service service;
    public final Date issueDate;
    public RadioIssue issue;
    public final LibraryItem dataSource;
    public final IssueProvider issueProvider2;
    /**
     * Starts false. advance, previousSection, getSections and getLanguage check it before using
     * issue.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public IssuePlayer(LibraryItem item, Service service, IssueRepository repository,
                       String language, String issueId, Date issueDate,
                       IssueProvider provider) {
        // dataSource is assigned before isAvailable is called below, because isAvailable reads it.
        // If this line ran later, the constructor would always take the repository path.
        this.dataSource = item;
        this.service = service;
        this.language = language;
        this.issueId = issueId;
        this.issueDate = issueDate;
        this.issueProvider2 = provider;
        u_2 source;
        // With radio enabled and a library item, TaskCallable is used with go.Schedulers.b.
        // Otherwise the source is repository.loadIssue with the id, date and service.
        if (isAvailable()) {
            source = new n_2<>(new TaskCallable(item, service, 1))
                    .E(go.Schedulers.b)
                    .g(upstream -> upstream);
        } else {
            source = repository.loadIssue(issueId, issueDate, service);
        }
        mn.CompositeDisposable compositeDisposable = this.disposables;
        g_2 observer = new g_2<>(new app.search.PlayerConsumer(this, 6), app.dispatch2.ErrorLogger.INSTANCE);
        source.d(observer);
        compositeDisposable.b(observer);
    }

    @Override
    public int getArticleIndex() {
        // Reads issue directly, so it needs issue to be set; getSectionIndex is the same.
        return issue.articleIndex;
    }

    @Override
    public int getSectionIndex() {
        return issue.sectionIndex;
    }

    @Override
    public List<RadioSection> getSections() {
        return initialized.get() ? issue.sections : null;
    }

    @Override
    public List<RadioArticle> getArticles(int sectionNumber) {
        RadioSection section =
                (RadioSection) issue.sections.get(sectionNumber);
        // A null entry in sections gives null instead of a list.
        return section != null ? section.articles : null;
    }

    @Override
    public void setSection(int sectionIndex) {
        // Nothing happens when the player is already at article 0 of the requested section. A
        // higher index sends NextSection; every other case sends PreviousSection. Example: at
        // section 2, article 3, setSection(2) resets to article 0 and sends PreviousSection.
        if (sectionIndex != issue.sectionIndex ||
                issue.articleIndex != 0) {
            TransitionType event =
                    (sectionIndex > issue.sectionIndex) ?
                            NextSection.INSTANCE :
                            PreviousSection.INSTANCE;
            this.issue.articleIndex = 0;
            this.issue.sectionIndex = sectionIndex;
            dispatchEvent(new ArticleEvent(this.issue.getCurrentArticle(), event));
        }
    }

    @Override
    public void saveState() {
        // Nothing is saved while issue or its service is null, or when the cursor is null.
        if (issue != null) {
            Service service = issue.service;
            if (service != null) {
                long serviceId = service.id;
                Cursor c = RadioStateStore.query(serviceId, issue);
                if (c != null) {
                    // An existing row is updated by SERVICE_ID and ISSUE_ID; otherwise a new row
                    // carrying both ids is inserted. Exceptions from update or insert are caught
                    // and passed to ot.a_2.a.d instead of propagating.
                    if (c.getCount() > 0) {
                        ContentValues cv = new ContentValues();
                        cv.put("current_article", issue.articleIndex);
                        cv.put("current_section", issue.sectionIndex);
                        // openedArticles is stored as its toString text.
                        cv.put("opened_articles", issue.openedArticles.toString());

                        SQLiteDatabase db = ServiceLocator.getInstance().databaseHelper.getDatabase();
                        if (db != null) {
                            try {
                                db.update("newspaper_radio", cv,
                                        "SERVICE_ID=? AND ISSUE_ID=?", new String[]{String.valueOf(serviceId), issue.issueId});
                            } catch (Exception ex) {
                                ot.a_2.a.d(ex);
                            }
                        }
                    } else {
                        ContentValues cv = new ContentValues();
                        cv.put("service_id", serviceId);
                        cv.put("issue_id", issue.issueId);
                        cv.put("current_article", issue.articleIndex);
                        cv.put("current_section", issue.sectionIndex);
                        cv.put("opened_articles", issue.openedArticles.toString());

                        SQLiteDatabase db = ServiceLocator.getInstance().databaseHelper.getDatabase();
                        if (db != null) {
                            try {
                                db.insert("newspaper_radio", null, cv);
                            } catch (Exception e) {
                                ot.a_2.a.d(e);
                            }
                        }
                    }
                    // The cursor is closed after either branch, and only on this non-null path.
                    c.close();
                }
            }
        }
    }

    @Override
    public void refresh() {
        dispatchEvent(new ArticleEvent(issue.getCurrentArticle(),
                Refresh.INSTANCE));
    }

    @Override
    public void next() {
        advance(true);
    }

    @Override
    public void previous() {
        if (issue == null) return;

        // At section 0, article 0 there is nothing earlier, so no event is sent.
        if (issue.sectionIndex != 0 || issue.articleIndex != 0) {
            if (issue.articleIndex == 0) {
                // sectionIndex is decremented before getLastArticleIndex reads it. From section 2,
                // article 0, the player lands on the last article of section 1.
                issue.articleIndex = issue.getLastArticleIndex(--issue.sectionIndex);
            } else {
                --issue.articleIndex;
            }

            dispatchEvent(new ArticleEvent(issue.getCurrentArticle(),
                    PreviousArticle.INSTANCE));
        }
    }

    @Override
    public void nextSection() {
        if (issue == null) return;
        // Does nothing on the last section; otherwise it jumps to article 0 of the next section.
        if (issue.sectionIndex != issue.getLastSectionIndex()) {
            issue.articleIndex = 0;
            ++issue.sectionIndex;
            dispatchEvent(new ArticleEvent(issue.getCurrentArticle(),
                    NextSection.INSTANCE));
        }
    }

    @Override
    public void nextArticle() {
        // Reads issue before any initialized check, so it needs issue to be set. On the final
        // article of the final section it sends EndOfIssue instead of moving.
        if (!(issue.sectionIndex == issue.getLastSectionIndex()
                && issue.articleIndex == issue.getLastArticleIndex(issue.sectionIndex))) {
            advance(false);
        } else {
            dispatchEvent(new ArticleEvent(issue.getCurrentArticle(),
                    EndOfIssue.INSTANCE));
        }
    }

    @Override
    public void previousSection() {
        if (!(initialized.get())) return;
        if (issue.sectionIndex != 0) {
            issue.articleIndex = 0;
            --issue.sectionIndex;
            dispatchEvent(new ArticleEvent(issue.getCurrentArticle(),
                    PreviousSection.INSTANCE));
        }
    }

    public final void advance(boolean advanceSection) {
        if (!(initialized.get())) return;
        // At the final article of the final section nothing moves and no event goes out. At a
        // section's last article the player wraps to article 0 of the next section. Example: if
        // section 0's last index is 4, (0, 4) becomes (1, 0).
        if (!(issue.sectionIndex == issue.getLastSectionIndex()
                && issue.articleIndex == issue.getLastArticleIndex(issue.sectionIndex))) {
            if (issue.articleIndex == issue.getLastArticleIndex(issue.sectionIndex)) {
                issue.articleIndex = 0;
                ++issue.sectionIndex;
            } else {
                ++issue.articleIndex;
            }
            dispatchEvent(new ArticleEvent(issue.getCurrentArticle(),
                    NextArticle.INSTANCE));
        }
    }

    public final void formatIssueTitle(RadioIssue issue, String title, Date issueDate) {
        // Formats only when issue is non-null, using the pattern dd MMM yyyy in Locale.US.
        if (issue != null) {
            // The formatted title is discarded.
            String.format("%1$s (%2$s)", title, new SimpleDateFormat("dd MMM yyyy", Locale.US).format(issueDate));
        }
    }

    @Override
    public String getLanguage() {
        // An explicit language wins. Otherwise it returns issue.languageIso once initialized, and
        // an empty string before that.
        return language != null ? language :
                initialized.get() ? issue.languageIso : "";
    }

    @Override
    public boolean isAvailable() {
        // Needs both the radio configuration flag and a non-null library item; the constructor
        // uses this to pick its source.
        return ServiceLocator.getInstance()
                .getConfiguration().radio.enabled && dataSource != null;
    }
}
