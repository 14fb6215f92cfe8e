/*
 * A three-slot RxJava Consumer. The meaning of first, second and third depends on kind. Kinds 0
 * and 1 receive a Throwable: kind 0 logs it and falls back to a web page, and kind 1 turns off a
 * progress indicator. The default kind merges a newly loaded page of interests into a copy of the
 * current list and publishes the result through the view model's interests holder.
 */
package account;

import android.view.View;

import io.reactivex.functions.Consumer;
import app.repositories.InterestRepository;
import logging.Log2;
import menu.MenuEntry;
import app.model.Resource;
import app.publications2.SearchViewModel2;
import kotlin.jvm.internal.Intrinsics;
import services.ServiceActionFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class InterestsConsumer implements Consumer {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public InterestsConsumer(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // functions.Consumer
    public final void accept(Object it) {
        int i = this.kind;
        Resource.Loaded loaded = null;
        switch (i) {
            case 0:
                HomeFragment this$0 = (HomeFragment) this.first;
                View view = (View) this.second;
                MenuEntry currentItem = (MenuEntry) this.third;
                Throwable th = (Throwable) it;
                int i2 = HomeFragment.CLASS_INIT;
                Objects.requireNonNull(this$0);
                Log2.error(th);
                // On error, the web page opens with null title and null URL instead of the values
                // the request would have supplied.
                this$0.openWebPage(view, currentItem, null, null);
                return;
            case 1:
                ServiceActionFragment this$02 = (ServiceActionFragment) this.first;
                View button = (View) this.second;
                View progressBar = (View) this.third;
                Throwable th2 = (Throwable) it;
                int i3 = ServiceActionFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(button, "$button");
                Intrinsics.checkNotNullParameter(progressBar, "$progress");
                // Passing false turns the progress state off for the given button and progress
                // view, the same call ResultConsumer makes on success.
                this$02.setProgressVisible(button, progressBar, false);
                return;
            default:
                List list = (List) this.first;
                InterestRepository interestRepository = (InterestRepository) this.second;
                SearchViewModel2 this$03 = (SearchViewModel2) this.third;
                List list2 = (List) it;
                Intrinsics.checkNotNullParameter(interestRepository, "$interestRepository");
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // Works on a copy of the current list, and a null current list counts as empty.
                ArrayList arrayList = new ArrayList();
                if (list != null) {
                    arrayList.addAll(list);
                }
                Intrinsics.checkNotNullExpressionValue(list2, "newInterests");
                // Merging into the copy leaves the list held in first as it was.
                interestRepository.merge(arrayList, list2);
                androidx.lifecycle.g0_2 liveData = this$03.interests;
                // A Loaded value is posted only while d() returns non-null; otherwise loaded stays
                // null and l(null) is called.
                if (liveData.d() != null) {
                    // A full page suggests more data: with pageSize 20, a page of 20 enables
                    // loading more and a page of 7 does not.
                    boolean loadMoreEnabled = list2.size() >= interestRepository.pageSize;
                    loaded = new Resource.Loaded(arrayList, loadMoreEnabled);
                }
                liveData.l(loaded);
                return;
        }
    }
}
