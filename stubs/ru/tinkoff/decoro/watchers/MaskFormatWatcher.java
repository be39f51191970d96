// Stand-in for the Decoro input-mask library (ru.tinkoff.decoro), which no registry here serves:
// formats with a fresh copy of the mask it was given.
package ru.tinkoff.decoro.watchers;

import ru.tinkoff.decoro.Mask;
import ru.tinkoff.decoro.MaskImpl;

public class MaskFormatWatcher extends FormatWatcher {
    private MaskImpl maskOriginal;

    public MaskFormatWatcher(MaskImpl maskOriginal) {
        setMask(maskOriginal);
    }

    public void setMask(MaskImpl maskOriginal) {
        this.maskOriginal = maskOriginal;
        refreshMask();
    }

    public MaskImpl getMaskOriginal() {
        return maskOriginal;
    }

    @Override
    protected Mask createMask() {
        return new MaskImpl(maskOriginal);
    }
}
