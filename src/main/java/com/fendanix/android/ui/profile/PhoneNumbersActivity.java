/*
 * Lists the user's verified phone numbers and manages them, or, in choose mode, returns one of
 * them to the caller. In manage mode each row's image opens a popup to make a number primary, edit
 * it or delete it; add and edit go to EditPhoneNumberActivity, and returning from there reloads
 * the list. Delete and primary changes are applied to the adapter locally where possible, and the
 * list is fetched again only when the primary may have moved. Requests share the toolbar's
 * progress transformer and stop on DESTROY.
 */
package com.fendanix.android.ui.profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;

import app.helpers.BlockedUserDialogs;
import app.helpers.DebouncedClickListener;
import app.helpers.ToolbarController;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.verification.VerificationErrorHandler;

import errors.DefaultErrorHandler;
import common.ItemAdapter;

import app.databinding.BaseProfileBinding;
import app.databinding.ImageTextBinding;

import java.util.List;

import com.trello.rxlifecycle.android.ActivityEvent;

import app.model.Phone;

import app.user.data.UserApi;

import app.ui.base.BaseActivity;

public class PhoneNumbersActivity extends BaseActivity {

    private BaseProfileBinding binding;
    private ItemAdapter<Phone, ImageTextBinding> adapter;
    UserApi profileApi;
    ToolbarController screenTracker;

    /**
     * Set once in onCreate from the intent; it is true only when the screen is launched via start,
     * and the adapter's bind reads it to choose row behaviour.
     */
    private boolean chooseMode = false;

    private void deleteNumber(final Phone number) {
        // After a successful delete, refreshAfterDelete chooses between reloading the list and
        // emitting null; errors go to VerificationErrorHandler.
        profileApi.deletePhoneNumber(number.getId())
                .flatMap(aVoid -> refreshAfterDelete(number, aVoid))
                .compose(DefaultErrorHandler.progressTransformer(screenTracker))
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(
                        phones -> onDeleteFetched(number, phones),
                        VerificationErrorHandler.errorHandlerFor(this, 423));
    }

    private void setPrimary(final Phone phoneNumber) {
        // The local list changes only in onPrimarySet, after the server answers.
        profileApi.setPrimaryPhoneNumber(phoneNumber.getId())
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .compose(DefaultErrorHandler.progressTransformer(screenTracker))
                .subscribe(
                        phone -> onPrimarySet(phoneNumber, phone),
                        DefaultErrorHandler.errorAction(this));
    }

    private void loadPhoneNumbers() {
        profileApi.getVerifiedPhoneNumbers()
                .compose(DefaultErrorHandler.progressTransformer(screenTracker))
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(phones -> showPhoneNumbers(phones),
                        DefaultErrorHandler.errorAction(this));
    }

    private void showPopupMenu(View anchor, final Phone number) {
        final PopupMenu popupMenu = new PopupMenu(this, anchor);
        popupMenu.inflate(R.menu.profile_phone_number_actions);
        // For the current primary number only these two items are hidden, so it can be neither
        // made primary again nor deleted from this menu.
        popupMenu.getMenu().findItem(R.id.primary).setVisible(!number.isPrimary());
        popupMenu.getMenu().findItem(R.id.delete).setVisible(!number.isPrimary());
        popupMenu.setOnMenuItemClickListener(
                item -> onMenuItemClick(number, item));
        popupMenu.show();
    }

    private void selectPhoneNumber(final Phone number) {
        // The chosen Phone is returned under the "phone" extra with RESULT_OK.
        setResult(RESULT_OK, new Intent().putExtra("phone", number));
        finish();
    }

