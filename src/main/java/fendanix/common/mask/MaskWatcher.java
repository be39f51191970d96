package fendanix.common.mask;

import ru.tinkoff.decoro.Mask;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.watchers.FormatWatcher;

/**
 * Keeps the last mask given; createMask() builds a new MaskImpl from it on each call.
 */
public class MaskWatcher extends FormatWatcher {
    private MaskImpl mask;

    public MaskWatcher(MaskImpl mask) {
        setMask(mask);
    }

    public void setMask(MaskImpl mask) {
        this.mask = mask;
        refreshMask();
    }

    @Override
    public Mask createMask() {
        return new MaskImpl(mask);
    }
}
