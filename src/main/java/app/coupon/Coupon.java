/*
 * Serializable value for one coupon offer: identity, reward, validity dates, per-user and item
 * limits, images, an optional booking, descriptive texts and chain settings. Instances come from
 * the constructor or from copy, and both reject null for the six required fields. copy$default
 * lets a caller replace some fields and take the rest from an existing coupon by setting bits in a
 * mask. equals, hashCode and toString all cover all seventeen fields, in constructor parameter
 * order.
 */
package app.coupon;

import dates.DateTime;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import app.model.Image;
import app.model.Position;

public final class Coupon implements Serializable
{
    /**
     * Null when the coupon has no booking; hasBooking tests exactly this.
     */
    private final Booking booking;
    /**
     * May be null; equals and hashCode treat a null list as its own value.
     */
    private final List<Chain> chains;
    private final DateTime endDate;
    private final boolean excludeChains;
    private final boolean featured;
    private final boolean geoCoupon;
    private final String howToEarn;
    private final long id;
    private final List<Image> images;
    /**
     * Neither limit is range-checked here, so zero or negative values are stored as given.
     */
    private final int maxCouponsPerUser;
    private final int minimumItems;
    private final String name;
    private final String productDetails;
    /**
     * Kept separately from Booking's own remainingQuantity; nothing in this class keeps the two in
     * step.
     */
    private final int remainingQuantity;
    private final Position reward;
    private final Image smallImage;
    private final DateTime startDate;
    
