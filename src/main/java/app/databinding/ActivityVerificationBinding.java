/*
 * Binds three verification states to the verification screen. Each state drives an action button,
 * shown while the state is not verified, and a label, shown while it is pending. The first two
 * states also set a value text and a container that is shown only when the state is verified and
 * not pending. Setters store a state, set a dirty bit and request a rebind; executeBindings later
 * snapshots and clears the bits, works out each visibility, pushes it to the views, then runs the
 * two included bindings. Bit 1 covers the state read as firstState, 2 secondState, 4 thirdState,
 * and 8 is a full invalidation that every group also reacts to.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import binding.AbstractToolbarProgressBinding;
import binding.ContentBinding;
import com.fendanix.android.R;
import com.fendanix.android.ui.verification.VerificationActivity;
import com.fendanix.android.ui.widget.TwoLineTextView;
import androidx.appcompat.content.res.AppCompatResources;

public class ActivityVerificationBinding extends VerificationBinding  {

    /**
     * Describes the toolbar and divider layouts included under views 0 and 1; it is filled in the
     * static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the four card and container ids to binding slots 18 to 21, so mapBindings finds those
     * views by id.
     */
    private static final SparseIntArray sViewsWithIds;
    private final AbstractToolbarProgressBinding toolbarBinding;
    private final LinearLayout rootLayout;
    private final LinearLayout dividerLayout;
    private final ContentBinding dividerBinding;
    private final TextView labelMobile;
    private final TextView labelId;
    private final TextView labelEmail;
    private final LinearLayout emailContainer;
    private final TextView statusText;
    private final TwoLineTextView profileTitle;
    /**
     * Pending-change bits, read and written only under this object's lock. Starting at -1 marks
     * everything pending until the constructor's invalidateAll narrows it to bit 8 and the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityVerificationBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into 22 slots: tagged views, the included bindings
        // at 16 and 17, and the id-mapped views at 18 to 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id: 12, 3 and 5 each go to their setter and return true, and any
        // other id returns false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (12 == variableId) {
            this.setThirdViewModel((VerificationActivity.VerificationState)variable);
        } else if (3 == variableId) {
            this.setFirstViewModel((VerificationActivity.VerificationState)variable);
        } else {
            if (5 != variableId) {
                return false;
            }

            this.setSecondViewModel((VerificationActivity.VerificationState)variable);
        }

        return true;
    }

    /**
     * Stores into secondViewModel and sets bit 2, so this value is read as secondState in
     * executeBindings and drives the email card. notifyPropertyChanged(3) tells observers of this
     * binding, and requestRebind schedules executeBindings.
     */
    @Override
    public void setFirstViewModel(VerificationActivity.VerificationState firstViewModel) {
        this.secondViewModel = firstViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Stores into thirdViewModel and sets bit 4, so this value becomes thirdState, which drives
     * only labelId and sixthButton.
     */
    @Override
    public void setSecondViewModel(VerificationActivity.VerificationState secondViewModel) {
        this.thirdViewModel = secondViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Stores into firstViewModel and sets bit 1, so this value becomes firstState and drives
     * profileTitle, labelMobile, secondButton and secondLayout.
     */
    @Override
    public void setThirdViewModel(VerificationActivity.VerificationState thirdViewModel) {
        this.firstViewModel = thirdViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Pending when this binding has dirty bits or either included binding has work. The lock is
     * released before the included bindings are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return this.dividerBinding.hasPendingBindings();
    }

    /**
     * Replaces the bits with 8 rather than OR-ing it in, since bit 8 alone makes all three groups
     * and the drawable setup run. The included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }

        this.toolbarBinding.invalidateAll();
        this.dividerBinding.invalidateAll();
        this.requestRebind();
    }

    /**
     * No observable fields are registered here, so a field change never calls for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots the bits and clears them under the lock. A setter that runs during this pass
        // sets fresh bits and requests another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The states are read once into locals. The higher bits OR-ed into the local dirtyFlags
        // below only record which branch applies to each state; they are never written back to
        // mDirtyFlags.
        VerificationActivity.VerificationState firstState = this.firstViewModel;
        VerificationActivity.VerificationState secondState = this.secondViewModel;
        VerificationActivity.VerificationState thirdState = this.thirdViewModel;
        boolean emailContainerVisible = false;

        // First group: 9

        long firstMask = dirtyFlags & 9L;
        String firstValue;
        boolean hasFirst;
        // When firstState changed or everything was invalidated, this records non-null (0x80,
        // 0x80000, 0x200000) or null (0x40, 0x40000, 0x100000). Only the non-null bits are tested
        // later, so a null state leaves every derived value false.
        if (firstMask != 0L) {
            firstValue = firstState != null ? firstState.getValue() : null;
            hasFirst = firstState != null;

            if (firstMask != 0L) {
                if (hasFirst) {
                    dirtyFlags |= 0x80 | 0x80000;
                    dirtyFlags |= 2097152;
                } else {
                    dirtyFlags |= 0x40 | 0x40000;
                    dirtyFlags |= 1048576;
                }
            }
        } else {
            firstValue = null;
            hasFirst = false;
        }

        // Second group: 0xa

        long secondMask = dirtyFlags & 0xaL;
        boolean hasSecond;
        String secondValue;
        // Same branch marking for secondState: 0x20, 0x2000 and 0x8000 mark it present. Its value
        // text is read whenever the group runs and is null for a null state.
        if (secondMask != 0L) {
            hasSecond = secondState != null;

            if (secondMask != 0L) {
                if (hasSecond) {
                    dirtyFlags |= 0x20 | 0x2000;
                    dirtyFlags |= 0x8000;
                } else {
                    dirtyFlags |= 0x10 | 0x1000;
                    dirtyFlags |= 0x4000;
                }
            }

            secondValue = secondState != null ? secondState.getValue() : null;
        } else {
            secondValue = null;
            hasSecond = false;
        }

        // Third group: 0xc

        long thirdMask = dirtyFlags & 0xcL;
        boolean hasThird;
        // For thirdState the present bits are 0x200, which enables the verified check, and
        // 0x800000, which enables the pending check.
        if (thirdMask != 0L) {
            hasThird = thirdState != null;

            if (thirdMask != 0L) {
                if (hasThird) {
                    dirtyFlags |= 0x200 | 0x800000;
                } else {
                    dirtyFlags |= 0x100 | 0x400000;
                }
            }
        } else {
            hasThird = false;
        }

        boolean secondVerified;
        boolean secondButtonVisible;
        // Reads isVerified only when secondState was marked present, and the button shows while
        // the state is not verified. For example, isVerified false gives secondButtonVisible true.
        if ((dirtyFlags & 0x8020L) != 0L) {
            secondVerified = secondState != null ? secondState.isVerified() : false;
            secondButtonVisible = (dirtyFlags & 0x20L) != 0L ? !secondVerified : false;
        } else {
            secondVerified = false;
            secondButtonVisible = false;
        }

        // Each of these reads a state property only if its presence bit was set above, and falls
        // back to false otherwise.
        boolean thirdLabelVisible = (dirtyFlags & 0x800000L) != 0L && thirdState != null ? thirdState.isPending() : false;
        boolean firstPending = (dirtyFlags & 0x80L) != 0L && firstState != null ? firstState.isPending() : false;
        boolean thirdButtonVisible = (dirtyFlags & 0x200L) != 0L ? !(thirdState != null ? thirdState.isVerified() : false) : false;
        boolean secondPending = (dirtyFlags & 0x2000L) != 0L && secondState != null ? secondState.isPending() : false;

        boolean firstVerified;
        boolean firstButtonVisible;
        // 0x280000 combines both presence bits of firstState, and the button shows only while the
        // state is not verified.
        if ((dirtyFlags & 0x280000L) != 0L) {
            firstVerified = firstState != null ? firstState.isVerified() : false;
            firstButtonVisible = (dirtyFlags & 0x80000L) != 0L ? !firstVerified : false;
        } else {
            firstButtonVisible = false;
            firstVerified = false;
        }

        long secondResolveMask = dirtyFlags & 0xaL;
        boolean secondLabelVisible;
        // Resolves the second group: the label follows isPending, and a null state forces the
        // button and verified values to false. A verified state adds 0x20000, which lets the email
        // container check below run.
        if (secondResolveMask != 0L) {
            if (!hasSecond) {
                secondButtonVisible = false;
            }
            secondLabelVisible = hasSecond ? secondPending : false;
            if (!hasSecond) {
                secondVerified = false;
            }

            if (secondResolveMask != 0L) {
                if (secondVerified) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            secondVerified = false;
            secondLabelVisible = false;
            secondButtonVisible = false;
        }

        long firstResolveMask = dirtyFlags & 9L;
        boolean firstLabelVisible;
        // Same resolution for the first group: the label follows isPending, and a verified state
        // adds 0x800 so the visibility of secondLayout is computed.
        if (firstResolveMask != 0L) {
            firstLabelVisible = hasFirst ? firstPending : false;
            if (!hasFirst) {
                firstButtonVisible = false;
            }
            if (!hasFirst) {
                firstVerified = false;
            }

            if (firstResolveMask != 0L) {
                if (firstVerified) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            firstButtonVisible = false;
            firstLabelVisible = false;
            firstVerified = false;
        }

        long thirdUpdateMask = dirtyFlags & 0xcL;
        // If thirdState was not part of this pass, or is null, both third-group values drop to
        // false.
        if (thirdUpdateMask != 0L) {
            if (!hasThird) {
                thirdButtonVisible = false;
            }
            if (!hasThird) {
                thirdLabelVisible = false;
            }
        } else {
            thirdButtonVisible = false;
            thirdLabelVisible = false;
        }

        // A layout is shown only when its state is verified and not pending. For example, verified
        // true and pending false set 0x800 and give firstLayoutVisible true, while verified true
        // and pending true give false.
        boolean firstLayoutVisible = (dirtyFlags & 0x800L) != 0L ? !(firstState != null ? firstState.isPending() : firstPending) : false;
        boolean secondLayoutVisible = (dirtyFlags & 0x20000L) != 0L ? !(secondState != null ? secondState.isPending() : secondPending) : false;

        long firstUpdateMask = 9L & dirtyFlags;
        // Clears the first layout's value when the first group was untouched or the state is not
        // verified.
        if (firstUpdateMask == 0L || !firstVerified) {
            firstLayoutVisible = false;
        }

        long secondUpdateMask = dirtyFlags & 0xaL;
        // emailContainer shows only for a verified second state; otherwise it keeps the false set
        // at the top.
        if (secondUpdateMask != 0L && secondVerified) {
            emailContainerVisible = secondLayoutVisible;
        }

        // Bit 8 is set only by invalidateAll, so the arrow drawables are attached to the seven
        // buttons on each full invalidation and not on ordinary state changes.
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setDrawableStart(
                    this.firstButton,
                    AppCompatResources.getDrawable(
                            this.firstButton.getContext(),
                            R.drawable.ic_arrow_right)
            );

            TextViewBindingAdapter.setDrawableStart(
                    this.secondButton,
                    AppCompatResources.getDrawable(
                            this.secondButton.getContext(),
                            R.drawable.ic_arrow_right)
            );

            TextViewBindingAdapter.setDrawableStart(
                    this.thirdButton,
                    AppCompatResources.getDrawable(
                            this.thirdButton.getContext(),
                            R.drawable.ic_arrow_right)
            );

            TextViewBindingAdapter.setDrawableStart(
                    this.fourthButton,
                    AppCompatResources.getDrawable(
                            this.fourthButton.getContext(),
                            R.drawable.ic_arrow_right)
            );

            TextViewBindingAdapter.setDrawableStart(
                    this.fifthButton,
                    AppCompatResources.getDrawable(
                            this.fifthButton.getContext(),
                            R.drawable.ic_arrow_right)
            );

            TextViewBindingAdapter.setDrawableStart(
                    this.sixthButton,
                    AppCompatResources.getDrawable(
                            this.sixthButton.getContext(),
                            R.drawable.ic_arrow_right)
            );

            TextViewBindingAdapter.setDrawableStart(
                    this.seventhButton,
                    AppCompatResources.getDrawable(
                            this.seventhButton.getContext(),
                            R.drawable.ic_arrow_right)
            );
        }

        // Second-group output: firstButton, labelEmail, emailContainer and statusText all follow
        // secondState.
        if (secondUpdateMask != 0L) {
            this.firstButton.setVisibility(BindingUtils.toVisibility(secondButtonVisible));

            TextViewBindingAdapter.setText(
                    this.labelEmail,
                    secondValue
            );

            this.emailContainer.setVisibility(BindingUtils.toVisibility(emailContainerVisible));
            this.statusText.setVisibility(BindingUtils.toVisibility(secondLabelVisible));
        }

        // First-group output: secondButton, the second line of profileTitle, labelMobile and
        // secondLayout all follow firstState.
        if (firstUpdateMask != 0L) {
            this.secondButton.setVisibility(BindingUtils.toVisibility(firstButtonVisible));
            this.labelMobile.setVisibility(BindingUtils.toVisibility(firstLabelVisible));
            this.profileTitle.setText2(firstValue);
            this.secondLayout.setVisibility(BindingUtils.toVisibility(firstLayoutVisible));
        }

        // Third-group output: labelId shows while the state is pending and sixthButton while it is
        // not verified.
        if (thirdUpdateMask != 0L) {
            this.labelId.setVisibility(BindingUtils.toVisibility(thirdLabelVisible));
            this.sixthButton.setVisibility(BindingUtils.toVisibility(thirdButtonVisible));
        }

        // Runs the included toolbar and divider bindings after this binding's own views are
        // updated.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        ViewDataBinding.executeBindingsOn(this.dividerBinding);
    }

    /**
     * The third super argument, 0, is the count of observable local fields. The superclass
     * receives the buttons, containers and cards from their slots in the mapped array.
     */
    private ActivityVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (Button)bindings[6],
                (Button)bindings[12],
                (LinearLayout)bindings[19],
                (Button)bindings[5],
                (Button)bindings[11],
                (CardView)bindings[18],
                (CardView)bindings[21],
                (CardView)bindings[20],
                (LinearLayout)bindings[9],
                (Button)bindings[4],
                (Button)bindings[14],
                (Button)bindings[10]
        );

        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);

        // setContainedBinding links the included binding to this one, so its rebind requests go
        // through this binding.
        this.toolbarBinding = (AbstractToolbarProgressBinding)bindings[16];
        this.setContainedBinding(this.toolbarBinding);

        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.dividerLayout = (LinearLayout)bindings[1];
        this.dividerLayout.setTag(null);

        this.dividerBinding = (ContentBinding)bindings[17];
        this.setContainedBinding(this.dividerBinding);

        this.labelMobile = (TextView)bindings[13];
        this.labelMobile.setTag(null);

        this.labelId = (TextView)bindings[15];
        this.labelId.setTag(null);

        this.labelEmail = (TextView)bindings[2];
        this.labelEmail.setTag(null);

        this.emailContainer = (LinearLayout)bindings[3];
        this.emailContainer.setTag(null);

        this.statusText = (TextView)bindings[7];
        this.statusText.setTag(null);

        this.profileTitle = (TwoLineTextView)bindings[8];
        this.profileTitle.setTag(null);

        this.secondLayout.setTag(null);
        this.fifthButton.setTag(null);
        this.sixthButton.setTag(null);
        this.seventhButton.setTag(null);

        // setRootTag attaches this binding to the root view, and invalidateAll schedules the first
        // full pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        (sIncludes = new IncludedLayouts(22))
                .setIncludes(0, new String[]{"toolbar_actionbar"}, new int[]{16}, new int[]{R.layout.toolbar_actionbar});

        // View 0 includes toolbar_actionbar as slot 16 and view 1 includes divider as slot 17. The
        // id map below adds the three cards and the button container at slots 18 to 21.
        sIncludes.setIncludes(1, new String[]{"divider"}, new int[]{17}, new int[]{R.layout.divider});
        (sViewsWithIds = new SparseIntArray()).put(R.id.email_card, 18);
        sViewsWithIds.put(R.id.button_containers, 19);
        sViewsWithIds.put(R.id.mobile_card, 20);
        sViewsWithIds.put(R.id.id_card, 21);
    }
}
