/*
 * Turns a page number into the view model's page request so it can be passed to concatMap. It
 * holds the owning view model and calls that class's static loadPage.
 */
package app.coupon.root;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.result.Result;

import app.coupon.PageWindow;

final class PageLoader extends Lambda<rx.Observable<? extends Result<PageWindow>>> implements Function1<Integer, rx.Observable<? extends Result<PageWindow>>> {
    final CouponsViewModel this$0;

    PageLoader(CouponsViewModel $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public final rx.Observable<? extends Result<PageWindow>> invoke(Integer page) {
        // A null page throws here rather than during the unboxing below.
        Intrinsics.checkNotNull(page);
        return CouponsViewModel.loadPage(this.this$0, page.intValue());
    }
}
