/*
 * Shows one receipt's history detail. start passes the receipt id as an extra. onCreate reads it,
 * injects the repository and toolbar, then observes the receipt and pairs each emission with a
 * one-time snapshot of its images. The result arrives on the main thread, tied to the activity
 * lifecycle, sets the title and binds the header image and a status-dependent fragment.
 */
package com.fendanix.android.ui.history.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.fendanix.android.R;
import com.fendanix.android.app.App;
import com.fendanix.android.ui.MultiImagePreviewActivity;
import com.squareup.picasso.Picasso;

import app.ui.base.BaseActivity;

import app.databinding.ReceiptHistoryListDetailBinding;

import errors.DefaultErrorHandler;

import app.helpers.ToolbarController;

import app.receipt.history.PendingReceiptFragment;

import java.util.List;

import app.receipts.Receipt;
import app.receipts.ReceiptImage;
import app.receipts.ReceiptRepository;
import app.receipts.ReceiptStatus;
import app.receipts.ReceiptType;

import rx.Observable;

import app.scheduling.MainThreadScheduler;

public class PendingReceiptHistoryDetailActivity extends BaseActivity {

    ReceiptRepository repository;
    ToolbarController toolbar;

    private ReceiptHistoryListDetailBinding binding;

    /**
     * take(1) reads only the first image list per receipt emission; flatMapIterable and toList
     * rebuild it as a List, emitting an empty list when there are no images.
     */
    private Observable<Pair<Receipt, List<ReceiptImage>>> loadReceiptDetails(Receipt receipt) {
        return repository.observeImages(receipt.getId())
                .take(1)
                .flatMapIterable(images -> images)
                .toList()
                .map(images -> Pair.create(receipt, images));
    }

    private void onReceiptLoaded(Pair<Receipt, List<ReceiptImage>> p) {
        // Without a server id the title is left as the toolbar set it.
        Long serverId = p.first.getServerId();
        if (serverId != null) {
            String title = getString(R.string.receipt_history_details_title_rejected, serverId);
            getSupportActionBarOrThrow().setTitle(title);
        }

        bindReceiptContent(p.first, p.second);
    }

    public static void start(Context context, long receiptId) {
        Intent intent = new Intent(context, PendingReceiptHistoryDetailActivity.class);
        // The key must match the one read back in onCreate.
        intent.putExtra("receipt_id", receiptId);

        context.startActivity(intent);
    }

    private void bindReceiptContent(Receipt entity, List<ReceiptImage> images) {
        // Only SNAP receipts show a real image; any other type not listed here leaves the image
        // view unchanged.
        if (entity.getType() == ReceiptType.SNAP) {
            showFirstImage(images);
        } else if (entity.getType() == ReceiptType.URL) {
            binding.detailImage.setImageResource(R.drawable.scan_history_receipt_qr_placeholder);
        } else if (entity.getType() == ReceiptType.ECOMMERCE) {
            binding.detailImage.setImageResource(R.drawable.scan_history_receipt_ecommerce_placeholder);
        }

        Fragment fragment;
        // Every status other than SUCCESS gets the pending fragment, which receives the whole
        // receipt.
        if (entity.getStatus() == ReceiptStatus.SUCCESS) {
            fragment = ReceiptTypeFragment.Factory.newInstance(entity.getType());
        } else {
            fragment = PendingReceiptFragment.newInstance(entity);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    private void showFirstImage(List<ReceiptImage> images) {
        // With no images nothing is loaded and the image gets no click listener.
        if (images.size() > 0) {
            Picasso.get()
                    .load(images.get(0).getFile())
                    .into(binding.detailImage);

            // The source is an in-memory list, so the blocking call completes at once; for two
            // images it yields two URI strings in list order.
            String[] imageArray = Observable.from(images)
                    .map(image -> image.getFile().toURI().toString())
                    .toList()
                    .toBlocking()
                    .first()
                    .toArray(new String[images.size()]);

            binding.detailImage.setOnClickListener(view -> openImagePreview(imageArray, view));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final long receiptId = getIntent().getExtras().getLong("receipt_id");

        binding = ReceiptHistoryListDetailBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // Injection fills repository and toolbar, so it must come before either is used below.
        App.presenterFor(this).inject(this);

        toolbar.setupToolbar();

        // switchMap drops an unfinished image lookup when the receipt emits again, so only the
        // newest receipt is bound.
        repository.observeReceipt(receiptId)
                .switchMap(this::loadReceiptDetails)
                .observeOn(MainThreadScheduler.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(this::onReceiptLoaded, DefaultErrorHandler.create(this));
    }

    private void openImagePreview(String[] images, View view) {
        MultiImagePreviewActivity.start(this, binding.detailImage, images, null);
    }
}
