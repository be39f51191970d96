/*
 * Pairs a downloaded bitmap with the Position captured at construction. The result is the
 * android.util.Pair that RewardImageLoader emits, so each image stays linked to the reward it
 * belongs to.
 */
package com.fendanix.android.common.surveys.ui;

import android.graphics.Bitmap;
import android.util.Pair;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.Position;

final class PairWithBitmap extends Lambda<Pair<Position, Bitmap>> implements Function1<Bitmap, Pair<Position, Bitmap>> {
   final Position $position;

   @Override
   public final Pair<Position, Bitmap> invoke(Bitmap bitmap) {
      return Pair.create(this.$position, bitmap);
   }

   PairWithBitmap(Position position) {
      super(1);
      this.$position = position;
   }
}
