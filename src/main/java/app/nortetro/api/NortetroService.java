package app.nortetro.api;

import java.util.List;

import on.f_2;
import on.o_2;

public interface NortetroService {

    @o_2("snaptastics/play")
    tn.f_2<PlayResponse> play();

    /**
     * The 10 is fixed in the path and matches the one in fetchMultiFee.
     */
    @o_2("snaptastics/multi-play/10")
    tn.f_2<List<PlayResult>> playMultiple();

    @f_2("snaptastics/fee")
    tn.f_2<Fee> fetchFee();

    /**
     * Fee for the multi-play call above, with the same fixed count.
     */
    @f_2("snaptastics/multi-fee/10")
    tn.f_2<Fee> fetchMultiFee();
}
