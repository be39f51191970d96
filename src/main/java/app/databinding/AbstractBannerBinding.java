/*
 * Declares the banner layout's views and the BonusViewState it displays; a subclass performs the
 * actual binding. The constructor takes every view already located by the caller, hands the
 * binding component, root and observed-field count to ViewDataBinding, and keeps each view in a
 * public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.bonus.BonusViewState;

public abstract class AbstractBannerBinding extends ViewDataBinding {
	public final CardView bannerCard;
	public final ImageView bannerImage;
	public final TextView bannerTitle;
	public final Guideline guideline;
	public final ImageView backgroundImage;
    public final View divider;
	public final CardView primaryCard;
	public final CardView secondaryCard;
	/**
	 * Set by the subclass's setItem and read when bindings execute; it is null until setItem is
	 * called.
	 */
	protected BonusViewState item;


	protected AbstractBannerBinding(Object bindingComponent, View root, int localFieldCount, CardView bannerCard,
			ImageView bannerImage, TextView bannerTitle, Guideline guideline, ImageView imageBackground,
			View line, CardView primaryCard, CardView secondaryCard) {
		super(bindingComponent, root, localFieldCount);
		this.bannerCard = bannerCard;
		this.bannerImage = bannerImage;
		this.bannerTitle = bannerTitle;
		this.guideline = guideline;
		// The parameters imageBackground and line are stored under the field names backgroundImage
		// and divider.
		backgroundImage = imageBackground;
        divider = line;
		this.primaryCard = primaryCard;
		this.secondaryCard = secondaryCard;
	}

	public abstract void setItem(BonusViewState item);
}
