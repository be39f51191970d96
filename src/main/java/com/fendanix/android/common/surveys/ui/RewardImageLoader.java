/*
 * Turns one reward Position into an Observable that downloads that currency's medium image with
 * Picasso and emits it paired with the same Position. The download starts only when the Observable
 * is subscribed.
 */
package com.fendanix.android.common.surveys.ui;

import android.graphics.Bitmap;
import android.util.Pair;

import com.squareup.picasso.Picasso;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.model.Position;

import java.io.IOException;

final class RewardImageLoader extends Lambda<rx.Observable<? extends Pair<Position, Bitmap>>>
      implements Function1<Position, rx.Observable<? extends Pair<Position, Bitmap>>> {
   final int $sizePx;

   private static final Bitmap loadBitmap(Position position, int size) throws IOException {
      // Picasso's get() blocks until the image is ready and throws IOException on failure. resize
      // plus centerInside scales the image to fit inside a sizePx square and keeps its aspect
      // ratio.
      return Picasso.get().load(position.currency.image.medium.url).resize(size, size).centerInside().get();
   }

   @Override
   public final rx.Observable<? extends Pair<Position, Bitmap>> invoke(Position position) {
      // fromCallable defers the blocking load until subscription and delivers an IOException as an
      // error signal rather than throwing it here.
      rx.Observable bitmapStream = rx.Observable.fromCallable(() -> loadBitmap(position, this.$sizePx));
      Function1 pairWithBitmap = new PairWithBitmap(position);
      return bitmapStream.map(bitmap -> toPair(pairWithBitmap, bitmap));
   }

   RewardImageLoader(int sizePx) {
      super(1);
      this.$sizePx = sizePx;
   }

   private static final Pair toPair(Function1 mapper, Object bitmap) {
      Intrinsics.checkNotNullParameter(mapper, "$tmp0");
      return (Pair) mapper.invoke(bitmap);
   }
}