    /**
     * name, reward, both dates, smallImage and images go through Intrinsics.f. Booking, howToEarn,
     * productDetails and chains may be null, and equals and hashCode handle null for them.
     */
    public Coupon(final long id, final String name, final Position reward, final DateTime startDate, final DateTime endDate, final int minimumItems, final int maxCouponsPerUser, final Image smallImage, final List<? extends Image> images, final Booking booking, final int remainingQuantity, final boolean featured, final String howToEarn, final String productDetails, final List<Chain> chains, final boolean excludeChains, final boolean geoCoupon) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(reward, "reward");
        Intrinsics.checkNotNullParameter(startDate, "start_date");
        Intrinsics.checkNotNullParameter(endDate, "end_date");
        Intrinsics.checkNotNullParameter(smallImage, "small_image");
        Intrinsics.checkNotNullParameter(images, "images");
        this.id = id;
        this.name = name;
        this.reward = reward;
        this.startDate = startDate;
        this.endDate = endDate;
        this.minimumItems = minimumItems;
        this.maxCouponsPerUser = maxCouponsPerUser;
        this.smallImage = smallImage;
        // Stores the caller's list reference as is, with no copy. Later changes to that list show
        // through getImages and change equals and hashCode.
        this.images = (List<Image>)images;
        this.booking = booking;
        this.remainingQuantity = remainingQuantity;
        this.featured = featured;
        this.howToEarn = howToEarn;
        this.productDetails = productDetails;
        this.chains = chains;
        this.excludeChains = excludeChains;
        this.geoCoupon = geoCoupon;
    }
    
    // Each set bit in mask keeps the corresponding value of the given coupon.
    public static Coupon copy$default(final Coupon coupon, final long id, final String name, final Position reward, final DateTime startDate, final DateTime endDate, final int minimumItems, final int maxCouponsPerUser, final Image smallImage, final List images, final Booking booking, final int remainingQuantity, final boolean featured, final String howToEarn, final String productDetails, final List chains, final boolean excludeChains, final boolean geoCoupon, final int mask, final Object unused) {
        // The bits follow constructor order, from 0x1 for id to 0x10000 for geoCoupon. Example: a
        // mask of 0x1FFFD keeps every field except name, which comes from the argument. The unused
        // parameter is never read. A null passed for a required field whose bit is clear still
        // throws inside copy.
        return coupon.copy((mask & 1) != 0 ? coupon.id : id, (mask & 2) != 0 ? coupon.name : name, (mask & 4) != 0 ? coupon.reward : reward,
                (mask & 8) != 0 ? coupon.startDate : startDate, (mask & 0x10) != 0 ? coupon.endDate : endDate, (mask & 0x20) != 0 ? coupon.minimumItems : minimumItems,
                (mask & 0x40) != 0 ? coupon.maxCouponsPerUser : maxCouponsPerUser, (mask & 0x80) != 0 ? coupon.smallImage : smallImage, (mask & 0x100) != 0 ? coupon.images : images,
                (mask & 0x200) != 0 ? coupon.booking : booking, (mask & 0x400) != 0 ? coupon.remainingQuantity : remainingQuantity, (mask & 0x800) != 0 ? coupon.featured : featured,
                (mask & 0x1000) != 0 ? coupon.howToEarn : howToEarn, (mask & 0x2000) != 0 ? coupon.productDetails : productDetails, (mask & 0x4000) != 0 ? coupon.chains : chains,
                (mask & 0x8000) != 0 ? coupon.excludeChains : excludeChains, (mask & 0x10000) != 0 ? coupon.geoCoupon : geoCoupon);
    }
    
    /**
     * Runs the same Intrinsics.f calls as the constructor and always returns a new instance, never this.
     */
    public final Coupon copy(final long id, final String name, final Position reward, final DateTime startDate, final DateTime endDate, final int minimumItems, final int maxCouponsPerUser, final Image smallImage, final List<? extends Image> images, final Booking booking, final int remainingQuantity, final boolean featured, final String howToEarn, final String productDetails, final List<Chain> chains, final boolean excludeChains, final boolean geoCoupon) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(reward, "reward");
        Intrinsics.checkNotNullParameter(startDate, "start_date");
        Intrinsics.checkNotNullParameter(endDate, "end_date");
        Intrinsics.checkNotNullParameter(smallImage, "small_image");
        Intrinsics.checkNotNullParameter(images, "images");
        return new Coupon(id, name, reward, startDate, endDate, minimumItems, maxCouponsPerUser, smallImage, images, booking, remainingQuantity, featured, howToEarn, productDetails, chains, excludeChains, geoCoupon);
    }
    
    public final Booking getBooking() {
        return this.booking;
    }
    
    public final List<Chain> getChains() {
        return this.chains;
    }
    
    public final DateTime getEndDate() {
        return this.endDate;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Coupon)) {
            return false;
        }
        final Coupon coupon = (Coupon)o;
        // Intrinsics.areEqual treats two nulls as equal, so coupons that both lack a booking,
        // texts or chains can still be equal.
        return this.id == coupon.id && Intrinsics.areEqual(this.name, coupon.name) && Intrinsics.areEqual(this.reward, coupon.reward)
                && Intrinsics.areEqual(this.startDate, coupon.startDate) && Intrinsics.areEqual(this.endDate, coupon.endDate)
                && this.minimumItems == coupon.minimumItems && this.maxCouponsPerUser == coupon.maxCouponsPerUser
                && Intrinsics.areEqual(this.smallImage, coupon.smallImage) && Intrinsics.areEqual(this.images, coupon.images)
                && Intrinsics.areEqual(this.booking, coupon.booking) && this.remainingQuantity == coupon.remainingQuantity
                && this.featured == coupon.featured && Intrinsics.areEqual(this.howToEarn, coupon.howToEarn)
                && Intrinsics.areEqual(this.productDetails, coupon.productDetails) && Intrinsics.areEqual(this.chains, coupon.chains)
                && this.excludeChains == coupon.excludeChains && this.geoCoupon == coupon.geoCoupon;
    }
    
    public final boolean isExcludeChains() {
        return this.excludeChains;
    }
    
    public final boolean isFeatured() {
        return this.featured;
    }
    
    public final boolean isGeoCoupon() {
        return this.geoCoupon;
    }
    
    @Override
    public int hashCode() {
        // Multiplies by 31 at each step in equals order. Required fields are called directly
        // because they are never null.
        int result = ((((((((Long.hashCode(this.id) * 31 + this.name.hashCode()) * 31 + this.reward.hashCode()) * 31 + this.startDate.hashCode()) * 31
                + this.endDate.hashCode()) * 31 + this.minimumItems) * 31 + this.maxCouponsPerUser) * 31 + this.smallImage.hashCode()) * 31 + this.images.hashCode()) * 31;
        // Nullable fields add 0 when null, and the booleans below add 1 or 0, so the result stays
        // consistent with equals.
        result = ((result + (this.booking == null ? 0 : this.booking.hashCode())) * 31 + this.remainingQuantity) * 31;
        result = (result + (this.featured ? 1 : 0)) * 31;
        result = (result + (this.howToEarn == null ? 0 : this.howToEarn.hashCode())) * 31;
        result = (result + (this.productDetails == null ? 0 : this.productDetails.hashCode())) * 31;
        result = (result + (this.chains == null ? 0 : this.chains.hashCode())) * 31;
        result = (result + (this.excludeChains ? 1 : 0)) * 31;
        return result + (this.geoCoupon ? 1 : 0);
    }
    
    public final String getHowToEarn() {
        return this.howToEarn;
    }
    
    public final long getId() {
        return this.id;
    }
    
    public final List<Image> getImages() {
        return this.images;
    }
    
    public final int getMaxCouponsPerUser() {
        return this.maxCouponsPerUser;
    }
    
    public final int getMinimumItems() {
        return this.minimumItems;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final String getProductDetails() {
        return this.productDetails;
    }
    
    public final int getRemainingQuantity() {
        return this.remainingQuantity;
    }
    
    public final Position getReward() {
        return this.reward;
    }
    
    public final Image getSmallImage() {
        return this.smallImage;
    }
    
    public final DateTime getStartDate() {
        return this.startDate;
    }
    
    @Override
    public String toString() {
        // Labels use snake_case names, matching the names in the constructor's null-check
        // messages.
        return "Coupon(id=" + this.id + ", name=" + this.name + ", reward=" + this.reward + ", start_date=" + this.startDate + ", end_date=" + this.endDate
                + ", minimum_items=" + this.minimumItems + ", max_coupons_per_user=" + this.maxCouponsPerUser + ", small_image=" + this.smallImage + ", images=" + this.images
                + ", booking=" + this.booking + ", remaining_quantity=" + this.remainingQuantity + ", featured=" + this.featured + ", how_to_earn=" + this.howToEarn
                + ", product_details=" + this.productDetails + ", chains=" + this.chains + ", exclude_chains=" + this.excludeChains + ", geo_coupon=" + this.geoCoupon + ")";
    }
    
    public final boolean hasBooking() {
        // True exactly when booking is non-null.
        return this.booking != null;
    }
}
