/*
 * Survey step where the user puts the question's options in order by dragging cards. A
 * RecyclerView backed by ReorderAdapter shows the options, or the order of a saved answer. An
 * ItemTouchHelper driven by DragCallback moves items vertically, and a drag starts on touch-down
 * on a card. If the user has not reached the end of the list, the first press of next or confirm
 * only scrolls there, and a later press submits. requestPoll sends the adapter's current item
 * order.
 */
package app.poll.ui;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import common.BaseListAdapter;

import survey.binding.SurveyChoiceListBinding;

import java.util.Collections;
import java.util.List;

import app.log.Log2;

import com.trello.rxlifecycle.android.FragmentEvent;

import app.ui.ids.DimenRes;
import app.ui.ids.IdRes;
import app.ui.ids.LayoutRes;
import app.ui.ids.StringRes;

import app.scroll.ScrollEvents;

import survey.SurveyApi;
import survey.SurveyRepository;

import rx.Observable;

import app.util.ViewExtensionsKt;

public class ReorderFragment extends BaseSurveyFragment {

  private SurveyChoiceListBinding binding;
  private ItemTouchHelper itemTouchHelper;
  private ReorderAdapter adapter;
  private boolean scrolledToEnd;

  public ReorderFragment() {
    super(LayoutRes.fragment_reorder);
  }

