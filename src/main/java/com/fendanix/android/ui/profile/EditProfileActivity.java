/*
 * Lets the user change their first name, last name and avatar, and sends only what changed.
 * bindForm fills the inputs from the stored user and keeps the save button enabled only while
 * something differs; avatarSubject carries the picked image Uri from onActivityResult into both
 * that check and saveProfile. saveProfile runs the avatar upload and the name update as two
 * streams, copies each server answer into UserStore (and the full name into AppPrefs), then
 * finishes with RESULT_OK. Injection must happen in onCreate before bindForm, which reads
 * userManager.
 */
package com.fendanix.android.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.helpers.ApiErrors;
import app.helpers.DebouncedClickListener;
import app.helpers.ExifImageLoader;
import app.helpers.ImagePartFactory;
import app.helpers.ToolbarController;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.cashback.data.prefs.AppPrefs;

import forms.FormBuilder;

import errors.DefaultErrorHandler;

import app.databinding.ProfileBinding3;

import java.util.HashMap;
import java.util.Map;

import app.log.Log2;

import app.user.UserStore;

import com.trello.rxlifecycle.android.ActivityEvent;

import okhttp3.MultipartBody;

import entity.User;

import app.user.data.UserApi;

import photo.PhotoPicker;

import app.ui.base.BaseActivity;

public class EditProfileActivity extends BaseActivity {

    UserApi profileApi;
    UserStore userManager;
    AppPrefs appPrefs;

    private ProfileBinding3 binding;
    /**
     * Starts with null, so combineLatest in bindForm has an avatar value at once and saveProfile's
     * take(1) sees "no avatar picked" until onActivityResult pushes a Uri.
     */
    private final rx.subjects.BehaviorSubject<Uri> avatarSubject = rx.subjects.BehaviorSubject.create((Uri) null);

    /**
     * Uploads the image part and, for each returned user, copies only its image into the stored
     * user.
     */
    private rx.Observable<User> uploadAvatar(final MultipartBody.Part avatar) {
        return profileApi.uploadProfileImage(avatar)
                .doOnNext(user -> applyAvatar(user));
    }

    private static void copyNameFields(User from, User to) {
        to.firstName = from.firstName;
        to.lastName = from.lastName;
    }

    /**
     * Copies the server's first and last name into the stored user and records the full name in
     * AppPrefs.
     */
    private void saveLocalName(User user) {
        userManager.updateUser(u -> copyNameFields(user, u));
        appPrefs.lastUserFullName(user.getFullName());
    }

