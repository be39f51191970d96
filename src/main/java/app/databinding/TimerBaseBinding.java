/*
 * Abstract data binding base for a timer panel: a ConstraintLayout Group with the timer's text,
 * icon and button, plus the Boolean visibleFlag that subclasses set through setVisible.
 * visibleFlag can hold null as well as true or false.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class TimerBaseBinding extends ViewDataBinding {

    @NonNull
    public final Group timerGroup;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final ImageView timerIcon;

    @NonNull
    public final Button timerButton;

    protected Boolean visibleFlag;

    protected TimerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull Group timerGroup, @NonNull TextView timerText, @NonNull ImageView timerIcon, @NonNull Button timerButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timerGroup = timerGroup;
        this.timerText = timerText;
        this.timerIcon = timerIcon;
        this.timerButton = timerButton;
    }
    public abstract void setVisible(@Nullable Boolean visible);

}
