/*
 * Declares what a dashboard exposes: a stream of User updates, a CameraShowcaseController summary,
 * and a stream of balances divided into cashable and not cashable. The streams are RxJava
 * Observables, so callers subscribe to receive each new value. CashableSplit carries one such
 * division as two lists.
 */
package com.fendanix.android.ui.dashboard;

import api.BalanceApi;
import app.showcase.CameraShowcaseController;

import entity.User;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public interface DashboardState {
   // Not getUser, which Context already declares with another return type.
   Observable<User> getUserUpdates();

   CameraShowcaseController getSummary();

   /**
    * Each emission is a full split of the balances, not a change relative to the previous one.
    */
   Observable<DashboardState.CashableSplit> getCashback();

   /**
    * Pairs the balances that can be cashed out with those that cannot; both lists are checked for
    * null when built.
    */
   final class CashableSplit {
      private final List<BalanceApi.Balance> cashable;
      private final List<BalanceApi.Balance> notCashable;

      public CashableSplit(List<BalanceApi.Balance> cashable, List<BalanceApi.Balance> notCashable) {
         Intrinsics.checkNotNullParameter(cashable, "cashable");
         Intrinsics.checkNotNullParameter(notCashable, "notCashable");
         this.cashable = cashable;
         this.notCashable = notCashable;
      }

      public final List<BalanceApi.Balance> getCashable() {
         return this.cashable;
      }

      public final List<BalanceApi.Balance> getNotCashable() {
         return this.notCashable;
      }
   }
}