    private void confirmDelete(final Phone number) {
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.profile_phone_number_delete_dialog_title)
                .setMessage(R.string.profile_phone_number_delete_dialog_text)
                .setPositiveButton(android.R.string.yes,
                        (dialogInterface, which) -> onDeleteConfirmed(number, dialogInterface, which))
                .setNegativeButton(android.R.string.no, null)
                .create();
        dialog.show();
        BlockedUserDialogs.dismissOnMatch(this, dialog, ActivityEvent.DESTROY);
    }

    // Deleting the primary number of several changes the primary, so the list is reloaded.
    private rx.Observable<List<Phone>> refreshAfterDelete(Phone number, Void aVoid) {
        // The adapter size is read before the deleted item is removed. Example: deleting the
        // primary of three numbers reloads the list, while deleting a non-primary number, or the
        // only one, emits null and onDeleteResult removes it locally.
        boolean requestNew = number.isPrimary() && adapter.getItems().size() > 1;

        if (requestNew) {
            return profileApi.getVerifiedPhoneNumbers();
        } else {
            return rx.Observable.just(null);
        }
    }

    private void onPrimarySet(Phone reference, Phone updated) {
        // The server's reply decides the outcome: only a confirmed primary updates the list,
        // otherwise a generic error toast shows and the list stays as it was.
        if (updated.isPrimary()) {
            setPrimaryId(reference.getId());
        } else {
            Toast.makeText(PhoneNumbersActivity.this,
                    R.string.error_message_system_or_network,
                    Toast.LENGTH_SHORT).show();
        }
    }

    private boolean onMenuItemClick(Phone number, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.primary:
                setPrimary(number);
                return true;
            case R.id.edit:
                openEditPhoneNumber(number);
                return true;
            case R.id.delete:
                confirmDelete(number);
                return true;
            default:
                return false;
        }
    }

    /**
     * Opens this screen in choose mode for a result; the caller receives the picked Phone in
     * onActivityResult under requestCode.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PhoneNumbersActivity.class);
        intent.putExtra(CHOOSE_PHONE_KEY, true);
        activity.startActivityForResult(intent, requestCode);
    }

    private static final int EDIT_PHONE_REQUEST_CODE = 123;
    private static final String CHOOSE_PHONE_KEY = "choose_phone_key";

    /**
     * Every item whose id equals id becomes primary and all others lose the flag. Example: ids 5
     * (primary) and 7 with id 7 give 5 false and 7 true. A full redraw follows because several
     * rows can change.
     */
    private void setPrimaryId(long id) {
        for (Phone phone : adapter.getItems()) {
            phone.setPrimary(phone.getId() == id);
        }
        adapter.notifyDataSetChanged();
    }

    private void onDeleteResult(Phone number, List<Phone> phones) {
        // A non-null list comes from a reload and replaces the adapter content; null means the
        // local copy is trimmed instead, with a fade, and the loading state turns on once the list
        // is empty.
        if (phones != null) {
            showPhoneNumbers(phones);
        } else {
            adapter.remove(number);
            androidx.transition.TransitionManager.beginDelayedTransition(binding.layout, new androidx.transition.Fade(androidx.transition.Fade.IN));
            binding.setLoading(adapter.getItems().isEmpty());
        }
    }

    private void showPhoneNumbers(List<Phone> phones) {
        androidx.transition.TransitionManager.beginDelayedTransition(binding.layout);
        // The add_new_1 view loses its top constraint only when there are numbers; nothing here
        // restores it if the list later empties.
        if (!phones.isEmpty()) {
            final ConstraintSet set = new ConstraintSet();
            set.clone(binding.layout);
            set.clear(R.id.add_new_1, ConstraintSet.TOP);
            set.applyTo(binding.layout);
        }
        adapter.setItems(phones);
        // The loading flag stays true while the list is empty, as in onDeleteResult.
        binding.setLoading(phones.isEmpty());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded whatever the result code, so a cancelled add or edit also fetches
        // again.
        if (requestCode == EDIT_PHONE_REQUEST_CODE) {
            loadPhoneNumbers();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chooseMode = getIntent().getBooleanExtra(CHOOSE_PHONE_KEY, false);
        binding = DataBindingUtil.setContentView(this, R.layout.profile_phone_numbers_activity);
        App.presenterFor(this).inject(this);
        // Loading shows until the first fetch answers; screenTracker is usable only after the
        // injection above.
        binding.setLoading(Boolean.TRUE);
        screenTracker.setupToolbar();

        adapter = new ItemAdapter<Phone, ImageTextBinding>(R.layout.profile_phone_number_list_item) {
            @Override
            protected void bind(Phone item, ImageTextBinding binding) {
                // In choose mode the menu icon is hidden and the whole row selects the number;
                // otherwise only the icon reacts, opening the popup.
                if (chooseMode) {
                    binding.image.setVisibility(View.GONE);
                    binding.getRoot().setOnClickListener(v -> onItemClick(item, v));
                } else {
                    binding.image.setOnClickListener(v -> onMenuClick(binding, item, v));
                }
            }

            private void onItemClick(Phone item, View v) {
                selectPhoneNumber(item);
            }

            private void onMenuClick(ImageTextBinding binding, Phone item, View v) {
                showPopupMenu(binding.image, item);
            }
        };
        binding.recyclerView.setAdapter(adapter);
        DebouncedClickListener.setOnClickListener(binding.button, v -> onAddClick(v));
        loadPhoneNumbers();
    }

    private void openAddPhoneNumber() {
        EditPhoneNumberActivity.start(this, EDIT_PHONE_REQUEST_CODE);
    }

    private void openEditPhoneNumber(Phone phone) {
        EditPhoneNumberActivity.start(this, phone, EDIT_PHONE_REQUEST_CODE);
    }

    private void onDeleteConfirmed(Phone number, DialogInterface dialogInterface, int which) {
        deleteNumber(number);
    }

    private void onAddClick(View it) {
        openAddPhoneNumber();
    }

    private void onDeleteFetched(Phone number, List phones) {
        onDeleteResult(number, phones);
    }
}
