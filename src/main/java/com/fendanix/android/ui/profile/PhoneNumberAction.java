/*
 * Models the two ways the phone number form can save: adding a new number or editing an existing
 * one. Each subclass fixes the screen title resource and chooses which UserApi call save makes.
 */
package com.fendanix.android.ui.profile;

import com.fendanix.android.R;

import app.log.Log2;

import app.model.Phone;

import app.user.data.UserApi;

public abstract class PhoneNumberAction {

    /**
     * String resource id for the screen title, fixed by each subclass constructor.
     */
    final int titleRes;

    PhoneNumberAction(int titleRes) {
        this.titleRes = titleRes;
    }

    abstract rx.Observable<Phone> save(UserApi repository, UserApi.PhoneNumberRequest body);

    static class AddPhoneNumberAction extends PhoneNumberAction {
        AddPhoneNumberAction() {
            super(R.string.title_add_mobile);
        }

        @Override
        public rx.Observable<Phone> save(UserApi repository, UserApi.PhoneNumberRequest body) {
            // Sends the whole request body and logs each Phone returned.
            return repository.addPhoneNumber(body)
                    .doOnNext(Log2::debug);
        }
    }

    static class EditPhoneNumberAction extends PhoneNumberAction {

        private final Phone phoneNumber;

        EditPhoneNumberAction(Phone phoneNumber) {
            super(R.string.title_edit_mobile);
            this.phoneNumber = phoneNumber;
        }

        @Override
        rx.Observable<Phone> save(UserApi repository, UserApi.PhoneNumberRequest body) {
            // Sends only telcoId from the body, keyed by the id of the number given at
            // construction; that number must not be null.
            return repository.updatePhoneNumber(phoneNumber.getId(), body.telcoId);
        }
    }
}