  public static ReorderFragment newInstance(BaseSurveyFragment.PollArgs args) {
    ReorderFragment fragment = new ReorderFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("poll_arg", args);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Waits for the list's first global layout, then follows end-reached scroll events until the
   * view is destroyed; each event updates the elevation and the scrolled flag.
   */
  private void observeScroll() {
    int elevation = getResources().getDimensionPixelSize(DimenRes.content_elevation);
    ScrollEvents scrollEvents = new ScrollEvents(binding.choicesList, binding.footer.appBar);
    ViewExtensionsKt.globalLayoutObservable(binding.choicesList)
        .andThen(scrollEvents.endReached())
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .subscribe(b -> applyElevation(elevation, b), Log2::warnThrowable);
  }

  private void applyElevation(int elevation, Boolean fullyExpanded) {
    // Content lies flat once the list end is reached and is raised by the content_elevation
    // dimension otherwise.
    ViewCompat.setElevation(contentContainer, fullyExpanded ? 0 : elevation);
    // The flag is sticky: once true it stays true even if the user scrolls back up.
    scrolledToEnd = fullyExpanded || scrolledToEnd;
  }

  /**
   * Sets the flag at once, so the next press submits even before the smooth scroll finishes.
   */
  private void scrollToEnd() {
    scrolledToEnd = true;
    binding.footer.appBar.setExpanded(false);
    binding.choicesList.smoothScrollToPosition(adapter.getItemCount() - 1);
  }

  @Override
  protected void onNextClicked() {
    // The first press before reaching the end only reveals the rest of the list.
    if (!scrolledToEnd) {
      scrollToEnd();
    } else {
      super.onNextClicked();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding = SurveyChoiceListBinding.bind(view);
    SurveyApi.OrderQuestion question =
        (SurveyApi.OrderQuestion) ((SurveyApi.QuestionElement) args.element).question;
    Spanned caption = HtmlCompat.fromHtml(question.caption, HtmlCompat.FROM_HTML_MODE_LEGACY);
    binding.footer.titleView.setTextWithType(caption, TextView.BufferType.SPANNABLE);
    binding.footer.titleView.setText2(StringRes.reorder_hint);
    adapter = new ReorderAdapter();
    binding.choicesList.setAdapter(adapter);
    adapter.setItems(question.options);
    SurveyApi.PollStep savedAnswer = args.answer;
    if (savedAnswer != null) {
      List<SurveyApi.Option> options = ((SurveyApi.PollStepDetail) savedAnswer).options;
      // The saved order replaces the question's order only when it holds at least one option; a
      // null or empty list keeps the question's order.
      if (options != null && !options.isEmpty()) {
        adapter.setItems(options);
      }
    }
    itemTouchHelper = new ItemTouchHelper(new DragCallback());
    itemTouchHelper.attachToRecyclerView(binding.choicesList);
    setContentVisible(true);
    observeScroll();
    binding.headerBinding.confirmButton.setOnClickListener(this::onConfirmClicked);
  }

  private void onConfirmClicked(View view) {
    onNextClicked();
  }

  @Override
  protected Observable<SurveyApi.Poll> requestPoll(SurveyRepository repository) {
    return repository.answerOptions(args, adapter.getItems());
  }

  class ReorderAdapter extends BaseListAdapter<SurveyApi.Option, ReorderAdapter.ItemHolder> {

    public void moveItem(int fromPosition, int toPosition) {
      // Swaps the two entries in the backing list and animates only that move; the other rows are
      // not rebound here.
      Collections.swap(items, fromPosition, toPosition);
      notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    protected ItemHolder createViewHolder(ViewGroup parent) {
      View view = ViewExtensionsKt.inflateLayout(parent, LayoutRes.item_reorder_option);
      return new ItemHolder(view);
    }

    /**
     * Row view for one option, showing its title and its 1-based position in the list.
     */
    class ItemHolder extends items.ItemHolder<SurveyApi.Option> {

      TextView indexView;
      TextView titleView;
      CardView cardView;

      public ItemHolder(View view) {
        super(view);
        titleView = view.findViewById(IdRes.title);
        indexView = view.findViewById(IdRes.index);
        cardView = view.findViewById(IdRes.card);
      }

      @SuppressLint("ClickableViewAccessibility")
      @Override
      public void bind(SurveyApi.Option item, int position) {
        titleView.setText(item.title);
        // Labels are zero-padded to two digits when the list has ten or more items, so item 3 of
        // 12 shows "03", and plain for nine or fewer, so item 3 of 5 shows "3".
        String indexText = "%02d";
        if (ReorderAdapter.this.items.size() <= 9) {
          indexText = "%d";
        }
        indexView.setText(String.format(indexText, position + 1));
        // Dragging starts from this touch listener because DragCallback turns off long-press
        // dragging.
        cardView.setOnTouchListener((v, event) -> onCardTouch(v, event));
      }

      private boolean onCardTouch(View v, MotionEvent event) {
        int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
          itemTouchHelper.startDrag(this);
        }
        // Returning false leaves the event unconsumed, so the view's normal touch handling
        // continues.
        return false;
      }
    }
  }

  /**
   * Drag-only callback: items move up and down, swipes do nothing, and the dragged card is raised
   * while it is held.
   */
  private class DragCallback extends ItemTouchHelper.SimpleCallback {

    public DragCallback() {
      // drag up and down, no swiping
      super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
      ((ReorderAdapter.ItemHolder) viewHolder).cardView.setCardElevation(
          ViewExtensionsKt.dpToPx(2));
      // Posted to run after clearView returns; the full refresh rebinds every row so the index
      // labels match the new order, which the per-move notifications leave stale.
      requireActivity().getWindow()
          .getDecorView()
          .getHandler()
          .post(this::refreshAdapter);
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
        RecyclerView.ViewHolder source, float dX,
        float dY, int actionState, boolean isCurrentlyActive) {

      super.onChildDraw(c, recyclerView, source, dX, dY, actionState, isCurrentlyActive);
      // Raises the card to 6 dp only while the user is actively dragging it.
      if (isCurrentlyActive) {
        ((ReorderAdapter.ItemHolder) source).cardView.setCardElevation(
            ViewExtensionsKt.dpToPx(6));
      }
    }

    private void refreshAdapter() {
      adapter.notifyDataSetChanged();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean isLongPressDragEnabled() {
      // With this off, a drag begins only through startDrag in onCardTouch.
      return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
        RecyclerView.ViewHolder target) {

      adapter.moveItem(
          source.getBindingAdapterPosition(), target.getBindingAdapterPosition());

      return false;
    }
  }
}
