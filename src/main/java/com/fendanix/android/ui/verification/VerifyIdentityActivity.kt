/*
 * Collects who owns an identity document together with a camera photo, then uploads both through
 * UserRepository. onCreate injects dependencies, builds the owner picker and, on a fresh start,
 * opens the camera; a cancelled capture finishes the activity. The yes/no radio group and the
 * owner grid both write ownerText, which gates the submit button, while ownerSelection drives the
 * grid highlight. A successful upload sets the result, opens the success screen and finishes.
 */
package com.fendanix.android.ui.verification

import app.util.ContextExtensionsKt
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VerifyIdentityBaseBinding
import app.helpers.ObservableString
import app.helpers.ToolbarController
import app.ui.base.BaseActivity
import app.user.data.UserRepository
import app.util.findViewLazy
import app.util.UiExtensionsKt.errorHandler
import app.util.setOnSingleClickListener
import app.util.setVisible
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.fendanix.android.R
import com.fendanix.android.app.App
import com.fendanix.android.common.surveys.ui.SurveyValidActivity
import common.ItemAdapter
import photo.PhotoPicker

class VerifyIdentityActivity : BaseActivity() {

    companion object {
    }

    class OwnerItem(val key: String, val title: String, val image: Drawable)

    /**
     * The owner picked in the grid; it is null until a pick is made and again after every radio
     * change.
     */
    private val ownerSelection = ObservableField<OwnerItem?>()
    private val ownerText = ObservableString()

    /**
     * Must be set before submitIdentity runs; onCreate calls inject on this activity before
     * anything else.
     */
    lateinit var profileApi: UserRepository

    private val yesRadio by findViewLazy<RadioButton>(R.id.radio_yes)

    private val radioGroup by findViewLazy<RadioGroup>(R.id.radio_group)
    private val submitButton by findViewLazy<Button>(R.id.button)
    private val ownersGroup by findViewLazy<View>(R.id.owners_group)
    private val recyclerView by findViewLazy<RecyclerView>(R.id.recyclerView)
    private val container by findViewLazy<View>(R.id.container)


    /**
     * Set only by a successful camera result; submitIdentity asserts that it is non-null.
     */
    private var photoUri: Uri? = null

    /**
     * Yes puts the "me" string into ownerText and hides the grid. No clears ownerText and shows
     * the grid, so an owner must be picked. Either way the grid selection is reset.
     */
    private fun onOwnerChecked(group: RadioGroup, checkedId: Int) {
        val isOwner = yesRadio.isChecked
        ownersGroup.setVisible(!isOwner)
        ownerText.set(if (isOwner) getString(R.string.identity_owner_me) else null)
        ownerSelection.set(null)
    }

    private fun setupOwners() {
        val adapter = object : ItemAdapter<OwnerItem, VerifyIdentityBaseBinding>(R.layout.verification_identity_owner_listitem) {
            override fun bind(item: OwnerItem, binding: VerifyIdentityBaseBinding) {
                binding.root.setOnClickListener {
                    ownerSelection.set(item)
                }
                // Only the item equal to the current selection shows its selector; the selection
                // callback redraws every item on each change.
                binding.selector.setVisible(item == ownerSelection.get())

                val layoutParams = binding.root.layoutParams as FlexboxLayoutManager.LayoutParams
                // A basis of 0.33 lets about three items share each row.
                layoutParams.flexBasisPercent = 0.33f
            }

        }
        val values = resources.getStringArray(R.array.identity_owners_values)
        val keys = resources.getStringArray(R.array.identity_owners_keys)
        val img = resources.obtainTypedArray(R.array.identity_owners_images)

        // The three resource arrays are read by the same index, so they must be kept in the same
        // order.
        val items = keys.mapIndexed { index, key ->
            OwnerItem(key, values[index], ContextExtensionsKt.requireDrawable(this, img.getResourceId(index, -1)))

        }
        img.recycle()

        adapter.setItems(items)
        recyclerView.adapter = adapter

        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.justifyContent = JustifyContent.CENTER
        recyclerView.layoutManager = layoutManager

        ownerText.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Submit is enabled only while ownerText holds a value, from either the radio
                // group or the grid.
                submitButton.isEnabled = !ownerText.isEmpty
            }

        })
        radioGroup.setOnCheckedChangeListener(this::onOwnerChecked)

        ownerSelection.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val value = ownerSelection.get()
                if (value != null) {
                    // Only a non-null pick writes ownerText, so the reset in onOwnerChecked leaves
                    // the radio's value in place.
                    ownerText.set(value.key)
                }

                adapter.notifyDataSetChanged()
            }

        })

        submitButton.setOnSingleClickListener { submitIdentity() }
    }

    private fun submitIdentity() {
        // The upload is bound until DESTROY; ownerText and photoUri are asserted non-null.
        bindFragmentLifecycle(bindUntilEvent2(profileApi.uploadImage(ownerText.get()!!, photoUri!!), com.trello.rxlifecycle.android.ActivityEvent.DESTROY))
                .subscribe({ showSuccessAndFinish() }, errorHandler(this))
    }

    private fun showSuccessAndFinish()
    {
        setResult(RESULT_OK)
        val msg = getString(R.string.verification_identity_success)
        startActivity(SurveyValidActivity.createIntent(this, msg, 0))
        finish()
    }

    private fun openImagePicker() {
        val authority = getString(R.string.file_provider_authority)
        PhotoPicker.launchCameraWithAuthority(this, 120, authority, true);

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful capture reveals the form; any other result closes the screen, since
        // there is no photo to submit.
        if (resultCode == RESULT_OK) {
            photoUri = data!!.data!!
            container.setVisible(true)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.from(this).userPanelProvider.inject(this)

        setContentView(R.layout.verification_identity_activity)
        ToolbarController.attachToolbar(this)
        setupOwners()
        // Skipped when the activity is recreated, so the camera is not launched a second time.
        if (savedInstanceState == null) {
            openImagePicker()
        }
    }
}
