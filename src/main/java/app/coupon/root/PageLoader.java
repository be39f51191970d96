package app.coupon.root;

import gk.l_2;

import hk.m_2;
import hk.n_2;

import app.result.Result;

import app.coupon.PageWindow;

/**
 * Turns a page number from pageSubject into that page's request through CouponsViewModel.loadPage.
 */
final class PageLoader extends n_2<tn.f_2<? extends Result<PageWindow>>> implements l_2<Integer, tn.f_2<? extends Result<PageWindow>>> {
    final CouponsViewModel this$0;

    PageLoader(CouponsViewModel $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public final tn.f_2<? extends Result<PageWindow>> invoke(Integer page) {
        m_2.c(page);
        return CouponsViewModel.loadPage(this.this$0, page.intValue());
    }
}
