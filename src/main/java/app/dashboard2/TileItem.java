/*
 * Holds one tile's position, colour and title, plus a scale that is exposed only as text, e.g.
 * 1.5f formats as "1.5x".
 */
package app.dashboard2;

import app.model.Color2;

public class TileItem {
  public final Color2 color;

  public final int position;

  public final String title;

  private final float scale;

  public TileItem(int position, Color2 color, String title, float scale) {
    this.position = position;
    this.color = color;
    this.title = title;
    this.scale = scale;
  }

  public String formatScale() {
    return scale + "x";
  }
}