    private void bindForm() {
        // The inputs are filled before the text streams subscribe, so the first emissions equal
        // the stored names and the button starts disabled while no avatar is pending.
        User user = userManager.requireUser();
        binding.avatarView.setImageUrlWithBorder(user.getImageUrl(), true);
        binding.nameInput.setText(user.firstName);
        // emailInput holds the last name; showSaveError pairs it with emailLayout.
        binding.emailInput.setText(user.lastName);

        // Every source emits at once (the text streams with the current text, the subject with its
        // current Uri), so the button state is set immediately. Example: with stored first name
        // "Ann", typing "Anna" gives true and enables saving, while clearing the field gives false
        // because empty text never counts as a change.
        rx.Observable.combineLatest(
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.nameInput).map(text -> isFirstNameChanged(user, text)),
                com.jakewharton.rxbinding.widget.RxTextView.textChanges(binding.emailInput).map(text -> isLastNameChanged(user, text)),
                avatarSubject.map(uri -> isAvatarPresent(uri)),
                (firstChanged, lastChanged, avatarChanged) -> anyChanged(firstChanged, lastChanged, avatarChanged)
        )
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(binding.saveButton::setEnabled);
    }

    private void showSaveError(Throwable e) {
        // Routes save errors through ApiErrors.fieldErrorHandler, tying first_name to nameLayout
        // and last_name to emailLayout, the same keys saveProfile sends.
        ApiErrors.fieldErrorHandler(this, FormBuilder.fieldsOf(
                "first_name", binding.nameLayout,
                "last_name", binding.emailLayout
        )).call(e);
    }

    private void finishWithSuccess() {
        Toast.makeText(this, R.string.error_title_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    void saveProfile() {
        final User user = userManager.requireUser();
        // Only keys whose text differs from the stored user go in; unlike the enable check, empty
        // text counts as a change here.
        final Map<String, String> changes = new HashMap<>();

        String name = binding.nameInput.getText().toString();
        if (!name.equals(user.firstName)) {
            changes.put("first_name", name);
        }
        String lastName = binding.emailInput.getText().toString();
        if (!lastName.equals(user.lastName)) {
            changes.put("last_name", lastName);
        }

        // Each branch emits once: a user, or null via defaultIfEmpty when there is nothing to
        // send. combineLatest therefore fires once, after both branches finish. With no avatar and
        // no name edits both branches give null, and the activity still finishes with the success
        // toast.
        rx.Observable.combineLatest(
                avatarSubject.take(1)
                        .filter(uri -> isUriPresent(uri))
                        .flatMap(uri -> compressAvatar(uri))
                        .flatMap(imagePart -> uploadAvatar(imagePart))
                        .defaultIfEmpty(null)
                        .doOnNext(Log2::debug),

                rx.Observable.just(changes)
                        .filter(fields -> hasChanges(fields))
                        .flatMap(fields -> updateProfile(changes, fields))
                        .defaultIfEmpty(null)
                        .doOnNext(Log2::debug),
                (userAvatar, profileUser) -> pickLatest(userAvatar, profileUser)
        )
                .compose(DefaultErrorHandler.loadingTransformer())
                .compose(DefaultErrorHandler.dialogTransformer(getSupportFragmentManager()))
                .compose(bindUntilEventSingle(ActivityEvent.DESTROY))
                .subscribe(
                        u -> onSaveResult(u),
                        e -> showSaveError(e));
    }

    @Override
    public void finish() {
        // Any finish, including one after a successful save, reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any successful result is treated as a picked image.
        // Exceptions, including one from a null data Intent, go to the error action instead of
        // crashing.
        if (resultCode != RESULT_OK) return;
        try {
            Uri imageUri = data.getData();
            binding.avatarView.setImageUri(imageUri);
            avatarSubject.onNext(imageUri);
        } catch (Exception e) {
            DefaultErrorHandler.errorAction(this).call(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.profile_edit_activity);
        // Binding and injection must both be in place before bindForm, which uses them.
        App.from(this).getUserPanelProvider().inject(this);
        new ToolbarController(this).setupToolbar();
        bindForm();
        DebouncedClickListener.setOnClickListener(binding.saveButton, v -> onSaveClicked(v));
        View.OnClickListener pickAvatarListener = v -> onPickAvatarClick(v);
        // Tapping either the content area or the avatar opens the picker.
        DebouncedClickListener.setOnClickListener(binding.contentLayout, pickAvatarListener);
        DebouncedClickListener.setOnClickListener(binding.avatarView, pickAvatarListener);
    }

    void openAvatarPicker() {
        PhotoPicker.showPhotoDialog(this, 30, getString(R.string.file_provider_authority), true);
    }

    private void onPickAvatarClick(View v) {
        openAvatarPicker();
    }

    private static Boolean hasChanges(Map<String, String> changes) {
        return !changes.isEmpty();
    }

    private rx.Observable<User> updateProfile(Map<String, String> changes, Map<String, String> fields) {
        return profileApi.updateProfile(changes)
                .doOnNext(user -> saveLocalName(user));
    }

    // The result of the profile update is the one passed on.
    private static User pickLatest(User userAvatar, User profileUser) {
        // profileUser is null when no name changed; onSaveResult ignores the value either way.
        return profileUser;
    }

    private void onSaveResult(User user) {
        finishWithSuccess();
    }

    private static Boolean isUriPresent(Uri uri) {
        return uri != null;
    }

    private rx.Observable<MultipartBody.Part> compressAvatar(Uri uri) {
        return ExifImageLoader.loadBytes(this, uri)
                .map(ImagePartFactory::createImagePart);
    }

    private static void copyAvatar(User user, User u) {
        u.image = user.image;
    }

    private void applyAvatar(User user) {
        userManager.updateUser(u -> copyAvatar(user, u));
    }

    private static Boolean isFirstNameChanged(User user, CharSequence text) {
        // Example: with stored "Ann", the text "Ann" or "" yields false and "Bo" yields true.
        return !TextUtils.isEmpty(text) && !text.toString().equals(user.firstName);
    }

    private static Boolean isLastNameChanged(User user, CharSequence text) {
        return !TextUtils.isEmpty(text) && !text.toString().equals(user.lastName);
    }

    private static Boolean isAvatarPresent(Uri uri) {
        return uri != null;
    }

    private static Boolean anyChanged(Boolean firstChanged, Boolean lastChanged, Boolean avatarChanged) {
        return firstChanged || lastChanged || avatarChanged;
    }

    private void onSaveClicked(View it) {
        saveProfile();
    }
}
