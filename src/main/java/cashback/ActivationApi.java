/*
 * Retrofit definition for redeeming an activation code: the code is posted as the form field
 * "code", and the reply is wrapped in ActivationResponse, which carries only the reward Position.
 * RewardAdapter in this package can read and write that response.
 */
package cashback;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

import app.model.Position;

public interface ActivationApi {

    @POST("activations/redeem")
    @FormUrlEncoded
    Observable<ActivationResponse> redeemActivation(@Field("code") String activationCode);

    final class ActivationResponse {

        private final Position reward;

        public ActivationResponse(Position reward) {
            this.reward = reward;
        }

        public final Position getReward() {
            return reward;
        }
    }

}
