package app.features;

import app.model.Bank;

import model.IdName;

import java.util.List;

import okhttp3.ResponseBody;

public interface CashbackApi {

    @on.f_2("features")
    Object getFeatures(xj.d_2<? super List<Feature>> continuation);

    /**
     * The fixed query in this path asks for results sorted by name in ascending order.
     */
    @on.f_2("utils/banks/all?sort=name&sort_type=asc")
    tn.f_2<List<Bank>> getBanks();

    @on.f_2("utils/telcos/all?sort=name&sort_type=asc")
    tn.f_2<List<IdName>> getTelcos();

    @on.f_2("utils/currencies/all")
    tn.f_2<ResponseBody> currencies();

}
